/*
 * Login-choice screen offering one-key login, QQ login and WeChat login, each gated by consent to
 * the user agreement. onCreate registers this activity as the click handler, creates and
 * initializes the three login helpers, builds the tappable agreement text, and calls
 * Utils.checkPermission. Every login path goes through checkIsCheckAgreement. If consent is
 * missing it shows a dialog, and confirming marks consent and continues the chosen login. Activity
 * results are forwarded to the QQ helper, and the helper references are dropped in onDestroy.
 */
package uni.tanmoApp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import uni.tanmoApp.util.OneKeyLogin;
import uni.tanmoApp.util.QqLoginHelp;
import uni.tanmoApp.util.Utils;
import uni.tanmoApp.util.WeChatLoginHelp;
import uni.tanmoApp.util.newBaseActivity;

public class StartInfoActivity extends newBaseActivity implements View.OnClickListener {
    private TextView mAgreementText;
    private View mAgreementCheckPart;
    private ImageView mAgreementCheckImg;
    private View mSubForm;
    /**
     * Consent state, changed by the checkbox toggle and by confirming the dialog; every login path
     * reads it before starting.
     */
    public boolean isCheckAgreement = false;
    public OneKeyLogin oneKeyLogin;          // 一键登陆
    private QqLoginHelp qqLoginHelp;  // QQ登录帮助
    private WeChatLoginHelp weChatLoginHelp; //微信登录帮助


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_info);
        getWindow().setNavigationBarColor(Color.parseColor("#fffee2e7"));
        mAgreementText = findViewById(R.id.agreement_text);
        mAgreementCheckPart = findViewById(R.id.agreement_check_part);
        mAgreementCheckImg = findViewById(R.id.agreement_check_img);
        mSubForm = findViewById(R.id.sub_btn);

        mAgreementCheckPart.setOnClickListener(this);
        mSubForm.setOnClickListener(this);
        // OneKeyLogin receives this activity both in its constructor and in init.
        oneKeyLogin = new OneKeyLogin(this);
        oneKeyLogin.init(this);
        initAgreement();
        // QQ登录功能
        qqLoginHelp = QqLoginHelp.getInstance();
        qqLoginHelp.init(this);
        findViewById(R.id.login_qq_btn).setOnClickListener(this);
        weChatLoginHelp = new WeChatLoginHelp(this);
        weChatLoginHelp.init();
        // 微信登录
        findViewById(R.id.login_wechat_btn).setOnClickListener(this);
        Utils.checkPermission(this);
    }



    // +++++++++++++++++++++++一键登录+++++++++++++++++++++++++++++//
    private void onKeyLogin() {
        checkIsCheckAgreement(new LoginActivity.CheckoutAgreement() {
            @Override
            public void onSuccess() {
                // Loading is shown only after consent is confirmed, right before the helper starts
                // its flow; the QQ and WeChat paths below follow the same order.
                showLoading();
                oneKeyLogin.startLogin(false);
            }
        });
    }
    // ++++++++++++++++++++++++++++QQ登录+++++++++++++++++++++++++++++++++
    private void qqLogin() {
        checkIsCheckAgreement(new LoginActivity.CheckoutAgreement() {
            @Override
            public void onSuccess() {
                showLoading();
                qqLoginHelp.login();
            }
        });
    }
    // ++++++++++++++++++++++++++++微信登录++++++++++++++++++++++++++++++++++++
    private void weChatLogin() {
        checkIsCheckAgreement(new LoginActivity.CheckoutAgreement() {
            @Override
            public void onSuccess() {
                showLoading();
                weChatLoginHelp.login();
            }
        });
    }

    /**
     * 设置协议文本
     */
    private void initAgreement() {
        String text = "我已阅读并同意《用户协议》、《隐私政策》";
        final String[] targets = {"用户协议", "隐私政策"};
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Each target's span covers its first occurrence found by indexOf. For example, "用户协议"
        // starts at index 8, after the seven characters of "我已阅读并同意" and "《", giving the range 8
        // to 12; "隐私政策" gives 15 to 19.
        for (int i = 0; i < targets.length; i++) {
            String key = targets[i];
            int start = text.indexOf(key);
            int end = start + key.length();
            // The loop index is copied to a final local so each click handler knows its target.
            // Index 0 opens the user agreement page and index 1 opens the privacy page in
            // WebViewActivity, each passed through the "url" extra.
            final int index = i;
            style.setSpan(new ClickableSpan() {
                              @Override
                              public void onClick(View widget) {
                                  if (index == 0) {
                                      Intent intent = new Intent();
                                      intent.putExtra("url", "http://server.example:9999/user.html");
                                      intent.setClass(StartInfoActivity.this, WebViewActivity.class);
                                      startActivity(intent);
                                  } else if (index == 1) {
                                      Intent intent = new Intent();
                                      intent.putExtra("url", "http://server.example:9999/privacy.html");
                                      intent.setClass(StartInfoActivity.this, WebViewActivity.class);
                                      startActivity(intent);
                                  }
                              }
                          }
                    , start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The same range is recolored. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
            // edge outside the span.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7580")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mAgreementText.setText(style);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 检查是否已经勾选了协议
     *
     * @param checkoutAgreement 协议勾选回调监听
     */
    private void checkIsCheckAgreement(final LoginActivity.CheckoutAgreement checkoutAgreement) {
        // When consent is missing, "取消" only dismisses the dialog and no login starts. "确定" ticks
        // the checkbox image, sets the flag and runs the callback before dismissing. Once the flag
        // is set, later calls skip the dialog.
        if (!isCheckAgreement) {
            new QMUIDialog.MessageDialogBuilder(this.getContext())
                    .setTitle("温馨提示")
                    .setMessage("亲爱的用户，感谢您信任并使用“TanMo”。" +
                            "\n依据相关法律法规，我们将在充分保障您的知情权且获得您的明确授权后收集、使用您的个人信息。" +
                            "请仔细阅读《用户协议》和《隐私协议》并确保您已全部了解相关您个人信息的使用规则。" +
                            "\n点击确认，代表您已知悉并同意政策的全部内容。")
                    .setSkinManager(QMUISkinManager.defaultInstance(this.getContext()))
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(final QMUIDialog dialog, int index) {
                            mAgreementCheckImg.setImageResource(R.mipmap.icon_select);
                            isCheckAgreement = true;
                            checkoutAgreement.onSuccess();
                            dialog.dismiss();
                        }
                    })
                    .create(R.style.QMUI_Dialog).show();
        } else {
            checkoutAgreement.onSuccess();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_check_part:
                // 点击协议勾选框
                isCheckAgreement = !isCheckAgreement;
                mAgreementCheckImg.setImageResource(isCheckAgreement ? R.mipmap.icon_select : R.mipmap.vip_pay_no_select);
                break;
            case R.id.sub_btn:
                // 一键登陆
                onKeyLogin();
                break;
            case R.id.login_qq_btn:
                qqLogin();    // qq登录
                break;
            case R.id.login_wechat_btn:
                weChatLogin();
                break;
            default:
                break;
        }
    }
    /**
     * 处理权限确认的回调
     *
     * @param requestCode  请求权限时传入的请求码,用于区别是哪次请求的权限
     * @param permissions  请求的权限名数组
     * @param grantResults 请求权限的结果数组,相应权限的排列顺序与permission数组中权限的排列顺序一一对应
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // For request code 256 a warning toast is shown when the results are empty or the first
        // result is not granted; only grantResults[0] is inspected. Other codes go to the
        // superclass.
        switch (requestCode) {
            case 256:
                // 请求被中断时结果数组为空
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastLongMessage("未全部授权，部分功能可能无法使用！");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    interface CheckoutAgreement {
        void onSuccess();
    }

    // QQ登录回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the QQ helper after the superclass handles it.
        qqLoginHelp.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper references are cleared after the superclass's onDestroy, so the finished
        // activity no longer holds them.
        qqLoginHelp = null;
        weChatLoginHelp = null;
    }
}
