/*
 * Drives carrier one-tap phone login through the JVerification SDK and hands the resulting token
 * to the app's server. init starts the SDK and, once its init callback fires, pre-fetches the
 * number; startLogin then installs the auth-page layout from getPortraitConfig and opens the SDK
 * page. A success code passes the SDK token to openIdLoginApp, which asks the server whether the
 * number is registered and either stores the returned user token or opens sex selection. Other
 * outcomes close the loading indicator or fall back to LoginActivity. Screen, dialog and API work
 * all goes through the activity held in mContext.
 */
package uni.tanmoApp.util;

import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import uni.tanmoApp.LoginActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.SelectSexActivity;

public class OneKeyLogin {
    private static final String TAG = "OneKeyLogin";
    /**
     * Host activity that supplies the context, loading indicator, API client and user-info store
     * used throughout this class.
     */
    private newBaseActivity mContext;

    public OneKeyLogin(newBaseActivity context) {
        this.mContext = context;
    }

    //集成init和preLogin的方法
    public void init(Context context) {
        boolean debugMode = true;
        int loadTimeOut = 5000;
        JVerificationInterface.setDebugMode(debugMode);
        // preLogin is called inside the init callback so it runs only after init reports back; the
        // init code and msg are not checked, so preLogin runs whatever the outcome.
        JVerificationInterface.init(context, loadTimeOut, (code, msg) -> {
            int timeOut = 5000;

            // The preLogin result is only logged; nothing else here reads it.
            JVerificationInterface.preLogin(mContext.getContext(), timeOut, new PreLoginListener() {
                @Override
                public void onResult(final int code, final String message) {
                    Log.d(TAG, "[" + code + "]message=" + message);
                }
            });
        });
    }

    /**
     * tip 提示框
     */
    private void tipMsg(int statId, String msg) {
        // Loading is dismissed before the tip shows, so callers get both in one call; statId is
        // handed to QMUI as the tip icon type.
        mContext.dismissLoading();
        new QMUITipDialog.Builder(mContext.getContext())
                .setIconType(statId)
                .setTipWord(msg)
                .create()
                .show();
    }

    /**
     * 启动登陆界面
     */
    public void startLogin(boolean isDialogMode) {
        // obj lets the anonymous listeners below reach this instance's fields and methods.
        final OneKeyLogin obj = this;
        // The UI config must be set before loginAuth so the auth page opens with this layout.
        JVerificationInterface.setCustomUIWithConfig(this.getPortraitConfig(isDialogMode), null);
        JVerificationInterface.loginAuth(obj.mContext.getContext(), true, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                Log.d(TAG, "[" + code + "]message=" + content + ", operator=" + operator);

                // 根据返回信息跳转到相应界面
                if (code == 6000) { //一键登录成功
                    // 调用api向服务器传递token，根据返回判断是登录还是注册
                    obj.openIdLoginApp(content);
                } else if (code == 7002) {
                    // Code 7002 closes loading and shows a tip asking the user to retry later.
                    obj.mContext.dismissLoading();
                    tipMsg(3, "一键登录初始化中，请稍后重试");
                } else if (code == 6002) {
                    // Code 6002 only closes loading, with no tip and no page change.
                    obj.mContext.dismissLoading();
                } else { // APP弹出自己的登录页面
                    // Every code not matched above ends here, so LoginActivity is the default for
                    // any unlisted result.
                    obj.mContext.dismissLoading();
                    Intent intent = new Intent(obj.mContext, LoginActivity.class);
                    obj.mContext.getContext().startActivity(intent);
                }
            }
        }, new AuthPageEventListener() {

            @Override
            public void onEvent(int cmd, String msg) {
                Log.d(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
                // Auth-page event 2 closes the loading indicator and event 8 opens it; all other
                // events are only logged.
                if (cmd == 2) {
                    obj.mContext.dismissLoading();
                } else if (cmd == 8) {
                    obj.mContext.showLoading();
                }
            }
        });
    }

    /**
     * 授权页面配置信息
     */
    private JVerifyUIConfig getPortraitConfig(boolean isDialogMode) {
        JVerifyUIConfig.Builder mPortraitClickBuilder = new JVerifyUIConfig.Builder();
        // The raw display height in pixels is converted to dp so the offsets below scale with
        // screen size.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        int heightDp = QMUIDisplayHelper.px2dp(mContext.getContext(), height);

        // Builds the bottom link row: pink text centred with a 7.5 dp arrow icon placed 6 dp to
        // its right.
        FlexboxLayout linearLayoutp = new FlexboxLayout(mContext.getContext());
        linearLayoutp.setAlignItems(AlignItems.CENTER);//子项居中对齐
        linearLayoutp.setJustifyContent(JustifyContent.CENTER);//水平居中
        TextView loginphone = new TextView(mContext.getContext());
        loginphone.setText("其他方式登录");
        loginphone.setTextSize(14);
        loginphone.setTextColor(Color.parseColor("#FF7580"));
        FlexboxLayout.LayoutParams layoutParamsP = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);

        ImageView phoneimg = new ImageView(mContext.getContext());
        phoneimg.setColorFilter(Color.parseColor("#FF7580"));
        phoneimg.setImageResource(R.mipmap.icon_login_mobile_arrow);

        FlexboxLayout.LayoutParams layoutParamsImg = new FlexboxLayout.LayoutParams(
                dp2Pix(mContext.getContext(), 7.5f), dp2Pix(mContext.getContext(), 7.5f));
        layoutParamsImg.setMargins(dp2Pix(mContext.getContext(), 6), 0, 0, 0);
        linearLayoutp.addView(loginphone, layoutParamsP);
        linearLayoutp.addView(phoneimg, layoutParamsImg);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Offsets keep their proportion to a 667 dp height: with heightDp 800, 800 * 92 / 667 =
        // 110 after integer division, so the link sits 110 dp above the bottom; at heightDp 667 it
        // is exactly 92.
        int logBtnOffsetY = heightDp * 92 / 667;
        layoutParams.setMargins(0, 0, 0, dp2Pix(mContext.getContext(), logBtnOffsetY));
        linearLayoutp.setLayoutParams(layoutParams);

        // 添加了自定义返回箭头，同样使用自定义view的方式添加
        FlexboxLayout linearLayouts = new FlexboxLayout(mContext.getContext());
        linearLayouts.setAlignItems(AlignItems.CENTER);//子项居中对齐
        ImageView navImagep = new ImageView(mContext.getContext());
        navImagep.setImageResource(R.drawable.bar_back_icon);

        FlexboxLayout.LayoutParams layoutParamsM = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        linearLayouts.addView(navImagep, layoutParamsM);

        FlexboxLayout.LayoutParams layoutParamss = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.MATCH_PARENT);
        // The back-arrow row fills the parent height and is inset 12 dp from the left; it becomes
        // the return button of the privacy page below.
        layoutParamss.setMargins(dp2Pix(mContext.getContext(), 12), 0, 0, 0);
        linearLayouts.setLayoutParams(layoutParamss);

        // Dialog mode returns the builder with its defaults, skipping every setting that follows.
        if (isDialogMode) {
            return mPortraitClickBuilder.build();
        }
        // Logo, number, slogan and button offsets use the same heightDp * n / 667 scaling (288,
        // 231, 204, 118), so their top-to-bottom order holds on any screen height.
        mPortraitClickBuilder
                .setAuthBGImgPath("bg")
                .setStatusBarDarkMode(true)
                .setStatusBarColorWithNav(true)
                .setVirtualButtonTransparent(true)
                .setNavColor(0x111313)
                .setNavReturnBtnHidden(true)
                .setNavTextColor(0x111313)
                .setLogoWidth(263)
                .setLogoHeight(333)
                .setLogoHidden(false)
                .setLogoImgPath("tp")
                .setLogoOffsetBottomY(heightDp * 288 / 667)
                .setNumberColor(0xFFFF525F)
                .setNumberSize(24)
                .setNumberTextBold(true)
                .setNumberFieldOffsetBottomY(heightDp * 231 / 667)
                .setSloganTextColor(0xFFFF7580)
                .setSloganTextSize(13)
                .setSloganBottomOffsetY(heightDp * 204 / 667)
                .setLogBtnText("一键登录/注册")
                .setLogBtnWidth(299)
                .setLogBtnHeight(45)
                .setLogBtnTextSize(21)
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath("login_btn_drawable")
                .setLogBtnBottomOffsetY(heightDp * 118 / 667)
                .addCustomView(linearLayoutp, true, (context, view) -> {
                    // Tapping the custom link opens LoginActivity, the same target as the fallback
                    // branch in startLogin.
                    Intent intent = new Intent(OneKeyLogin.this.mContext, LoginActivity.class);
                    OneKeyLogin.this.mContext.getContext().startActivity(intent);
                })
                .setAppPrivacyTwo("《隐私政策》", "http://privacy-host.example:9999/privacy.html")
                .setPrivacyTextSize(13)
                .setPrivacyOffsetX(26)
                .setAppPrivacyColor(0xFF999999, 0xFFFF7580)//协议字体颜色
                .setPrivacyTextCenterGravity(true)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyText("同意", "与", "", "并授权TanMo APP获取本机号码")
                .setPrivacyState(true)
                .setPrivacyCheckboxSize(15)
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setPrivacyNavColor(0)
                .setPrivacyNavReturnBtn(linearLayouts)
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyNavTitleTextColor(0xFFFFFFFF);

        return mPortraitClickBuilder.build();
    }

    /**
     * dp转px
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the display metrics cannot be read, the dp value is returned truncated as pixels,
            // as if density were 1.
            return (int) dp;
        }
        // Adding 0.5 rounds to the nearest pixel: 7.5 dp at density 3 gives 22.5 + 0.5 = 23; at
        // density 2 it gives 15.5, truncated to 15.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Sends the SDK login token to the server, whose reply decides between finishing login and
     * starting registration.
     */
    private void openIdLoginApp(String token) {
        final OneKeyLogin obj = this;
        android.bignerdranch.tanmoapi.model.OneKeyLogin onew = new android.bignerdranch.tanmoapi.model.OneKeyLogin();
        onew.loginToken = token;
        obj.mContext.getApiIndex().OneKeyLogin(onew, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                //判断是否注册用户
                android.bignerdranch.tanmoapi.model.OneKeyLogin.res one =
                        new Gson().fromJson(response, android.bignerdranch.tanmoapi.model.OneKeyLogin.res.class);
                // A registered number has its server token stored before user info is fetched;
                // loading is not dismissed on this branch.
                boolean isRegistered = one.data.isRegistered;
                String userToken = one.data.token;
                if (isRegistered) {
                    //跳转到首页
                    obj.mContext.getmTMUserInfo().setToken(userToken);
                    new loginDataHelp(obj.mContext).getUserInfo();
                } else {
                    //跳转到选择性别页面
                    obj.mContext.dismissLoading();
                    Intent intent = new Intent(obj.mContext, SelectSexActivity.class);
                    // The unregistered branch forwards the server-returned phone number under the
                    // key mobilePhone to the registration screen.
                    intent.putExtra("mobilePhone", one.data.phone);
                    obj.mContext.startActivity(intent);
                }
            }

            @Override
            public void onError(Exception error) {
                // Both failure callbacks keep the base handling and then close loading, so a
                // failed request does not leave the indicator showing.
                super.onError(error);
                obj.mContext.dismissLoading();
            }

            @Override
            public void onServerError(BaseRes res) {
                super.onServerError(res);
                obj.mContext.dismissLoading();
            }
        });
    }
}
