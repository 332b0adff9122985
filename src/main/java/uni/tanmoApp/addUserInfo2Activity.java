/*
 * Second sign-up step. It collects a self-introduction, annual salary, marital status, expected
 * marriage time and height, then submits them with the fields and photo passed in the launching
 * Intent. The activity is the TextWatcher for every input, so the submit button is enabled only
 * while all five are filled. Submitting starts a chain of callbacks: the profile upload stores a
 * token, then getUserInfo runs, then getUserSig uses its usercode, then loginTIM uses the
 * signature and on success opens HomeActivity. A loading indicator covers the whole chain, and
 * dismissing it also resets the stored login-method flags.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.Profile;
import android.bignerdranch.tanmoapi.model.UserSig;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.xuan.xvolleyutil.model.FormFile;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import uni.tanmoApp.util.BaseActivity;

/**
 * Implements TextWatcher so one set of callbacks serves the text box and all four selection
 * labels; only afterTextChanged does any work.
 */
public class addUserInfo2Activity extends BaseActivity implements TextWatcher{
    /**
     * 定义TAG
     */
    private static final String TAG = "addUserInfo2Activity";
    /**
     * 声明实例对象
     * */
    private UserInfo mTMUserInfo;

    /**
     * 声明组件
     * */
    private ImageView mBackIcon;
    private EditText mAboutUser;
    private View mAnnualSalaryGroup;
    private TextView mAnnualSalaryText; // 年收入
    /**
     * Selection indexes are 1-based: 0 means nothing picked yet, and picking array position which
     * stores which + 1, so choosing "11~15万" (position 1) stores 2; the stored value is sent as-is
     * in the profile.
     */
    private int mAnnualSalaryIndex = 0;
    final String[] annualSalaryStrAry = new String[]{"2~10万","11~15万","16~30万","31~50万","51~100万","100万+"};
    private View mMarriage;
    private TextView mMarriageText;
    private int mMarriageIndex = 0;
    /**
     * Same 1-based storage as the salary list, so picking 离异 (position 1) stores 2.
     */
    final String[] mMarriageStrAry = new String[]{"未婚","离异","丧偶"};
    private View mTimeOfMarriage;
    private TextView mTimeOfMarriageText;
    private int mTimeOfMarriageIndex = 0;
    /**
     * Picking 半年内 (position 0) stores 1, so 0 stays free to mean unset.
     */
    final String[] timeOfMarriageStrAry = new String[]{"半年内","一年内","两年内"};
    private View mHeight;
    private TextView mHeightText;
    /**
     * Holds the picked height item with its last two characters cut off; "0" means not chosen, and
     * afterTextChanged parses it with Integer.parseInt.
     */
    private String mHeightInt = "0";


    /**
     * Submit button; it starts disabled and afterTextChanged switches it on and off.
     */
    protected QMUIRoundButton mLoginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_user_info2);

        mTMUserInfo = UserInfo.getInstance();

        mBackIcon = (ImageView)findViewById(R.id.back_icon);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //简介
        mAboutUser = (EditText)findViewById(R.id.about_user);
        // Every input registers this activity as its watcher, so any change re-runs the
        // completeness check in afterTextChanged; for the picked fields that change comes from
        // setText in the dialog callbacks.
        mAboutUser.addTextChangedListener(this);

        //年收入
        mAnnualSalaryGroup = (View)findViewById(R.id.annualSalaryGroup);
        mAnnualSalaryText = (TextView)findViewById(R.id.annual_salary_text);
        mAnnualSalaryText.addTextChangedListener(this);
        mAnnualSalaryGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new QMUIDialog.CheckableDialogBuilder(addUserInfo2Activity.this)
                        .setTitle("请选择您的年收入：")
                        .setCheckedIndex(mAnnualSalaryIndex - 1)
                        .addItems(annualSalaryStrAry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index must be set before setText, because setText fires
                                // afterTextChanged, which reads the index; the reverse order would
                                // leave the button state one pick behind.
                                mAnnualSalaryIndex = which + 1;
                                mAnnualSalaryText.setText(annualSalaryStrAry[which]);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        //婚姻
        mMarriage = (View)findViewById(R.id.marriage);
        mMarriageText = (TextView)findViewById(R.id.marriage_text);
        mMarriageText.addTextChangedListener(this);
        mMarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new QMUIDialog.CheckableDialogBuilder(addUserInfo2Activity.this)
                        .setTitle("请选择您现阶段的婚姻状况：")
                        .setCheckedIndex(mMarriageIndex - 1)
                        .addItems(mMarriageStrAry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mMarriageIndex = which + 1;
                                mMarriageText.setText(mMarriageStrAry[which]);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        //期望结婚时间
        mTimeOfMarriage = (View)findViewById(R.id.timeOfMarriage);
        mTimeOfMarriageText = (TextView)findViewById(R.id.time_of_marriage_text);
        mTimeOfMarriageText.addTextChangedListener(this);
        mTimeOfMarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new QMUIDialog.CheckableDialogBuilder(addUserInfo2Activity.this)
                        .setTitle("请选择您的期望结婚时间：")
                        .setCheckedIndex(mTimeOfMarriageIndex - 1)
                        .addItems(timeOfMarriageStrAry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTimeOfMarriageIndex = which + 1;
                                mTimeOfMarriageText.setText(timeOfMarriageStrAry[which]);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        //身高
        mHeight = (View)findViewById(R.id.height);
        mHeightText = (TextView)findViewById(R.id.height_text);
        mHeightText.addTextChangedListener(this);
        mHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is rebuilt on each tap over heightItems and opens at position 25 via
                // setSelectOptions.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(addUserInfo2Activity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = heightItems.size() > 0 ? (String) heightItems.get(options1) : "";
                        // Only options1 is used because the picker has one level; cutting the last
                        // two characters keeps the leading part, e.g. a five-character item leaves
                        // its first three, and this must be assigned before setText fires the
                        // watcher.
                        mHeightInt = tx.substring(0,tx.length() - 2);
                        mHeightText.setText(tx);
                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setSelectOptions(25)
                        .setTitleText("请选择您的身高")
                        .setContentTextSize(20)
                        .build();
                pvOptions.setPicker(heightItems);
                pvOptions.show();
            }
        });

        mLoginBtn = (QMUIRoundButton) findViewById(R.id.addUserInfoToIndexBtn);
        // Stays disabled until afterTextChanged sees all five inputs present.
        mLoginBtn.setEnabled(false);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Profile param = new Profile();
                // The loading indicator shown here is dismissed only in loginTIM's callbacks, at
                // the end of the request chain.
                showLoading();
                Intent intent0 = getIntent();
                param.nickName = intent0.getStringExtra("nickName");
                // Missing extras fall back to defaults: 1 for sex and 0 for loginType; missing
                // string extras come back as null.
                param.sex = intent0.getIntExtra("sex",1);
                param.birthday = intent0.getStringExtra("birthday");
                param.hometownProvinceId = intent0.getStringExtra("hometownProvinceId");
                param.hometownCityId = intent0.getStringExtra("hometownCityId");
                param.livingplaceProvinceId = intent0.getStringExtra("livingplaceProvinceId");
                param.livingplaceCityId = intent0.getStringExtra("livingplaceCityId");
                param.mobilePhone = intent0.getStringExtra("mobilePhone");
                param.openId = intent0.getStringExtra("openId");
                param.uniodId = intent0.getStringExtra("unionid");
                // The introduction is trimmed before sending, matching the trimmed check that
                // enables the button.
                param.aboutUser = mAboutUser.getText().toString().trim();
                param.annualSalary = mAnnualSalaryIndex;
                param.maritalStatus = mMarriageIndex;
                param.planMarriedTime = mTimeOfMarriageIndex;
                param.userHeight = mHeightInt;
                param.invitationCode = intent0.getStringExtra("kolId");
                int loginType = intent0.getIntExtra("loginType",0);
                // Only login types 3 and 4 are sent; for any other value, including the default 0,
                // the field name is added to param.__ignore instead.
                if (loginType == 3 || loginType == 4) {
                    param.loginType = loginType; //Intent传过来是什么类型就是什么类型
                }
                else {
                    param.__ignore.add("loginType");
                }

                String filename = intent0.getStringExtra("fileName");
                String fileto = intent0.getStringExtra("filePath");
                List<FormFile> files = new ArrayList<FormFile>();
                // The photo goes as a single multipart file named profilePhotoFile, with the name
                // and path taken from the Intent and the type fixed to image/jpeg.
                files.add(new FormFile("profilePhotoFile",filename,fileto,"image/jpeg"));
                getApiIndex().profile(param, files, new Http.apiCallback() {

                    @Override
                    public void onSuccess(String result) {
                        Log.i(TAG, "提交用户信息"+result);
                        Profile.res resProfile = new Gson().fromJson(result,Profile.res.class);
                        //存储Token 为获取Userinfo做准备
                        String token = resProfile.data.token;
                        mTMUserInfo.setToken(token);
                        // Continues the chain once the token is stored; nothing else happens in
                        // this callback.
                        getUserInfo();
                    }
                });
            }
        });

    }

    /**
     * 监听内容输入框的变化，实现登录按钮使能开关
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // All five must hold: a non-blank introduction, three indexes above 0 and a height that
        // parses to a positive int. The isEnabled checks limit the log and setEnabled calls to
        // real state changes.
        if (mAboutUser.getText().toString().trim().length() > 0
                && mAnnualSalaryIndex > 0
                && mMarriageIndex > 0
                && mTimeOfMarriageIndex > 0
                && Integer.parseInt(mHeightInt) > 0) {
            if (!mLoginBtn.isEnabled()) {
                Log.i(TAG, "简介，年薪，婚姻，期望结婚时间，身高不为空，登陆按钮可点击");
                mLoginBtn.setEnabled(true);
            }
        }
        else {
            if (mLoginBtn.isEnabled()) {
                Log.i(TAG, "简介，年薪，婚姻，期望结婚时间，身高不为空，登陆按钮不可点击");
                mLoginBtn.setEnabled(false);
            }
        }


    }
    /**
     * 输入框接口，未使用
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
    /**
     * 输入框接口，未使用
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Sends an empty request model, stores the whole parsed response in the shared UserInfo
     * singleton, and passes its usercode on to getUserSig.
     */
    public void getUserInfo() {
        final android.bignerdranch.tanmoapi.model.UserInfo userInfo = new android.bignerdranch.tanmoapi.model.UserInfo();
        getApiIndex().getUserInfo(userInfo, new Http.apiCallback() {
            @Override
            public void onSuccess(String result) {
                android.bignerdranch.tanmoapi.model.UserInfo.res resUserInfo = new Gson().fromJson(result, android.bignerdranch.tanmoapi.model.UserInfo.res.class);
                // This usercode becomes both the IM user id and the id recorded in getUserSig.
                String usercode = resUserInfo.data.usercode;
                Log.i(TAG,"获取到用户UserCode = " + usercode);

                //往全局UserInfo对象里堆内容
                mTMUserInfo.setUserInfo(resUserInfo);

                getUserSig(usercode);
            }
        });
    }

    /**
     * Requests a signature for userCode, records it with the id, then hands both to loginTIM;
     * userCode is final so the anonymous callback can read it.
     */
    public void getUserSig(final String userCode) {
        final UserSig userSig = new UserSig();
        userSig.userId = userCode;
        getApiIndex().getUserSig(userSig, new Http.apiCallback() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG,"---" + result);
                UserSig.res resUserSig = new Gson().fromJson(result, UserSig.res.class);

                // The signature and id are recorded first, then used directly for the IM login
                // below.
                mUserInfo.setUserSig(resUserSig.data);
                mUserInfo.setUserId(userCode);
                //至此，UserInfo属性与Api属性同步完毕

                //用UserCode和UserSig登录Im,正常到此为止
                loginTIM(userCode,resUserSig.data);
            }
        });
    }

    /**
     * Logs in to the IM kit with the usercode and signature. Both outcomes dismiss the loading
     * indicator first, which also clears the login-method flags. Failure shows a long toast with
     * the error code and message, and success opens HomeActivity with null as its second argument.
     */
    public void loginTIM(final String userId, String userSig) {
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                ((BaseActivity)addUserInfo2Activity.this).dismissLoading();
                // The toast is posted with runOnUiThread so it appears on the main thread whatever
                // thread delivers the error.
                addUserInfo2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                    }
                });

            }

            @Override
            public void onSuccess(Object data) {
                ((BaseActivity)addUserInfo2Activity.this).dismissLoading();
                HomeActivity.jumpActivity(addUserInfo2Activity.this,null);
            }
        });
    }

    /**
     * Each dismissal, on IM login success or failure alike, also resets the mobile, QQ and WeChat
     * login flags on the shared UserInfo.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();

        mTMUserInfo.setLoginMobile(false);
        mTMUserInfo.setLoginQQ(false);
        mTMUserInfo.setLoginWeChat(false);
    }
}
