/*
 * Binds a new phone number to the account using a six-character code sent by SMS request. Two text
 * watchers re-check the field lengths on every edit and switch the get-code and submit buttons on
 * or off. Requesting a code calls getMobileCode and, on success, starts a 60-second countdown; the
 * shared isCountDown flag stops the phone watcher from re-enabling the get-code button while that
 * countdown runs. Submitting calls updatePhoneNo, shows a success tip, then closes the screen two
 * seconds later. onDestroy cancels any timer still held in mCountDownTimer.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.SendPhoneCode;
import android.bignerdranch.tanmoapi.model.UpdatePhoneNo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import uni.tanmoApp.util.BaseActivity;

public class SettingBindMobile2Activity extends BaseActivity {
    public static final String TAG = "SettingBindMobile2Activity";

    View mBackIcon;

    private EditText mCodePhoneText;
    private EditText mCodeTextEdit;
    private Button mGetCodeBtn;
    private Button mLoginBtn;
    /**
     * Becomes true on the countdown's ticks and false again in onFinish; while true, the phone
     * watcher leaves the get-code button's enabled state untouched.
     */
    private boolean isCountDown = false;

    /**
     * Kept only so onDestroy can cancel it; otherwise the timer would keep updating the button
     * after the screen is gone.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_bind_mobile2);

        mBackIcon = findViewById(R.id.back_icon);

        mCodePhoneText = (EditText)findViewById(R.id.codePhoneText);
        mCodeTextEdit = (EditText)findViewById(R.id.codeText);

        mGetCodeBtn = (Button)findViewById(R.id.getCode);
        mLoginBtn = (Button)findViewById(R.id.loginbtn);

        // Both buttons start disabled because the fields start empty; only the watchers below
        // enable them.
        mLoginBtn.setEnabled(false);
        mGetCodeBtn.setEnabled(false);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These calls only register listeners; nothing runs until the user types or clicks.
        checkoutMobile();
        checkoutCode();
        getCode();
        loginFunc();
    }

    @Override
    protected void onDestroy() {
        if(mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void checkoutMobile() {
        mCodePhoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths are measured after trim, so an 11-character number followed by spaces
                // still counts as 11.
                String codePhoneStr = s.toString().trim();
                String codeStr = mCodeTextEdit.getText().toString().trim();

                // Outside a countdown, get-code is enabled exactly when the trimmed phone has 11
                // characters; 10 or 12 characters disable it.
                if(!isCountDown) {
                    if(codePhoneStr.length() != 11) {
                        if(mGetCodeBtn.isEnabled()) {
                            mGetCodeBtn.setEnabled(false);
                        }
                    } else {
                        if(!mGetCodeBtn.isEnabled()) {
                            mGetCodeBtn.setEnabled(true);
                        }
                    }
                }

                // Submit needs an 11-character phone and a 6-character code; the code watcher
                // repeats this check so editing either field updates the button.
                if(codePhoneStr.length() == 11 && codeStr.length() == 6) {
                    if(!mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码符合规范，登录按钮可点击");
                        mLoginBtn.setEnabled(true);
                    }
                } else {
                    if(mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码不符合规范，登录按钮不可点击");
                        mLoginBtn.setEnabled(false);
                    }
                }
            }
        });
    }

    public void checkoutCode() {
        mCodeTextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same submit rule as the phone watcher, but this watcher never changes the
                // get-code button.
                String codeStr = s.toString().trim();
                String codePhoneStr = mCodePhoneText.getText().toString().trim();

                if(codePhoneStr.length() == 11 && codeStr.length() == 6) {
                    if(!mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码符合规范，登陆按钮可点击");
                        mLoginBtn.setEnabled(true);
                    }
                } else {
                    if(mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码不符合规范，登陆按钮不可点击");
                        mLoginBtn.setEnabled(false);
                    }
                }
            }
        });
    }

    public void getCode() {
        mGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks normally arrive only on an enabled button, so this check returns early
                // only if the button was disabled without the click being blocked.
                if(!mGetCodeBtn.isEnabled()) {
                    return;
                }

                Log.i(TAG, "开始获取验证码");

                showLoading();

                String sendPhone = mCodePhoneText.getText().toString().trim();
                // The type value 2 is sent together with the trimmed phone number that passed the
                // 11-character check.
                SendPhoneCode phoneCode = new SendPhoneCode(2, sendPhone);

                getApiIndex().getMobileCode(phoneCode, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String res) {
                        SendPhoneCode.res res1 = new Gson().fromJson(res,  SendPhoneCode.res.class);

                        // The loading overlay opened before the request is closed before the
                        // countdown disables the button.
                        dismissLoading();

                        // 倒计时
                        startCountDown();

                    }
                });
            }
        });
    }

    public void startCountDown() {
        // If the button is already disabled, no second timer is created, so at most one countdown
        // is started per enabled button.
        if(!mGetCodeBtn.isEnabled()) {
            return;
        }

        // 禁用获取验证码按钮
        mGetCodeBtn.setEnabled(false);

        Log.i(TAG, "开始倒计时");

        // The current label is saved so onFinish can restore it after the ticks have overwritten
        // it.
        CharSequence tmpStr = mGetCodeBtn.getText();
        final String oldString = tmpStr.toString().trim();

        // 60000 ms in total with a tick every 1000 ms; integer division shows whole seconds, e.g.
        // 59600 ms left displays 59.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText((millisUntilFinished / 1000) + "s后重新发送");
                isCountDown = true;
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "倒计时结束");
                mGetCodeBtn.setText(oldString);
                // Re-enabled whatever the phone field now holds; the 11-character rule applies
                // again only on the next edit of the phone field.
                mGetCodeBtn.setEnabled(true);
                isCountDown = false;
            }
        };
        countDownTimer.start();
        // Stored after start so onDestroy can cancel it.
        mCountDownTimer = countDownTimer;
    }

    public void loginFunc() {
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mLoginBtn.isEnabled()) {
                    return;
                }

                showLoading();

                UpdatePhoneNo updatePhoneNo = new UpdatePhoneNo();
                // The values are read and trimmed at click time, matching what the watchers
                // measured.
                updatePhoneNo.phoneNo = mCodePhoneText.getText().toString().trim();
                updatePhoneNo.phoneCode = mCodeTextEdit.getText().toString().trim();

                getApiIndex().updatePhoneNo(updatePhoneNo, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String res) {
                        dismissLoading();

                        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(SettingBindMobile2Activity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                .setTipWord("绑定成功")
                                .create();
                        mSuccessTip.show();

                        // Posted on the button's handler; after 2000 ms the tip is dismissed and
                        // the screen finishes, returning to the previous screen.
                        mLoginBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSuccessTip.dismiss();
                                finish();
                            }
                        }, 2000);
                    }
                });
            }
        });
    }
}
