/*
 * Resets the password with a phone number, a six-character SMS code and a new password of 6 to 8
 * characters. Three text watchers, one per field, re-check all three lengths on every edit to
 * switch the submit button, and the phone watcher also switches the get-code button when no
 * countdown is running. Requesting a code calls getMobileCode and, on success, starts a 60-second
 * countdown that sets the shared isCountDown flag. Submitting sends all three values through
 * updatePassword, shows a success tip and closes the screen after two seconds. onDestroy cancels
 * the timer kept in countDownTimer.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.SendPhoneCode;
import android.bignerdranch.tanmoapi.model.UpdatePassword;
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

public class SettingChangePassActivity extends BaseActivity {

    public static final String TAG = "SettingChangePassActivity";

    View mBackIcon;

    private EditText mCodePhoneText;
    private EditText mCodeTextEdit;
    private Button mGetCodeBtn;
    private Button mLoginBtn;
    private EditText mNewPassText;
    /**
     * True from the countdown's ticks until onFinish; while set, the phone watcher does not touch
     * the get-code button.
     */
    private boolean isCountDown = false;

    /**
     * Assigned each time startCountDown runs, so onDestroy cancels the most recently started
     * timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_change_pass);

        mBackIcon = findViewById(R.id.back_icon);

        mCodePhoneText = (EditText)findViewById(R.id.codePhoneText);
        mCodeTextEdit = (EditText)findViewById(R.id.codeText);

        mGetCodeBtn = (Button) findViewById(R.id.getCode);
        mLoginBtn = (Button)findViewById(R.id.loginbtn);
        mNewPassText = (EditText)findViewById(R.id.new_pass_text);

        // Both buttons start disabled because every field starts empty.
        mLoginBtn.setEnabled(false);
        mGetCodeBtn.setEnabled(false);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The order only registers listeners; none of them runs until the user acts.
        checkoutMobile();
        checkoutCode();
        checkoutNewPass();
        getCode();
        loginFunc();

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
                String codePhoneStr = s.toString().trim();
                String codeStr = mCodeTextEdit.getText().toString().trim();
                String newPass = mNewPassText.getText().toString().trim();

                // Outside a countdown, get-code is enabled exactly when the trimmed phone has 11
                // characters.
                if(!isCountDown) {
                    if (codePhoneStr.length() != 11) {
                        if (mGetCodeBtn.isEnabled()) {
                            mGetCodeBtn.setEnabled(false);
                        }
                    } else {
                        if (!mGetCodeBtn.isEnabled()) {
                            mGetCodeBtn.setEnabled(true);
                        }
                    }
                }

                // Submit needs an 11-character phone, a 6-character code and a password of 6 to 8
                // characters after trim; e.g. a 9-character password keeps it disabled.
                if(codePhoneStr.length() == 11 && codeStr.length() == 6 && newPass.length() >= 6 && newPass.length() <= 8) {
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
                String codeStr = s.toString().trim();
                String codePhoneStr = mCodePhoneText.getText().toString().trim();
                String newPass = mNewPassText.getText().toString().trim();

                // Same three-field rule as the phone watcher, so editing the code updates the
                // submit button as well.
                if(codePhoneStr.length() == 11 && codeStr.length() == 6 && newPass.length() >= 6 && newPass.length() <= 8) {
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

    public void checkoutNewPass() {
        mNewPassText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here codeStr holds the new password and newPass holds the code, the reverse of
                // the other watchers. The length test below is therefore the same rule: code
                // exactly 6, password 6 to 8.
                String codeStr = s.toString().trim();
                String codePhoneStr = mCodePhoneText.getText().toString().trim();
                String newPass = mCodeTextEdit.getText().toString().trim();

                if(codePhoneStr.length() == 11 && newPass.length() == 6 && codeStr.length() >= 6 && codeStr.length() <= 8) {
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
                if(!mGetCodeBtn.isEnabled()) {
                    return;
                }

                Log.i(TAG, "开始获取验证码");

                showLoading();

                String sendPhone = mCodePhoneText.getText().toString().trim();
                // The type value 3 is sent with the trimmed phone that passed the 11-character
                // check.
                SendPhoneCode phoneCode = new SendPhoneCode(3, sendPhone);

                getApiIndex().getMobileCode(phoneCode, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String res) {
                        SendPhoneCode.res res1 = new Gson().fromJson(res,  SendPhoneCode.res.class);

                        // The loading overlay is closed before the countdown disables the button.
                        dismissLoading();

                        // 倒计时
                        startCountDown();

                    }
                });
            }
        });
    }

    public void startCountDown() {
        // Returns early when the button is already disabled, so a second success while counting
        // down does not replace the running timer.
        if(!mGetCodeBtn.isEnabled()) {
            return;
        }

        // 禁用获取验证码按钮
        mGetCodeBtn.setEnabled(false);

        Log.i(TAG, "开始倒计时");

        // The current label is kept so onFinish can restore it after the ticks have replaced it.
        CharSequence tmpStr = mGetCodeBtn.getText();
        final String oldString = tmpStr.toString().trim();

        // 60000 ms in total with a tick every 1000 ms; the label shows whole seconds, e.g. 30400
        // ms left displays 30.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setText((millisUntilFinished / 1000) + "s后重新发送");
                isCountDown = true;
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "倒计时结束");
                mGetCodeBtn.setText(oldString);
                // Re-enabled even if the phone field no longer has 11 characters; the phone
                // watcher applies its rule again only on the next edit.
                mGetCodeBtn.setEnabled(true);
                isCountDown = false;
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Null only if no code request has succeeded, since the field is set only in
        // startCountDown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void loginFunc() {
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mLoginBtn.isEnabled()) {
                    return;
                }

                showLoading();

                // The values are trimmed at click time, the same way the watchers measured them,
                // so the password sent is 6 to 8 characters.
                UpdatePassword updatePassword = new UpdatePassword();
                updatePassword.password = mNewPassText.getText().toString().trim();
                updatePassword.phoneNo = mCodePhoneText.getText().toString().trim();
                updatePassword.phoneCode = mCodeTextEdit.getText().toString().trim();

                getApiIndex().updatePassword(updatePassword, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String res) {
                        dismissLoading();

                        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(SettingChangePassActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                .setTipWord("修改成功")
                                .create();
                        mSuccessTip.show();

                        // Runs on the button's handler; after 2000 ms the tip closes and the
                        // screen finishes.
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
