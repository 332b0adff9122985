/*
 * Runs QQ login through the Tencent SDK and checks the resulting openid with the app's server. A
 * single shared instance is set up by init, which creates the Tencent client and the listener that
 * receives login results. login either shows QQ authorisation or reuses an existing session's
 * openid, and both routes end in openIdLogin. There a registered account stores its token, while
 * an unregistered one goes to phone binding. The hosting activity must forward its results through
 * onActivityResult.
 */
package uni.tanmoApp.util;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.QqAuthStatus;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import uni.tanmoApp.BindPhoneActivity;

public class QqLoginHelp {
    public static final String TAG = "QqLoginHelp";
    private static QqLoginHelp instance;//单例
    /**
     * Static and created once, so later init calls only replace mContext.
     */
    public static Tencent mTencent;
    public newBaseActivity mContext;

    private IUiListener qqListener; //QQ回调

    private QqLoginHelp() {}

    /**
     * 单例
     */
    public static QqLoginHelp getInstance() {
        // The second check, taken under the class lock, stops a thread that waited on the lock
        // from creating another instance.
        if (instance == null) {
            synchronized (QqLoginHelp.class) {
                if (instance == null) {
                    instance = new QqLoginHelp();
                }
            }
        }
        return instance;
    }

    public void init(final newBaseActivity context) {
        this.mContext = context;
        // Returns early once the client exists, so the listener below is built only on the first
        // call; it reads mContext when it fires, so it still reaches the latest activity.
        if (mTencent != null) return;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                context.getApplicationContext(),
                "uni.tanmoApp.fileProvider");
        qqListener = new IUiListener() {
            @Override
            public void onComplete(Object msg) {
                Log.i(TAG, "-----------onComplete回调");
                String openid = null;
                // A null result, or one with no openid string, closes loading and stops.
                if (msg != null) {
                    JSONObject jsonResponse = (JSONObject) msg;
                    try {
                        openid = jsonResponse.getString("openid"); //获得到qq登陆的ID
                        Log.i(TAG, "-----------获取到登陆ID = " + openid);
                        //qq登录成功-判断是否注册
                        QqAuthStatus qas = new QqAuthStatus();
                        qas.openId = openid;
                        openIdLogin(qas);
                    } catch (JSONException e) {
                        mContext.dismissLoading();
                    }

                } else {
                    mContext.dismissLoading();
                }
            }

            @Override
            public void onWarning(int arg0) {

            }

            @Override
            public void onError(UiError arg0) {
                mContext.dismissLoading();
            }

            @Override
            public void onCancel() {
                mContext.dismissLoading();
            }
        };
    }

    /**
     * QQ登录
     */
    public void login() {
        // init must have run first, since mTencent is used unguarded; a valid session skips the QQ
        // screen and reuses its stored openid.
        if (!mTencent.isSessionValid()) {
            mTencent.login(mContext, "all", qqListener);
        } else {
            QqAuthStatus qas = new QqAuthStatus();
            qas.openId = mTencent.getOpenId();
            openIdLogin(qas);
        }
    }

    /**
     * 通过qq openid登录
     */
    private void openIdLogin(QqAuthStatus openId) {

        //请求api，判断账号是否注册
        mContext.getApiIndex().QqAuthStatus(openId, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                //判断是否注册用户
                QqAuthStatus.res openL =
                        new Gson().fromJson(response, QqAuthStatus.res.class);
                boolean isRegistered = openL.data.isRegistered;
                String token = openL.data.token;
                if (isRegistered) {//用户已注册
                    // A registered account stores the server token before user info is fetched;
                    // loading is not dismissed on this branch.
                    mContext.getmTMUserInfo().setToken(token);
                    new loginDataHelp(mContext).getUserInfo();
                } else {//用户未注册
                    mContext.dismissLoading();
                    //跳转到绑定手机号
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    // An unregistered account is sent to BindPhoneActivity with loginType 3 and
                    // its openid.
                    intent.putExtra("loginType", 3);
                    intent.putExtra("openId", openId.openId);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity result to the SDK with qqListener, so a login started by login()
        // reports back through onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this.qqListener);
        if (requestCode == 10100) {
            if (requestCode == 10001) {
                Tencent.handleResultData(data, this.qqListener);
            }
        }
    }
}
