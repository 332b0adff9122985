// Stands in for TUIKit (Tencent IM UI kit): sign-in against the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    /** The IM SDK's code for invalid parameters. */
    public static final int ERR_INVALID_PARAMETERS = 6017;

    /** The IM's code for a user sig issued to another user id (or not a sig at all). */
    public static final int ERR_USER_SIG_MISMATCH = 70013;

    /**
     * Signs in when the user id and the user sig are both non-empty (else fails with 6017) and the
     * sig names this user id, as the backend issues it (else fails with 70013).
     */
    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(usersig)) {
            callback.onError("TUIKit", ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        String issuedTo;
        try {
            issuedTo = new String(java.util.Base64.getUrlDecoder().decode(usersig), "UTF-8").split(":", 2)[0];
        } catch (Exception e) {
            issuedTo = null;
        }
        if (!userid.equals(issuedTo)) {
            callback.onError("TUIKit", ERR_USER_SIG_MISMATCH, "userSig and identifier mismatch");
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
