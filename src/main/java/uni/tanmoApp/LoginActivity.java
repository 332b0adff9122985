/*
 * Runs the login screen, where an SMS-code tab and a password tab share one login button. Text
 * watchers on each field recompute whether the button is enabled, and switching tabs swaps in the
 * state saved for the other tab. A get-code request that succeeds starts a 60-second countdown,
 * which locks the get-code button. Every login route (button, one-key, QQ, WeChat) goes through
 * checkIsCheckAgreement, which either runs the action at once or first asks for consent in a
 * dialog. A code or password login that succeeds stores the token and calls
 * loginDataHelp.getUserInfo; an unregistered code login opens SelectSexActivity instead.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.CodeLogin;
import android.bignerdranch.tanmoapi.model.PassLogin;
import android.bignerdranch.tanmoapi.model.SendPhoneCode;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import uni.tanmoApp.util.OneKeyLogin;
import uni.tanmoApp.util.QqLoginHelp;
import uni.tanmoApp.util.Utils;
import uni.tanmoApp.util.WeChatLoginHelp;
import uni.tanmoApp.util.loginDataHelp;
import uni.tanmoApp.util.newBaseActivity;

/**
 * 登录页面
 */
public class LoginActivity extends newBaseActivity implements View.OnClickListener {
    /**
     * Log tag, followed by the bundle keys that initLoginResult reads a login result from.
     */
    private static final String TAG = "LoginActivity";
    private static final String LOGIN_CODE = "login_code";
    private static final String LOGIN_CONTENT = "login_content";
    private static final String LOGIN_OPERATOR = "login_operator";
    /**
     * Default passed to getInt so that a missing LOGIN_CODE entry can be told apart from any
     * stored code, including 0.
     */
    private static final int LOGIN_CODE_UNSET = -1562;

    private TextView mChangeMenuCode;
    private TextView mChangeMenuPass;
    private FlexboxLayout mainCheckPart;
    private Button mLoginBtn;
    private EditText mCodePhoneText;
    private EditText mCodeTextEdit;
    private EditText mPassPhoneText;
    private EditText mPassTextEdit;
    private LinearLayout mUserAgreement;
    private LinearLayout mPrivacySettings;
    private LinearLayout mSingleCommitment;
    private View mChangeMenuCodeLine;
    private View mChangeMenuPassLine;
    private ImageView mPassEye;
    private Button mGetCodeBtn;
    private View mMobileLoginBtn;
    /**
     * Selects the tab that loginBtnAction submits: 1 runs codeLogin, 2 runs passLogin, and any
     * other value does nothing.
     */
    private int currentLoginType = 1;//1==验证码登录 2==密码登录
    private View codeIncludeContent;
    private View passIncludeContent;
    /**
     * Enabled state of the login button for whichever tab is hidden, saved when the user leaves
     * that tab and restored on return.
     */
    private boolean codeLoginBtnStatus = false;
    private boolean passLoginBtnStatus = false;
    /**
     * Set while the timer runs so the phone watcher leaves the get-code button disabled until
     * onFinish.
     */
    private boolean isCountDown = false; //是否正在倒计时
    /**
     * Kept in a field so onDestroy can cancel a running timer.
     */
    private CountDownTimer countdown;
    private View mAgreementCheckPart;
    private ImageView mAgreementCheckImg;
    /**
     * Once true, checkIsCheckAgreement skips the consent dialog and runs the requested login
     * directly.
     */
    private boolean isCheckAgreement = false; //是否同意协议
    private QqLoginHelp qqLoginHelp;
    private WeChatLoginHelp weChatLoginHelp;
    public OneKeyLogin oneKeyLogin;

    /**
     * Static, so it is shared by every instance of this activity; onResume passes it to
     * initLoginResult, which logs only when it holds a LOGIN_CODE entry.
     */
    private static Bundle savedLoginState = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, and initView has to come before
        // every init method below, because each of them uses the view fields.
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        setContentView(R.layout.activity_login);

        initView();
        // Both fields start empty and watchers fire only on edits, so the initial disabled state
        // has to be set by hand here.
        mLoginBtn.setEnabled(false); //设置登录按钮灰色状态
        mGetCodeBtn.setEnabled(false); //设置获取验证码按钮灰色状态

        Utils.checkPermission(this);
        initChangeMenu(); //切换登录方式
        initAgreement(); //初始化用户协议、隐私政策、单项承诺书
        showPassPlaintext(); //显示密码输入明文
        getCode(); //获取验证码
        checkoutMobile(); //检测手机号码格式
        checkoutCode(); //检测验证码格式是否为6位
        checkoutPassMobile(); //检测手机号是否符合规范(密码登录)
        checkoutPassPass(); //检测密码是否符合规范

        // Kept public and created with this activity; the one-key login option later calls
        // startLogin on it.
        oneKeyLogin = new OneKeyLogin(this);
        oneKeyLogin.init(this);
        mLoginBtn.setOnClickListener(this); //登录按钮
        mMobileLoginBtn.setOnClickListener(this); //一键登录按钮
        mAgreementCheckPart.setOnClickListener(this); // 协议选项按钮

        // Shared instance bound to this activity, and onActivityResult forwards results to it.
        qqLoginHelp = QqLoginHelp.getInstance();
        qqLoginHelp.init(this);
        findViewById(R.id.qq_login_btn).setOnClickListener(this); //QQ登录按钮


        weChatLoginHelp = new WeChatLoginHelp(this);
        weChatLoginHelp.init();
        findViewById(R.id.weixin_login_btn).setOnClickListener(this); //微信登录按钮

    }

    /**
     * 初始化控件
     */
    public void initView() {
        // Each cast assumes activity_login declares a view with that id and of that type; a
        // mismatch throws ClassCastException when the screen opens.
        mChangeMenuCode = (TextView) findViewById(R.id.changeMenuCode);
        mChangeMenuPass = (TextView) findViewById(R.id.changeMenuPass);
        mainCheckPart = (FlexboxLayout) findViewById(R.id.mainCheckPart);
        codeIncludeContent = (View) findViewById(R.id.codeIncludeContent);
        passIncludeContent = (View) findViewById(R.id.passIncludeContent);
        mUserAgreement = (LinearLayout) findViewById(R.id.userAgreement);
        mPrivacySettings = (LinearLayout) findViewById(R.id.privacySettings);
        mSingleCommitment = (LinearLayout) findViewById(R.id.singleCommitment);
        mLoginBtn = (Button) findViewById(R.id.loginbtn);
        mPassPhoneText = (EditText) findViewById(R.id.passPhoneText);
        mCodePhoneText = (EditText) findViewById(R.id.codePhoneText);
        mPassTextEdit = (EditText) findViewById(R.id.passText);
        mCodeTextEdit = (EditText) findViewById(R.id.codeText);
        mChangeMenuCodeLine = (View) findViewById(R.id.changeMenuCode_line);
        mChangeMenuPassLine = (View) findViewById(R.id.changeMenuPass_line);
        mPassEye = (ImageView) findViewById(R.id.pass_eye);
        mGetCodeBtn = (Button) findViewById(R.id.getCode);
        mMobileLoginBtn = (View) findViewById(R.id.mobile_login_btn);
        mAgreementCheckPart = (View) findViewById(R.id.agreement_check_part);
        mAgreementCheckImg = (ImageView) findViewById(R.id.agreement_check_img);
    }

    /**
     * 切换登录方式
     */
    public void initChangeMenu() {
        //选择验证码登录
        mChangeMenuCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "切换到验证码登陆");
                // Without this return, clicking the tab already shown would save the current tab's
                // button state into the other tab's slot and overwrite it.
                if (currentLoginType == 1)
                    return;
                currentLoginType = 1;
                // Saves the password tab's state before the button takes on the code tab's saved
                // state.
                passLoginBtnStatus = mLoginBtn.isEnabled(); //更改之前记录上次登录按钮点击状态
                mLoginBtn.setEnabled(codeLoginBtnStatus); //恢复验证码登录时的登录按钮状态
                codeIncludeContent.setVisibility(View.VISIBLE);
                passIncludeContent.setVisibility(View.GONE);
                // The inactive tab becomes 14sp, normal weight, with a fully transparent underline
                // (alpha 00); the active tab becomes 17sp, bold, with an accent underline.
                mChangeMenuPass.setTextSize(14);
                mChangeMenuPass.setTextColor(Color.parseColor("#ff6c928c"));
                mChangeMenuPass.setTypeface(mChangeMenuPass.getTypeface(), Typeface.NORMAL);
                mChangeMenuPassLine.setBackgroundColor(Color.parseColor("#00ffffff"));

                mChangeMenuCode.setTextSize(17);
                mChangeMenuCode.setTextColor(Color.parseColor("#ffff7580"));
                mChangeMenuCode.setTypeface(mChangeMenuCode.getTypeface(), Typeface.BOLD);
                mChangeMenuCodeLine.setBackgroundColor(Color.parseColor("#ffff7580"));

            }
        });
        //选择密码登录
        mChangeMenuPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "切换到密码登陆");
                if (currentLoginType == 2)
                    return;
                currentLoginType = 2;
                // Example: with a valid phone and a 6-digit code the button is enabled, so true is
                // saved here and passLoginBtnStatus (false at first) is restored; switching back
                // re-enables the button without any field being edited.
                codeLoginBtnStatus = mLoginBtn.isEnabled(); //更改之前记录上次登录按钮点击状态
                mLoginBtn.setEnabled(passLoginBtnStatus); //恢复密码登录时的登录按钮状态
                codeIncludeContent.setVisibility(View.GONE);
                passIncludeContent.setVisibility(View.VISIBLE);
                mChangeMenuCode.setTextSize(14);
                mChangeMenuCode.setTextColor(Color.parseColor("#ff6c928c"));
                mChangeMenuCode.setTypeface(mChangeMenuCode.getTypeface(), Typeface.NORMAL);
                mChangeMenuCodeLine.setBackgroundColor(Color.parseColor("#00ffffff"));

                mChangeMenuPass.setTextSize(17);
                mChangeMenuPass.setTextColor(Color.parseColor("#ffff7580"));
                mChangeMenuPass.setTypeface(mChangeMenuPass.getTypeface(), Typeface.BOLD);
                mChangeMenuPassLine.setBackgroundColor(Color.parseColor("#ffff7580"));

            }
        });

    }

    /**
     * 验证码登陆 - 检测手机号码格式
     */
    public void checkoutMobile() {

        mCodePhoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both values are trimmed, so surrounding spaces do not count toward the required
                // lengths.
                String phone = editable.toString().trim();
                String code = mCodeTextEdit.getText().toString().trim();

                // While the countdown runs, the timer owns the get-code button, so edits to the
                // phone field must not re-enable it.
                if (!isCountDown) {
                    // Only the length is checked: any 11 characters enable get-code, and there is
                    // no check on the digits.
                    if (phone.length() != 11) {
                        if (mGetCodeBtn.isEnabled()) {
                            mGetCodeBtn.setEnabled(false);
                        }
                    } else {
                        if (!mGetCodeBtn.isEnabled()) {
                            mGetCodeBtn.setEnabled(true);
                        }
                    }
                }

                // Each watcher fires only for its own field, so both watchers check both fields;
                // the code watcher below repeats this same rule.
                if (phone.length() != 11 || code.length() != 6) {
                    // The isEnabled checks prevent repeated setEnabled calls and log lines on
                    // every keystroke.
                    if (mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码不符合规范，登陆按钮不可点击");
                        mLoginBtn.setEnabled(false); //设置登录按钮灰色状态
                    }
                } else {
                    if (!mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码符合规范，登陆按钮可点击");
                        mLoginBtn.setEnabled(true); //设置登录按钮可点击状态
                    }
                }
            }
        });
    }

    /**
     *验证码登陆 - 检测验证码格式是否为6位
     */
    public void checkoutCode() {

        mCodeTextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = editable.toString().trim();
                String phone = mCodePhoneText.getText().toString().trim();

                // Example: phone 13800000000 (11) with code 12345 (5) keeps the button disabled;
                // typing a sixth digit fires this watcher and enables it.
                if ((phone.length() != 11 || code.length() != 6)) {
                    if (mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码不符合规范，登陆按钮不可点击");
                        mLoginBtn.setEnabled(false); //设置登录按钮灰色状态
                    }
                } else {
                    if (!mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和验证码符合规范，登陆按钮可点击");
                        mLoginBtn.setEnabled(true); //设置登录按钮可点击状态
                    }
                }
            }
        });
    }

    /**
     * 密码登陆 - 检测手机号是否符合规范
     */
    public void checkoutPassMobile() {

        mPassPhoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString().trim();
                String password = mPassTextEdit.getText().toString().trim();
                // A password passes with more than 5 trimmed characters: abc12 keeps the button
                // disabled, abc123 enables it. The password watcher below uses the same rule.
                if (phone.length() != 11 || !(password.length() > 5)) {
                    if (mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和密码不符合规范，登陆按钮不可点击");
                        mLoginBtn.setEnabled(false); //设置登录按钮灰色状态
                    }
                } else {
                    if (!mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和密码符合规范，登陆按钮可点击");
                        mLoginBtn.setEnabled(true); //设置登录按钮可点击状态
                    }
                }
            }
        });
    }

    /**
     * 密码登陆 - 检测密码是否符合规范，字符串长度超过5个
     */
    public void checkoutPassPass() {

        mPassTextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = mPassPhoneText.getText().toString().trim();
                String password = editable.toString().trim();
                if (phone.length() != 11 || !(password.length() > 5)) {
                    if (mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和密码不符合规范，登陆按钮不可点击");
                        mLoginBtn.setEnabled(false); //设置登录按钮灰色状态
                    }
                } else {
                    if (!mLoginBtn.isEnabled()) {
                        Log.i(TAG, "手机号和密码符合规范，登陆按钮可点击");
                        mLoginBtn.setEnabled(true); //设置登录按钮可点击状态
                    }
                }
            }
        });

    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // The guard also stops a second timer from starting while one is already running.
        if (!mGetCodeBtn.isEnabled()) //按钮不可用直接返回
            return;
        mGetCodeBtn.setEnabled(false);
        Log.i(TAG, "开始倒计时");

        // Saves the button's label so onFinish can restore it after the countdown text replaced
        // it.
        final String oldString = mGetCodeBtn.getText().toString().trim();

        // Runs for 60000 ms in total with a tick every 1000 ms.
        countdown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so a tick with 45800 ms left shows 45s.
                mGetCodeBtn.setText(millisUntilFinished / 1000 + "s后重新发送");
                isCountDown = true;
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "倒计时结束");
                mGetCodeBtn.setText(oldString);
                // Re-enabled without checking the phone field; the next edit to that field
                // recomputes the state.
                mGetCodeBtn.setEnabled(true);
                isCountDown = false;
            }
        };
        countdown.start();

    }

    /**
     * 初始化协议 用户协议、隐私政策、单项承诺书
     */
    public void initAgreement() {
        // Each of the three rows opens WebViewActivity and passes the page to show in the url
        // extra.
        mUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "http://server.example:9999/user.html");
                intent.setClass(LoginActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });
        mPrivacySettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "http://server.example:9999/privacy.html");
                intent.setClass(LoginActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });
        mSingleCommitment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "http://server.example:9999/singleCommitment.html");
                intent.setClass(LoginActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 发送验证码到手机
     */
    public void getCode() {
        mGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the button is disabled the click does nothing, so no request is sent during a
                // countdown.
                if (!mGetCodeBtn.isEnabled())
                    return;
                Log.i(TAG, "开始获取验证码");
                // The loading dialog shown here is dismissed only inside onSuccess.
                showLoading();
                String phone = mCodePhoneText.getText().toString().trim();
                getApiIndex().getMobileCode(new SendPhoneCode(1, phone), new Http.apiCallback() {
                    @Override
                    public void onSuccess(String json) {
                        dismissLoading();
                        SendPhoneCode.res result = new Gson().fromJson(json, SendPhoneCode.res.class);
                        // The countdown starts only after onSuccess runs, not when the button is
                        // clicked.
                        startCountDown();
                    }
                });
            }
        });

    }

    /**
     * 密码输入框显示明文
     */
    public void showPassPlaintext() {
        mPassEye.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press-and-hold reveal: ACTION_DOWN shows the password, and releasing or
                // cancelling the touch masks it again.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPassEye.setImageResource(R.mipmap.icon_pass_eye_open);
                        mPassTextEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        // Changing the input type can move the cursor, so it is put back at the
                        // end of the text.
                        mPassTextEdit.setSelection(mPassTextEdit.getText().length());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        mPassEye.setImageResource(R.mipmap.icon_pass_eye_close);
                        // TYPE_CLASS_TEXT is combined with the password variation because the
                        // variation alone does not make a complete text input type.
                        mPassTextEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        mPassTextEdit.setSelection(mPassTextEdit.getText().length());
                        break;
                    default:
                        break;
                }
                // Returning true consumes ACTION_DOWN; without that the view would not receive the
                // later ACTION_UP or ACTION_CANCEL, and the password would stay visible.
                return true;
            }
        });
    }

    /**
     *  验证码登陆
     */
    public void codeLogin(){
        showLoading();
        String phone = mCodePhoneText.getText().toString().trim();
        String code = mCodeTextEdit.getText().toString().trim();

        CodeLogin codeLogin = new CodeLogin();
        // loginType is sent to the server and also passed on to SelectSexActivity for an
        // unregistered number.
        codeLogin.loginType = 2;
        codeLogin.phoneNumber = phone;
        codeLogin.verificationCode = code;

        getApiIndex().codeLogin(codeLogin, new Http.apiCallback() {
            @Override
            public void onSuccess(String json) {
                CodeLogin.res result = new Gson().fromJson(json, CodeLogin.res.class);
                // Assumes the response includes a data object; the flag decides between finishing
                // the login and the registration screen.
                boolean isRegistered = result.data.isRegistered;
                String token = result.data.token;
                if (isRegistered) { //已注册，走登录流程
                    // The token must be set before getUserInfo runs; on this path the loading
                    // dialog stays up and nothing here dismisses it.
                    getmTMUserInfo().setToken(token);
                    loginDataHelp loginDataHelp = new loginDataHelp(LoginActivity.this);
                    loginDataHelp.getUserInfo();
                } else {//去选择性别
                    // Only the unregistered path dismisses the loading dialog before it leaves
                    // this screen.
                    dismissLoading();
                    Intent intent = new Intent(LoginActivity.this, SelectSexActivity.class);
                    // The intent carries the same loginType and phone number that were sent in the
                    // request.
                    intent.putExtra("loginType", codeLogin.loginType);
                    intent.putExtra("mobilePhone", codeLogin.phoneNumber);
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * 密码登陆
     */
    public void passLogin(){
        showLoading();
        String phone = mPassPhoneText.getText().toString().trim();
        String password = mPassTextEdit.getText().toString().trim();

        final PassLogin passLogin = new PassLogin();
        passLogin.mobilePhone = phone;
        passLogin.password = password;

        getApiIndex().passLogin(passLogin, new Http.apiCallback() {
            @Override
            public void onSuccess(String json) {
                Log.i(TAG, "密码登陆");
                // Unlike codeLogin there is no registered or unregistered branch: the token is
                // always stored and user info is fetched.
                PassLogin.res passLogin = new Gson().fromJson(json,PassLogin.res.class);
                String token = passLogin.data.token;
                getmTMUserInfo().setToken(token);
                loginDataHelp loginDataHelp = new loginDataHelp(LoginActivity.this);
                loginDataHelp.getUserInfo();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity explicitly; the key event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 256:
                // Only the first result is checked; an empty grantResults array (a cancelled
                // request) counts as not granted.
                boolean isReadPhoneState = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!isReadPhoneState) {
                    ToastUtil.toastLongMessage("未全部授权，部分功能可能无法使用！");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to qqLoginHelp without filtering by request code.
        qqLoginHelp.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When any of the three login flags is set, a loading dialog is shown on return.
        if ( getmTMUserInfo().isLoginMobile()
                || getmTMUserInfo().isLoginQQ()
                ||  getmTMUserInfo().isLoginWeChat()
        ) {
            // A dialog that is already visible is left alone, so returning to the screen never
            // stacks a second one.
            if (mLoading == null || !mLoading.isShowing()) {
                mLoading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
                showLoading();
            }
        }


        // Always true, because the bundle is created where it is declared.
        if (savedLoginState != null) {
            initLoginResult(savedLoginState);
        }
    }


    private void initLoginResult(Bundle bundle) {
        // Example: a bundle without LOGIN_CODE gives -1562 and nothing is logged; a bundle with
        // code 0 is logged along with its content and operator.
        int code = bundle.getInt(LOGIN_CODE, LOGIN_CODE_UNSET);
        if (code != LOGIN_CODE_UNSET) {
            String content = bundle.getString(LOGIN_CONTENT);
            String operator = bundle.getString(LOGIN_OPERATOR);
            Log.i(TAG, "[" + code + "]" + "message=" + content + ", operator=" + operator);
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is already running and receives a new intent, that intent's extras go
        // through the same logging.
        if (intent.getExtras() != null) {
            initLoginResult(intent.getExtras());
        }
    }


    /**
     * 登录按钮
     */
    private void loginBtnAction(){
        // Guard so that a disabled button never starts a login.
        if (!mLoginBtn.isEnabled()) return ;
        checkIsCheckAgreement(new CheckoutAgreement() {
            @Override
            public void onSuccess() {
                // Which request is sent depends on the tab shown, not on which fields are filled
                // in.
                if (currentLoginType == 1){
                    codeLogin();
                }else if (currentLoginType == 2){
                    passLogin();
                }

            }
        });
    }

    /**
     * 一键登录
     */
    private void oneKeyLogin(){
        checkIsCheckAgreement(new CheckoutAgreement() {
            @Override
            public void onSuccess() {
                // Each third-party route below shows the loading dialog only after consent, just
                // before handing off to its helper.
                showLoading();
                oneKeyLogin.startLogin(false); //运营商手机号登录
            }
        });
    }

    /**
     * QQ登录
     */
    private void qqLogin(){
        checkIsCheckAgreement(new CheckoutAgreement() {
            @Override
            public void onSuccess() {
                showLoading();
                qqLoginHelp.login();
            }
        });
    }

    /**
     * 微信登录
     */
    private void weChatLogin(){
        checkIsCheckAgreement(new CheckoutAgreement() {
            @Override
            public void onSuccess() {
                showLoading();
                weChatLoginHelp.login();
            }
        });
    }

    /**
     * 检测是否同意协议
     */
    private void checkIsCheckAgreement(CheckoutAgreement checkoutAgreement){
        // Unchecked: cancel only closes the dialog. Confirm ticks the checkbox, sets the flag and
        // runs the action, so the user does not have to tap login again.
        if (!isCheckAgreement){
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setTitle("温馨提示")
                    .setMessage("亲爱的用户，感谢您信任并使用“TanMo”。\n依据相关法律法规，我们将在充分保障您的知情权且获得您的明确授权后收集、使用您的个人信息。请仔细阅读《用户协议》和《隐私协议》并确保您已全部了解相关您个人信息的使用规则。\n点击确认，代表您已知悉并同意政策的全部内容。")
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .addAction("取消",new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0,"确定",0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(final QMUIDialog dialog, int index) {
                            mAgreementCheckImg.setImageResource(R.drawable.umcsdk_check_image);
                            isCheckAgreement = true;
                            // The action runs before the dialog closes, so its loading dialog may
                            // appear while this dialog is still on screen.
                            checkoutAgreement.onSuccess();
                            dialog.dismiss();
                        }
                    }).create(R.style.QMUI_Dialog).show();
        }else {
            // Already agreed: the action runs straight away with no dialog.
            checkoutAgreement.onSuccess();
        }
    }


    @Override
    public void onClick(View v) {
        // One handler serves every view that setOnClickListener(this) was called on; other ids
        // fall through and are ignored.
        switch (v.getId()){
            case R.id.loginbtn:
                loginBtnAction();
                break;
            case R.id.agreement_check_part:
                // The checkbox toggles both the image and the flag, so unticking it brings the
                // consent dialog back for the next login.
                if (isCheckAgreement){
                    mAgreementCheckImg.setImageResource(R.drawable.umcsdk_uncheck_image);
                    isCheckAgreement = false;
                }else {
                    mAgreementCheckImg.setImageResource(R.drawable.umcsdk_check_image);
                    isCheckAgreement = true;
                }
                break;
            case R.id.mobile_login_btn:
                oneKeyLogin();
                break;
            case R.id.qq_login_btn:
                qqLogin();
                break;
            case R.id.weixin_login_btn:
                weChatLogin();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper references are cleared when the activity is destroyed.
        qqLoginHelp = null;
        weChatLoginHelp = null;
        // Cancelling stops onTick and onFinish from updating the button after the activity has
        // been destroyed.
        if (countdown != null) {
            countdown.cancel();
        }
    }

    /**
     * Callback that checkIsCheckAgreement runs only after the user has agreed, either earlier or
     * through the dialog's confirm button.
     */
    interface CheckoutAgreement{
        void onSuccess();
    }


}
