// Stands in for Tencent IM SDK (imsdk): the signed-in user and the in-memory message manager
// (no native library, no Tencent cloud).
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();
    private String mLoginUser;

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }

    /** Called by TUIKit.login once the user id and sig are checked. */
    public void setLoginUser(String userID) {
        mLoginUser = userID;
    }

    /** Null until someone signs in. */
    public String getLoginUser() {
        return mLoginUser;
    }
}
