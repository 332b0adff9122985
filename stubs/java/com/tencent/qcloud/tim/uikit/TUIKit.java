// Stands in for TUIKit (Tencent IM UI kit): sign-in against the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    /** The IM SDK's code for invalid parameters. */
    public static final int ERR_INVALID_PARAMETERS = 6017;

    /** Signs in when the user id and the user sig are both non-empty, else fails with 6017. */
    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(usersig)) {
            callback.onError("TUIKit", ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        V2TIMManager.getInstance().setLoginUser(userid);
        callback.onSuccess(null);
    }

    /** The running application (no init call is needed). */
    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
