/*
 * Collects the first half of a new user's profile: a cropped photo, nickname, sex, birthday,
 * hometown, living place and an invitation code. Photo capture runs from a bottom sheet through
 * takePhoto or pickImage, then a crop step, and the result is shown in onActivityResult. The
 * activity is the shared TextWatcher for the four text fields, and both typing and a finished crop
 * re-run isLoginBtnEnabled, which gates the next button. toAddUserInfo2 forwards the values and
 * the incoming extras to addUserInfo2Activity. A separate chain, subForm → getUserInfo →
 * getUserSig → loginTIM, starts each step from the previous request's success callback and ends on
 * HomeActivity.
 */
package uni.tanmoApp;

import android.app.Activity;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.Profile;
import android.bignerdranch.tanmoapi.model.UserInfo;
import android.bignerdranch.tanmoapi.model.UserSig;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.soundcloud.android.crop.Crop;
import com.study.xuan.xvolleyutil.model.FormFile;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.BottomSheetClick;
import uni.tanmoApp.util.Utils;

/**
 * Step one of profile entry. Going on needs a cropped photo file plus non-empty nickname,
 * birthday, hometown and current address, which step two (addUserInfo2Activity) submits.
 */
public class addUserInfo1Activity extends BaseActivity implements BottomSheetClick, TextWatcher {
    public  static final String TAG = "addUserInfo1Activity";

    protected QMUIRadiusImageView mAddUserInfoPhoto;
    protected EditText mAddUserInfoName;
    protected EditText mAddUserInfoBirthday;
    protected EditText mAddUserInfoHometown;
    protected EditText mAddUserInfoCurAddress;
    protected View mAddUserInfoSelectBtnMan;
    protected View mAddUserInfoSelectBtnManSel;
    protected View mAddUserInfoSelectBtnWomen;
    protected View mAddUserInfoSelectBtnWomenSel;
    protected QMUIRoundButton mLoginBtn;

    /**
     * 1 means man and 0 means woman, as set by the two sex click handlers; onCreate then replaces
     * this default by clicking the button matching the incoming "sex" extra.
     */
    protected int mSex = 1;
    /**
     * Province and city ids chosen in the two pickers; they stay 0 until a pick and fall back to 0
     * when the picker lists are empty.
     */
    protected int homeTownProvinceId;
    protected int homeTownCityId;
    protected int curAddressProvinceId;
    /**
     * Holds the living-place city id, which is sent as livingplaceCityId.
     */
    protected int curAddresshomeTownCityId;

    private TextView mKolId;
    private ImageView mBackIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_info1);

        // 清除上一次的缓存照片
        if (mDestination != null) {
            // Removing the old crop file matters because isLoginBtnEnabled checks that the file
            // exists on disk, so a leftover crop could otherwise count as a photo.
            Utils.deleteSingleFile(mDestination.getPath());
        }

        mBackIcon = findViewById(R.id.back_icon);
        // The back icon only finishes this screen, and nothing entered here is kept.
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //头像
        mAddUserInfoPhoto = findViewById(R.id.addUserInfoPhoto);
        mAddUserInfoPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The array order fixes the sheet positions: 0 is the camera and 1 is the album,
                // matching the switch in BottomSheetClick.
                String[] btnClassNames = new String[]{
                        "拍摄",
                        "从手机相册选择"
                };

                openBottomSheet(btnClassNames);
            }
        });

        //昵称
        mAddUserInfoName = findViewById(R.id.addUserInfoName);
        // Every edit of the nickname re-runs isLoginBtnEnabled through afterTextChanged.
        mAddUserInfoName.addTextChangedListener(this);

        //男性选择
        mAddUserInfoSelectBtnManSel = findViewById(R.id.addUserInfoSelectBtnManSel);
        mAddUserInfoSelectBtnMan = findViewById(R.id.addUserInfoSelectBtnMan);
        mAddUserInfoSelectBtnMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler also swaps the visibility of both button pairs, so exactly one of
                // the two selected views shows.
                mSex = 1;
                mAddUserInfoSelectBtnMan.setVisibility(View.GONE);
                mAddUserInfoSelectBtnManSel.setVisibility(View.VISIBLE);
                mAddUserInfoSelectBtnWomen.setVisibility(View.VISIBLE);
                mAddUserInfoSelectBtnWomenSel.setVisibility(View.GONE);
            }
        });

        //女性选择
        mAddUserInfoSelectBtnWomenSel = findViewById(R.id.addUserInfoSelectBtnWomenSel);
        mAddUserInfoSelectBtnWomen = findViewById(R.id.addUserInfoSelectBtnWomen);
        mAddUserInfoSelectBtnWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSex = 0;
                mAddUserInfoSelectBtnMan.setVisibility(View.VISIBLE);
                mAddUserInfoSelectBtnManSel.setVisibility(View.GONE);
                mAddUserInfoSelectBtnWomen.setVisibility(View.GONE);
                mAddUserInfoSelectBtnWomenSel.setVisibility(View.VISIBLE);
            }
        });
        // 显示选择性别页选的性别
        (getIntent().getIntExtra("sex", 1) == 0 ? mAddUserInfoSelectBtnWomen : mAddUserInfoSelectBtnMan).performClick();

        //生日
        mAddUserInfoBirthday = findViewById(R.id.addUserInfoBirthday);
        // The watcher also fires when the date picker calls setText, so picking a date alone can
        // enable the next button.
        mAddUserInfoBirthday.addTextChangedListener(this);
        mAddUserInfoBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar selectedDate = Calendar.getInstance();
                // Calendar months are zero-based and 07 is the literal 7, so the picker opens on 6
                // August 2000.
                selectedDate.set(2000, 07, 06);

                Calendar minDate = Calendar.getInstance();
                minDate.set(1920, 0, 1);

                // maxDate is the current moment, so no future birthday can be chosen; the earliest
                // is 1 January 1920.
                Calendar maxDate = Calendar.getInstance();

                TimePickerView pvTime = new TimePickerBuilder(addUserInfo1Activity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A pick of 6 August 2000 becomes the text "2000-08-06", which is later
                        // sent as the "birthday" extra.
                        String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        mAddUserInfoBirthday.setText(time);
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setRangDate(minDate, maxDate)
                        .setDate(selectedDate)
                        .build();

                pvTime.show();
            }
        });

        //家乡
        mAddUserInfoHometown = findViewById(R.id.addUserInfoHometown);
        mAddUserInfoHometown.addTextChangedListener(this);
        mAddUserInfoHometown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(addUserInfo1Activity.this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = (options1Items.size() > 0 ? options1Items.get(options1).getProvince_name() : "") +
                                (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2).getCity_name() : "");

                        // setText triggers the shared watcher, so a hometown pick can enable the
                        // next button.
                        mAddUserInfoHometown.setText(tx);

                        // The ids must be numeric strings for parseInt. The guards cover a
                        // province with no cities: the text is then only the province name, and
                        // the city id becomes 0.
                        homeTownProvinceId = Integer.parseInt(options1Items.size() > 0 ? options1Items.get(options1).getProvince_id() : "0");
                        homeTownCityId = Integer.parseInt(options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2).getCity_id() : "0");
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setTitleText("城市选择")
                        .setContentTextSize(20)
                        .build();
                // This is a two-level picker: options2Items holds one city list per province,
                // indexed by the same position as options1Items.
                pvOptions.setPicker(options1Items, options2Items);//二级选择器
                pvOptions.show();
            }
        });

        //现居地
        mAddUserInfoCurAddress = findViewById(R.id.addUserInfoCurAddress);
        mAddUserInfoCurAddress.addTextChangedListener(this);
        mAddUserInfoCurAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(addUserInfo1Activity.this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = (options1Items.size() > 0 ? options1Items.get(options1).getProvince_name() : "") +
                                (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2).getCity_name() : "");

                        // Setting the text runs the watcher, as it does for the hometown.
                        mAddUserInfoCurAddress.setText(tx);

                        // These are the same lookup and fallbacks as the hometown picker, but they
                        // fill the living-place ids.
                        curAddressProvinceId = Integer.parseInt(options1Items.size() > 0 ? options1Items.get(options1).getProvince_id() : "0");
                        curAddresshomeTownCityId = Integer.parseInt(options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2).getCity_id() : "0");
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setTitleText("城市选择")
                        .setContentTextSize(20)
                        .build();
                pvOptions.setPicker(options1Items, options2Items);//二级选择器
                pvOptions.show();
            }
        });

        //推广id kol id
        mKolId = findViewById(R.id.kol_id);

        //登录按钮
        mLoginBtn = findViewById(R.id.addUserInfoTo2Btn);
        // Stays disabled until isLoginBtnEnabled sees every required input, so toAddUserInfo2 can
        // rely on mDestination being set.
        mLoginBtn.setEnabled(false);
        // The button calls only toAddUserInfo2; the profile is submitted on the next screen.
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAddUserInfo2();
            }
        });
    }

    // 带着本页资料进入完善资料第二步，资料在第二步提交
    private void toAddUserInfo2() {
        // The ids are sent as strings through + "", so an unpicked id goes out as "0". The photo
        // goes as a fixed name plus mDestination's path, and this relies on the button gating to
        // ensure mDestination is set.
        Intent intent = new Intent(this, addUserInfo2Activity.class);
        // The incoming extras are copied first, so the putExtra calls below overwrite any with the
        // same key, such as "sex" from the earlier screen.
        intent.putExtras(getIntent()); // mobilePhone, openId, unionid, loginType
        intent.putExtra("nickName", mAddUserInfoName.getText().toString().trim());
        intent.putExtra("sex", mSex);
        intent.putExtra("birthday", mAddUserInfoBirthday.getText().toString().trim());
        intent.putExtra("hometownProvinceId", homeTownProvinceId + "");
        intent.putExtra("hometownCityId", homeTownCityId + "");
        intent.putExtra("livingplaceProvinceId", curAddressProvinceId + "");
        intent.putExtra("livingplaceCityId", curAddresshomeTownCityId + "");
        intent.putExtra("kolId", mKolId.getText().toString().trim());
        intent.putExtra("fileName", "cropImage.jpeg");
        intent.putExtra("filePath", mDestination.getPath());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick, shot or crop leaves the photo and button
        // state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A picked gallery image goes to cropping through its content Uri.
                case Crop.REQUEST_PICK://图片选择完成
                    if (resultCode == Activity.RESULT_OK) {
                        //显示图片
                        startCropActivity(data.getData());
                    }
                    break;

                case 1://图片拍照完成
                    // The camera result is read from the file at mTempPhotoPath, not from the
                    // returned intent.
                    startCropActivity(Uri.fromFile(new File(mTempPhotoPath)));
                    break;

                case Crop.REQUEST_CROP://图片裁剪完成
                    if (resultCode == Activity.RESULT_OK) {
                        Bitmap bitmap;
                        try {
                            // The crop writes its output to mDestination, so the preview is loaded
                            // from there. The button is re-checked here because a new photo does
                            // not trigger the text watcher. On IOException the trace is only
                            // printed and the sheet stays open.
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mDestination);

                            mAddUserInfoPhoto.setImageBitmap(bitmap);
                            isLoginBtnEnabled();
                            closeBottomSheet();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED. Request 101
        // leads to the album and 102 to the camera.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            if (requestCode == 101) {//从手机相册选择
                pickImage();

            } else if (requestCode == 102) {//拍摄
                takePhoto();
            }
        }
    }

    @Override
    public void BottomSheetClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        // The positions follow the order of the option array built in the photo click handler.
        switch (position) {
            case 0://拍摄
                takePhoto();
                break;

            case 1://相册
                pickImage();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void afterTextChanged(Editable editable) {
        // This one callback serves all four fields, so any change recomputes the whole button
        // state.
        isLoginBtnEnabled();
    }

    //检测用户登录按钮是否可使用
    private void isLoginBtnEnabled() {
        // A path alone is not enough; the cropped file must exist on disk for the photo to count.
        boolean isImageFileSuc = mDestination != null && Utils.fileIsExists(mDestination.getPath());
        String nickName = mAddUserInfoName.getText().toString().trim();
        String birthday = mAddUserInfoBirthday.getText().toString().trim();
        String hometown = mAddUserInfoHometown.getText().toString().trim();
        String livingplace = mAddUserInfoCurAddress.getText().toString().trim();

        // The fields are trimmed, so whitespace-only input counts as empty. The isEnabled checks
        // make the method change state and log only when the button actually flips.
        if (!isImageFileSuc || nickName.length() <= 0 || birthday.length() <= 0 || hometown.length() <= 0 || livingplace.length() <= 0 || mDestination == null) {//如登录按钮可以点击，就禁用
            if (mLoginBtn.isEnabled()) {
                Log.i(TAG, "昵称，生日，家乡，现居地，头像不规范，登陆按钮不可点击");

                mLoginBtn.setEnabled(false);
            }
        } else {//如否则启用登录按钮
            if (!mLoginBtn.isEnabled()) {
                Log.i(TAG, "昵称，生日，家乡，现居地，头像不为空，登陆按钮可点击");

                mLoginBtn.setEnabled(true);
            }
        }
    }

    // 提交表单
    private void subForm() {
        // The loading indicator is dismissed only inside loginTIM's callbacks at the end of the
        // chain.
        showLoading();

        //资料数据
        Profile profile = new Profile();
        profile.nickName = mAddUserInfoName.getText().toString().trim();
        profile.sex = mSex;
        profile.birthday = mAddUserInfoBirthday.getText().toString().trim();
        profile.hometownProvinceId = homeTownProvinceId + ""; //籍贯省份 id
        profile.hometownCityId = homeTownCityId + ""; //籍贯城市 id
        profile.livingplaceProvinceId = curAddressProvinceId + ""; //居住地省份 id
        profile.livingplaceCityId = curAddresshomeTownCityId + ""; //居住地城市 id
        profile.mobilePhone = getIntent().getStringExtra("mobilePhone");//手机号码
        profile.openId = getIntent().getStringExtra("openId");
        profile.uniodId = getIntent().getStringExtra("unionid");
        profile.invitationCode = mKolId.getText().toString().trim();

        // Only login types 3 and 4 are set on the profile; for any other value, including the
        // default 0, "loginType" is added to profile.__ignore instead.
        int loginType = getIntent().getIntExtra("loginType", 0);
        if(loginType == 3 || loginType == 4) {
            profile.loginType = loginType;
        } else {
            profile.__ignore.add("loginType");
        }

        String filePath = mDestination.getPath();
        List<FormFile> formFiles = new ArrayList<>();
        // The photo is sent as the form field profilePhotoFile, under the same fixed file name
        // that toAddUserInfo2 passes on.
        formFiles.add(new FormFile("profilePhotoFile", "cropImage.jpeg", filePath, "image/jpeg"));

        getApiIndex().profile(profile, formFiles, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "提交用户信息" + response);
                Gson gson = new Gson();
                Profile.res res = gson.fromJson(response, Profile.res.class);
                String token = res.data.token;

                // The token is stored before getUserInfo is called, and that order is kept by
                // calling it from this success callback.
                mTMUserInfo.setToken(token);

                getUserInfo();
            }
        });
    }


    // 获取用户信息
    public void getUserInfo() {
        UserInfo userInfo = new UserInfo();

        getApiIndex().getUserInfo(userInfo, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                final UserInfo.res res = gson.fromJson(response, UserInfo.res.class);
                // The usercode becomes the user id for the signature request.
                final String usercode = res.data.usercode;

                Log.i(TAG, "获取到用户UserCode = " + usercode);

                mTMUserInfo.setUserInfo(res);

                getUserSig(usercode);
            }
        });
    }

    // 获取腾讯im sign
    public void getUserSig(final String userCode) {
        UserSig user = new UserSig();
        // The request carries only the usercode as userId.
        user.userId = userCode;

        getApiIndex().getUserSig(user, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {

                Log.i(TAG, "---" + response);
                Gson gson = new Gson();
                UserSig.res res = gson.fromJson(response, UserSig.res.class);

                // The signature and user id are stored before logging in with the same values.
                mUserInfo.setUserSig(res.data);
                mUserInfo.setUserId(userCode);

                loginTIM(userCode, res.data);
            }
        });
    }


    //腾讯IM登录
    public void loginTIM(String id, String im_sig) {
        // On error the loading indicator is dismissed and a toast with the code and description is
        // posted through runOnUiThread. On success the app jumps to HomeActivity with a null
        // argument.
        TUIKit.login(id, im_sig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                dismissLoading();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("登录失败, errCode = " + code + ", errInfo = " + desc);
                    }
                });

            }

            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                HomeActivity.jumpActivity(addUserInfo1Activity.this, null);
            }
        });
    }
}
