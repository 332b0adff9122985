package uni.tanmoApp.util;

import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through the WeChat SDK: asks the WeChat app for an auth code; without the WeChat
 * app the user is told so.
 */
public class WeChatLoginHelp {
    private static final String APP_ID = "WECHAT_APP_ID";
    private final BaseActivity mActivity;
    private IWXAPI api;

    public WeChatLoginHelp(BaseActivity activity) {
        mActivity = activity;
    }

    public void init() {
        api = WXAPIFactory.createWXAPI(mActivity, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public void login() {
        if (!api.isWXAppInstalled()) {
            mActivity.dismissLoading();
            Toast.makeText(mActivity, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "tanmo_wechat_login";
        if (!api.sendReq(req)) {
            mActivity.dismissLoading();
        }
    }
}
