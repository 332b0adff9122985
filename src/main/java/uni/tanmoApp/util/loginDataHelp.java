/*
 * Chains the post-login steps as nested callbacks, each started only from the previous one's
 * success: fetch the user info, request an IM user sig for its usercode, log in to TUIKit with it,
 * then hand over to HomeDataHelp to open Home. The activity passed in supplies the API client, the
 * stored user info and the loading indicator, which is dismissed when the chain ends in Home or in
 * an IM login error.
 */
package uni.tanmoApp.util;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.UserInfo;
import android.bignerdranch.tanmoapi.model.UserSig;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import uni.tanmoApp.bean.TimUserInfo;

/**
 * After a login has stored the token: fetches the user info, then the IM user sig, logs in to the
 * IM and opens Home through HomeDataHelp.
 */
public class loginDataHelp {
    private static final String TAG = "loginDataHelp";
    private final BaseActivity mActivity;

    public loginDataHelp(BaseActivity activity) {
        mActivity = activity;
    }

    public void getUserInfo() {
        mActivity.getApiIndex().getUserInfo(new UserInfo(), new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                UserInfo.res res = new Gson().fromJson(response, UserInfo.res.class);
                // Stored before the sig request goes out; the usercode read here becomes the IM
                // user id.
                mActivity.getmTMUserInfo().setUserInfo(res);
                getUserSig(res.data.usercode);
            }
        });
    }

    private void getUserSig(final String userCode) {
        UserSig userSig = new UserSig();
        userSig.userId = userCode;
        mActivity.getApiIndex().getUserSig(userSig, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                UserSig.res res = new Gson().fromJson(response, UserSig.res.class);
                // Sig and user id are stored on the IM user singleton before the login call uses
                // the same values.
                TimUserInfo.getInstance().setUserSig(res.data);
                TimUserInfo.getInstance().setUserId(userCode);
                loginTIM(userCode, res.data);
            }
        });
    }

    private void loginTIM(String userId, String userSig) {
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Home is opened only after the IM login succeeds; both outcomes of the jump just
                // close the loading indicator.
                HomeDataHelp.jumpActivity(mActivity, new JumpCallBack() {
                    @Override
                    public void onSuccess() {
                        mActivity.dismissLoading();
                    }

                    @Override
                    public void onError() {
                        mActivity.dismissLoading();
                    }
                });
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                Log.e(TAG, "IM login failed: " + errCode + " " + errMsg);
                // Posted to the UI thread so the dismiss and the Toast run there whichever thread
                // delivers the IM error.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.dismissLoading();
                        Toast.makeText(mActivity, "登录失败, errCode = " + errCode + ", errInfo = " + errMsg,
                                Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
