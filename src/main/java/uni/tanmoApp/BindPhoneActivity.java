/*
 * Binds a phone number during third-party login. The user enters an 11-character phone number,
 * requests an SMS code, then submits phone and 6-character code with the loginType, openId and
 * unionid extras from the launching intent. Two text watchers keep the get-code and bind buttons
 * in step with the input, and a 60-second countdown flagged by isCountDown keeps the get-code
 * button disabled between sends. A successful bind either stores the returned token and loads user
 * info for a registered account, or opens SelectSexActivity to register. Each loading dismissal
 * also clears the stored mobile, QQ and WeChat login flags.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.SendPhoneCode;
import android.bignerdranch.tanmoapi.model.VerificationCodeLogin;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;

import uni.tanmoApp.util.loginDataHelp;
import uni.tanmoApp.util.newBaseActivity;

/**
 * 唐陌app
 * 绑定手机号码（第三方登录时）
 */

public class BindPhoneActivity extends newBaseActivity {
    private static final String TAG = "BindPhoneActivity";

    private ImageView mBackIcon;
    protected Button mBindPhoneBtn;

    private EditText mCodePhoneText;
    private EditText mCodeTextEdit;
    private Button mGetCodeBtn;

    /**
     * True from the first countdown tick until onFinish; while it is set, the phone watcher leaves
     * the get-code button alone.
     */
    private boolean isCountDown = false;

    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        mBackIcon = (ImageView)findViewById(R.id.back_icon);
        mBindPhoneBtn = (Button) findViewById(R.id.bindPhoneBtn);

        mCodePhoneText = (EditText) findViewById(R.id.codePhoneText);
        mCodeTextEdit = (EditText) findViewById(R.id.codeText);
        mGetCodeBtn = (Button) findViewById(R.id.getCode);

        // Both buttons start disabled; the text watchers enable them once the input lengths are
        // valid.
        mBindPhoneBtn.setEnabled(false);
        mGetCodeBtn.setEnabled(false);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 获取验证码
        getCode();

        checkoutMobile();
        checkoutCode();

        // Only attaches the bind click handler; no request is sent until the user clicks.
        bindPhone();
    }

    /**
     * 检验手机号是否合规，合规的才可以获取验证码
     */
    private void checkoutMobile() {
        mCodePhoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneStr = s.toString().trim();
                String codeStr = mCodeTextEdit.getText().toString().trim();

                // During a countdown the timer controls the get-code button, so phone edits must
                // not re-enable it before onFinish.
                if (!isCountDown) {
                    if (phoneStr.length() != 11) {
                        if (mGetCodeBtn.isEnabled()) {
                            mGetCodeBtn.setEnabled(false);
                        }
                    } else {
                        if (!mGetCodeBtn.isEnabled()) {
                            mGetCodeBtn.setEnabled(true);
                        }
                    }
                }

                // Example: an 11-character phone and a 6-character code after trimming enable
                // binding; any other length in either field disables it.
                if (phoneStr.length() == 11 && codeStr.length() == 6) {
                    if (!mBindPhoneBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码符合规范，登陆按钮可点击");
                        mBindPhoneBtn.setEnabled(true);
                    }
                } else {
                    if (mBindPhoneBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码不符合规范，登陆按钮不可点击");
                        mBindPhoneBtn.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 验证码输入验证
     */
    private void checkoutCode() {
        mCodeTextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String codeStr = s.toString().trim();
                String phoneStr = mCodePhoneText.getText().toString().trim();

                // Repeats the phone watcher's rule so the bind button updates whichever field
                // changes last.
                if (phoneStr.length() == 11 && codeStr.length() == 6) {
                    if (!mBindPhoneBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码符合规范，登陆按钮可点击");
                        mBindPhoneBtn.setEnabled(true);
                    }
                } else {
                    if (mBindPhoneBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码不符合规范，登陆按钮不可点击");
                        mBindPhoneBtn.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 绑定手机
     */
    private void bindPhone() {
        mBindPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 告诉用户正在登录
                showLoading();

                String phoneStr = mCodePhoneText.getText().toString().trim();
                String codeStr = mCodeTextEdit.getText().toString().trim();

                // 调证码登录
                int loginType = getIntent().getIntExtra("loginType", 0);

                final VerificationCodeLogin verificationCodeLogin = new VerificationCodeLogin();
                verificationCodeLogin.loginType = loginType;
                verificationCodeLogin.openId = getIntent().getStringExtra("openId");
                verificationCodeLogin.unionId = getIntent().getStringExtra("unionid");
                verificationCodeLogin.phoneNumber = phoneStr;
                verificationCodeLogin.verificationCode = codeStr;

                getApiIndex().VerificationCodeLogin(verificationCodeLogin, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String res) {
                        VerificationCodeLogin.res mVerificationCodeLogin = new Gson().fromJson(res, VerificationCodeLogin.res.class);

                        // isRegistered picks the branch: an existing account logs in with the
                        // returned token, and a new one goes to registration.
                        boolean isRegistered = mVerificationCodeLogin.data.isRegistered;
                        String token = mVerificationCodeLogin.data.token;

                        // 绑定成功且已经注册，再次登录
                        if(isRegistered) {
                            // The token is stored before getUserInfo runs; the loading dialog is
                            // not dismissed in this branch here.
                            getmTMUserInfo().setToken(token);

                            loginDataHelp loginDataHelp = new loginDataHelp(BindPhoneActivity.this);
                            loginDataHelp.getUserInfo();
                        } else {
                            // 绑定成功去注册页面注册
                            dismissLoading();

                            // The loading dialog is dismissed first, then the login identifiers
                            // and phone number are passed on so registration can complete the
                            // bind.
                            Intent mIntent = new Intent(BindPhoneActivity.this, SelectSexActivity.class);
                            mIntent.putExtra("loginType", verificationCodeLogin.loginType);
                            mIntent.putExtra("openId", verificationCodeLogin.openId);
                            mIntent.putExtra("unionid", verificationCodeLogin.unionId);
                            mIntent.putExtra("mobilePhone", phoneStr);
                            startActivity(mIntent);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        mGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mGetCodeBtn.isEnabled()) {
                    return;
                }
                Log.i(TAG, "开始获取验证码");
                showLoading();

                String phoneStr = mCodePhoneText.getText().toString().trim();

                // Sends type 1 with the trimmed phone number. Only a parsed status of 200 starts
                // the countdown, so after a failed send the button stays usable.
                getApiIndex().getMobileCode(new SendPhoneCode(1, phoneStr), new Http.apiCallback() {
                    @Override
                    public void onSuccess(String res) {
                        dismissLoading();

                        SendPhoneCode.res mSendPhoneCode = new Gson().fromJson(res, SendPhoneCode.res.class);
                        int status = mSendPhoneCode.status;

                        if (status == 200) {
                            // 开始倒计时
                            startCountDown();
                        }
                    }
                });
            }
        });
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Ignores a start while the button is already disabled, which also covers a countdown that
        // is already running.
        if (!mGetCodeBtn.isEnabled()) {
            return;
        }

        mGetCodeBtn.setEnabled(false);
        Log.i(TAG, "开始倒计时");

        // Saved so that onFinish can restore the button's original label.
        final String oldString = mGetCodeBtn.getText().toString().trim();

        class MyCount extends CountDownTimer {

            public MyCount(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Example: with 45300 ms left the label reads "45s后重新发送", because integer division
                // drops the remainder.
                mGetCodeBtn.setText(millisUntilFinished / 1000 + "s" + "后重新发送");
                isCountDown = true;
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "倒计时结束");

                mGetCodeBtn.setText(oldString);
                mGetCodeBtn.setEnabled(true);

                isCountDown = false;
            }
        }

        // Runs for 60 seconds and ticks once per second.
        mCountDownTimer = new MyCount(60*1000, 1000).start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the screen is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void dismissLoading() {
        // Every dismissal, including the one after a code is sent, also resets the three login
        // flags on the shared user info.
        super.dismissLoading();

        getmTMUserInfo().setLoginMobile(false);
        getmTMUserInfo().setLoginQQ(false);
        getmTMUserInfo().setLoginWeChat(false);
    }
}
