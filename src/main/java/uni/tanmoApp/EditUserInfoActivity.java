/*
 * Lets the user edit their profile: nickname, avatar, album photos, bio, salary, marital status,
 * planned marriage time, height, hometown, current city and interest tags. jumpActivity first
 * fetches the profile and then the full interest catalog, and places both in the Intent before
 * starting the screen. initData unpacks them into the views and into the numeric fields and
 * allSelectInterest. Dialogs, pickers and tag clicks change those same fields. The submit button
 * uploads any newly added album photos first; userInfoProfileUpdate then sends the fields and any
 * new avatar file, posts an update event and fetches the user info again.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.AlbumSignleAdd;
import android.bignerdranch.tanmoapi.model.AlbumSignleRemove;
import android.bignerdranch.tanmoapi.model.AllInterests;
import android.bignerdranch.tanmoapi.model.UserInfo;
import android.bignerdranch.tanmoapi.model.UserInfoProfile;
import android.bignerdranch.tanmoapi.model.UserInfoProfileUpdate;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.soundcloud.android.crop.Crop;
import com.study.xuan.xvolleyutil.model.FormFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.github.com.widget.PhotoContents;
import razerdp.github.com.widget.layoutmanager.NineGridLayoutManager;

import uni.tanmoApp.adapter.SelectPhotoAdapter;
import uni.tanmoApp.bean.provinceJsonBean;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.BottomSheetClick;
import uni.tanmoApp.util.JumpParam;

/**
 * Edit-profile screen that also receives the camera/album bottom-sheet choice through
 * BottomSheetClick. Its int fields store choices as 1-based indexes into the string arrays below,
 * with 0 meaning not set.
 */
public class EditUserInfoActivity extends BaseActivity implements BottomSheetClick {

    public static final String TAG = "EditUserInfoActivity";

    View mBackIcon;
    QMUIRadiusImageView2 photoImg;
    /**
     * Holds either the remote avatar address built in initData or a local path set after cropping.
     * userInfoProfileUpdate uploads the file only when it is not a remote address.
     */
    String photoImgPath;
    PhotoContents mAllAlbums;
    View mSelectHomeTownPart;
    TextView mHomeTownText;
    View mCurAddressPart;
    TextView mCurAddressText;
    View mAnnualSalaryGroup;
    TextView mAnnualSalaryText;
    View mEditNickName;
    TextView mEditNickNameText;
    View mBriefIntroduction;
    TextView mBriefIntroductionText;
    QMUIRoundButton mSubBtn;
    View mHeight;
    TextView mHeightText;
    View mTimeOfMarriage;
    TextView mTimeOfMarriageText;
    FlexboxLayout mInterestList;
    //页面跳转必要的参数
    private static final String USER_INFO = "user_info";
    private static final String ALL_INTERESTS = "all_interests";

    /**
     * Province and city ids come from the saved profile or from the city pickers. They stay 0 when
     * nothing was chosen or when the picker lists were empty, and 0 is then sent as "0".
     */
    int homeTownProvinceId;
    int homeTownCityId;
    int curAddressProvinceId;
    int curAddresshomeTownCityId;
    private String newAboutUser;
    /**
     * 1-based index into annualSalaryStrAry, where 0 means not set. For example, 3 shows "16~30万"
     * and pre-checks dialog row 2.
     */
    int annualSalaryNum;
    /**
     * 1-based index into timeOfMarriageStrAry, where 0 means not set.
     */
    int planMarriedTime;
    private TextView mMarriageText;
    private View mMarriage;
    /**
     * 1-based index into mMarriageStrAry. initData overwrites the starting value of 1 with the
     * value from the profile.
     */
    private int mMarriageIndex = 1;
    /**
     * Height in cm. The height picker's row index is mHeightNum - 140, so 170 selects row 30.
     */
    int mHeightNum;
    //结婚意向选择
    final String[] mMarriageStrAry = new String[]{"未婚", "离异", "丧偶"};
    //结婚时间选择
    final String[] timeOfMarriageStrAry = new String[]{"半年内", "一年内", "两年内"};
    //年收入选择
    final String[] annualSalaryStrAry = new String[]{"2~10万", "11~15万", "16~30万", "31~50万", "51~100万", "100万+"};
    /**
     * Compared with requestCode in onActivityResult. A returned nickname is read from the extra
     * "change_remark" and a returned bio from "change_brief".
     */
    public static final int CHANGE_REMART_RESURT_CODR = 101;
    public static final int CHANGE_BRIEF_RESURT_CODR = 102;
    HashMap<String, Integer> albumsItemIdMap = new HashMap<>();

    /**
     * Ids of the selected interest tags. initData seeds it from the profile, tag clicks add and
     * remove ids, and userInfoProfileUpdate sends the list as it stands.
     */
    List<UserInfoProfileUpdate.reqInterestList> allSelectInterest = new ArrayList<>();

    private SelectPhotoAdapter mSelectPhotoAdapter;

    private UserInfoProfile.res mUserInfoProfile;
    /**
     * Shows a loading dialog and chains two requests: the profile, then the interest catalog. Each
     * parsed response is stored as an Intent extra, and initData reads both back with
     * getSerializableExtra. The loading dialog is dismissed and the screen started only inside the
     * inner success callback, so both responses must arrive first.
     */
    public static void jumpActivity(final JumpParam packageContext) {
        packageContext.showLoading();
        UserInfoProfile p = new UserInfoProfile();
        packageContext.getApiIndex().userInfoProfile(p, new Http.apiCallback() {
            public void onSuccess(String d) {
                UserInfoProfile.res r = new Gson().fromJson(d, UserInfoProfile.res.class);
                final Intent intent = new Intent(packageContext.getContext(), EditUserInfoActivity.class);
                intent.putExtra(USER_INFO, r);
                EditUserInfoActivity.getAllInterests(packageContext, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String d) {
                        AllInterests.res r = new Gson().fromJson(d, AllInterests.res.class);
                        intent.putExtra(ALL_INTERESTS, r);
                        packageContext.dismissLoading();
                        packageContext.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Requests the full interest catalog and passes the raw JSON string on to the caller's
     * callback unchanged.
     */
    public static void getAllInterests(final JumpParam packageContext, final Http.apiCallback callback) {
        AllInterests p = new AllInterests();
        packageContext.getApiIndex().allInterests(p, new Http.apiCallback() {
            public void onSuccess(String d) {
                callback.onSuccess(d);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        // The alpha byte 00 in this ARGB colour makes the navigation bar fully transparent.
        getWindow().setNavigationBarColor(Color.parseColor("#00111313"));

        mBackIcon = findViewById(R.id.back_icon);
        photoImg = findViewById(R.id.photo_icon);
        mSelectHomeTownPart = findViewById(R.id.select_home_town_part);
        mHomeTownText = findViewById(R.id.home_town_text);
        mCurAddressPart = findViewById(R.id.select_cur_address_part);
        mCurAddressText = findViewById(R.id.cur_address_text);
        mTimeOfMarriage = findViewById(R.id.time_of_marriage);
        mTimeOfMarriageText = findViewById(R.id.time_of_marriage_text);
        mAnnualSalaryGroup = findViewById(R.id.annualSalaryGroup);
        mAnnualSalaryText = findViewById(R.id.annual_salary_text);

        mHeight = findViewById(R.id.height);
        mHeightText = findViewById(R.id.heightText);


        mEditNickName = findViewById(R.id.edit_nick_name);
        mEditNickNameText = findViewById(R.id.edit_nick_name_text);

        mBriefIntroduction = findViewById(R.id.brief_introduction);
        mBriefIntroductionText = findViewById(R.id.brief_introduction_text);
        mInterestList = findViewById(R.id.interest_list);
        mAllAlbums = findViewById(R.id.all_albums);
        mSubBtn = findViewById(R.id.sub_btn);
        mMarriage = findViewById(R.id.marriage);
        mMarriageText = findViewById(R.id.marriage_text);


        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs before the listeners are set up, so the fields the dialogs use for pre-selection
        // already hold the profile values.
        initData();

        photoImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The option order must match the positions handled in BottomSheetClick: 0 takes a
                // photo and 1 picks from the album.
                String[] alias = new String[]{"拍摄", "从手机相册选择"};
                openBottomSheet(alias);
            }
        });

        mEditNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current label text. The edited name comes back through
                // onActivityResult under CHANGE_REMART_RESURT_CODR.
                EditUserInfoReMarkActivity.jumpActivity(EditUserInfoActivity.this, mEditNickNameText.getText().toString());
            }
        });

        mBriefIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full bio held in newAboutUser, not the label, which may be cut down
                // to 9 characters plus "...".
                BriefIntroductionActivity.jumpActivity(EditUserInfoActivity.this, newAboutUser);
            }
        });


        mAnnualSalaryGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialog.CheckableDialogBuilder mDialog = new QMUIDialog.CheckableDialogBuilder(EditUserInfoActivity.this)
                        .setTitle("请选择您的年收入：");
                // Pre-checks the saved choice. A stored 2 checks row 1, "11~15万"; 0 leaves nothing
                // checked.
                if (annualSalaryNum != 0) {
                    mDialog.setCheckedIndex(annualSalaryNum - 1);
                }
                mDialog.addItems(annualSalaryStrAry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAnnualSalaryText.setText(annualSalaryStrAry[which]);
                        // Converts the 0-based row back to the 1-based code that is sent on
                        // submit.
                        annualSalaryNum = which + 1;
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        mMarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialog.CheckableDialogBuilder mDialog = new QMUIDialog.CheckableDialogBuilder(EditUserInfoActivity.this)
                        .setTitle("请选择您现阶段的婚姻状况：");
                // Same 1-based to 0-based mapping as the salary dialog. For example, 2 checks
                // "离异".
                if (mMarriageIndex != 0) {
                    mDialog.setCheckedIndex(mMarriageIndex - 1);
                }
                mDialog.addItems(mMarriageStrAry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mMarriageIndex = which + 1;
                        mMarriageText.setText(mMarriageStrAry[which]);
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        mTimeOfMarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialog.CheckableDialogBuilder mDialog = new QMUIDialog.CheckableDialogBuilder(EditUserInfoActivity.this)
                        .setTitle("请选择您的期望结婚时间：");
                if (planMarriedTime != 0) {
                    mDialog.setCheckedIndex(planMarriedTime - 1);
                }
                mDialog.addItems(timeOfMarriageStrAry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTimeOfMarriageText.setText(timeOfMarriageStrAry[which]);
                        // Stores row + 1, so "两年内" at row 2 is saved as 3.
                        planMarriedTime = which + 1;
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        //身高比较特殊
        mHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns only the first-level index. heightItems supplies the label,
                // and the number is rebuilt as index + 140, so row 35 gives 175.
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = "";
                        if (heightItems.size() > 0) {
                            tx = heightItems.get(options1);
                        }
                        mHeightText.setText(tx);
                        mHeightNum = options1 + 140;
                    }
                }).setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setSelectOptions(mHeightNum - 140)//默认选中项
                        .setTitleText("请选择您的身高")
                        .setContentTextSize(20)
                        .build();

                pvCustomOptions.setPicker(heightItems);//添加数据源
                pvCustomOptions.show();
            }
        });
        //添加家乡选择
        mSelectHomeTownPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = (options1Items.size() > 0 ?
                                options1Items.get(options1).getProvince_name() : "") +
                                (options2Items.size() > 0
                                        && options2Items.get(options1).size() > 0 ?
                                        options2Items.get(options1).get(option2).getCity_name() : "");

                        mHomeTownText.setText(tx);
                        //获取家乡的ID
                        homeTownProvinceId = Integer.parseInt(options1Items.size() > 0 ? options1Items.get(options1).getProvince_id() : "0");
                        homeTownCityId = Integer.parseInt(options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2).getCity_id() : "0");
                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setTitleText("城市选择")
                        .setContentTextSize(20)
                        .build();


                pvOptions.setPicker(options1Items, options2Items);//二级选择器
                pvOptions.show();

            }
        });
        //添加现居地选择
        mCurAddressPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-level province/city picker as the hometown one, but it writes the
                // current-address label and ids.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = (options1Items.size() > 0 ?
                                options1Items.get(options1).getProvince_name() : "") +
                                (options2Items.size() > 0
                                        && options2Items.get(options1).size() > 0 ?
                                        options2Items.get(options1).get(option2).getCity_name() : "");

                        mCurAddressText.setText(tx);
                        //获取现居地的ID
                        curAddressProvinceId = Integer.parseInt(options1Items.size() > 0 ? options1Items.get(options1).getProvince_id() : "0");
                        curAddresshomeTownCityId = Integer.parseInt(options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2).getCity_id() : "0");
                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setTitleText("城市选择")
                        .setContentTextSize(20)
                        .build();


                pvOptions.setPicker(options1Items, options2Items);//二级选择器
                pvOptions.show();
            }
        });

        /////// 提交真实头像文件至服务器,更新用户资料
        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog opened here is dismissed in userInfoProfileUpdate's success
                // callback, which also finishes the screen.
                showLoading();

                //首先保存新增照片
                AlbumSignleAdd albumSignleAdd = new AlbumSignleAdd();
                List<FormFile> albumSignleAddFile = new ArrayList<>();
                // Each photo from getDefaultSelPhotoList becomes one multipart part named
                // "albumFileList", carrying its name, path and MIME type.
                for (Photo photo : mSelectPhotoAdapter.getDefaultSelPhotoList()) {
                    albumSignleAddFile.add(new FormFile("albumFileList", photo.name, photo.path, photo.type));
                }
                // The profile update runs only after the album upload succeeds. When there are no
                // photos it runs at once, with no upload request.
                if (albumSignleAddFile.size() > 0) {
                    getApiIndex().albumSignleAdd(albumSignleAdd, albumSignleAddFile, new Http.apiCallback() {
                        public void onSuccess(String d) {
                            userInfoProfileUpdate();
                        }
                    });
                } else {
                    userInfoProfileUpdate();
                }
            }
        });
    }

    /**
     * Copies the screen state into one request object. Ints are turned into strings by
     * concatenating with "", so an id of 12 becomes "12" and an unset id becomes "0".
     */
    public void userInfoProfileUpdate() {
        UserInfoProfileUpdate userInfoProfileUpdate
                = new UserInfoProfileUpdate();
        userInfoProfileUpdate.aboutUser = newAboutUser;
        userInfoProfileUpdate.annualSalary = annualSalaryNum;
        userInfoProfileUpdate.maritalStatus = mMarriageIndex;
        userInfoProfileUpdate.nickName = mEditNickNameText.getText().toString().trim();
        userInfoProfileUpdate.planMarriedTime = planMarriedTime;
        // Sent as text, so 170 becomes "170". A height that was never set is sent as "0".
        userInfoProfileUpdate.userHeight = "" + mHeightNum;

        // Sends the same list object the tag clicks change, not a copy.
        userInfoProfileUpdate.interestList = allSelectInterest;

        UserInfoProfileUpdate.reqHometownProvince reqHometownProvince
                = new UserInfoProfileUpdate.reqHometownProvince();
        reqHometownProvince.provinceId = "" + homeTownProvinceId;
        userInfoProfileUpdate.hometownProvince = reqHometownProvince;


        UserInfoProfileUpdate.reqHometownCity reqHometownCity
                = new UserInfoProfileUpdate.reqHometownCity();
        reqHometownCity.cityId = "" + homeTownCityId;
        userInfoProfileUpdate.hometownCity = reqHometownCity;


        UserInfoProfileUpdate.reqLivingplaceProvince reqLivingplaceProvince
                = new UserInfoProfileUpdate.reqLivingplaceProvince();
        reqLivingplaceProvince.provinceId = "" + curAddressProvinceId;
        userInfoProfileUpdate.livingplaceProvince = reqLivingplaceProvince;


        UserInfoProfileUpdate.reqLivingplaceCity reqLivingplaceCity
                = new UserInfoProfileUpdate.reqLivingplaceCity();
        reqLivingplaceCity.cityId = "" + curAddresshomeTownCityId;
        userInfoProfileUpdate.livingplaceCity = reqLivingplaceCity;

        List<FormFile> profilePhotoIdFormFile = new ArrayList<>();

        // 只有本地裁剪出的新头像才需要上传
        if (photoImgPath != null && !photoImgPath.startsWith("http://oss.photos.example/")) {
            // Takes the part after the last slash as the upload file name, so ".../cache/crop.jpg"
            // becomes "crop.jpg".
            String filename = photoImgPath.substring(photoImgPath.lastIndexOf("/") + 1);
            profilePhotoIdFormFile.add(new FormFile("profilePhoto", filename, photoImgPath, "image/jpeg"));
        }

        // When the avatar is unchanged, the file list is empty and only the field values are sent.
        getApiIndex().userInfoProfileUpdate(userInfoProfileUpdate, profilePhotoIdFormFile,
                new Http.apiCallback() {
                    @Override
                    public void onSuccess(String d) {
                        // Posts an "update_user_info" message on the default EventBus so that
                        // subscribers can refresh.
                        EventBus.getDefault().post(MessageWrap.getInstance("update_user_info"));

                        UserInfo userInfo = new UserInfo();
                        // Fetches the user info again and stores it in mTMUserInfo when the
                        // response arrives.
                        getApiIndex().getUserInfo(userInfo, new Http.apiCallback() {
                            @Override
                            public void onSuccess(String d) {
                                UserInfo.res res = new Gson().fromJson(d, UserInfo.res.class);
                                Log.i(TAG ,"获取到用户UserCode = " + res.data.usercode);
                                EditUserInfoActivity.mTMUserInfo.setUserInfo(res);
                            }
                        });

                        // Runs right after the refetch is started, without waiting for its
                        // response.
                        dismissLoading();
                        finish();
                    }
                });
    }

    //添加兴趣组及添加其下的单个兴趣标签
    public void addNewInterestGroup(String groupName, final List<interestBean> allInterest) {
        FlexboxLayout interestGroup = new FlexboxLayout(this);
        FlexboxLayout.LayoutParams interestGroupParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.WRAP_CONTENT
        );
        interestGroupParams.setMargins(0, 0, 0, QMUIDisplayHelper.dp2px(this, 16));
        interestGroup.setLayoutParams(interestGroupParams);
        FlexboxLayout interestGroupTitle = new FlexboxLayout(this);

        // Width 0 with flexGrow 0 keeps the title column from growing. The tag area below has
        // flexGrow 1 and takes the remaining width.
        FlexboxLayout.LayoutParams interestGroupTitleParams = new FlexboxLayout.LayoutParams(0, FlexboxLayout.LayoutParams.WRAP_CONTENT
        );
        interestGroupTitleParams.setMargins(0, QMUIDisplayHelper.dp2px(this, 8), 0, 0);
        interestGroupTitleParams.setFlexGrow(0);
        interestGroupTitle.setLayoutParams(interestGroupTitleParams);

        TextView interestGroupTitleText = new TextView(this);
        interestGroupTitleText.setText(groupName);
        interestGroupTitleText.setTextColor(Color.WHITE);
        interestGroupTitleText.getPaint().setFakeBoldText(true);

        interestGroupTitle.addView(interestGroupTitleText);

        interestGroup.addView(interestGroupTitle);


        QMUIFloatLayout qmuiFloatLayout = new QMUIFloatLayout(this);
        qmuiFloatLayout.setPadding(QMUIDisplayHelper.dpToPx(16), 0, 0, 0);

        FlexboxLayout.LayoutParams qmuiFloatLayoutParams = new FlexboxLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 199),
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        qmuiFloatLayoutParams.setFlexGrow(1);
        qmuiFloatLayoutParams.setMargins(0, QMUIDisplayHelper.dp2px(this, 8), 0, 0);
        qmuiFloatLayout.setLayoutParams(qmuiFloatLayoutParams);
        qmuiFloatLayout.setChildHorizontalSpacing(QMUIDisplayHelper.dp2px(this, 11));
        qmuiFloatLayout.setChildVerticalSpacing(QMUIDisplayHelper.dp2px(this, 16));

        //内部具体的兴趣点
        for (int j = 0; j < allInterest.size(); j++) {
            final interestBean interTemp = allInterest.get(j);
            final QMUIRelativeLayout interestItem = new QMUIRelativeLayout(this);
            // Each tag is 52 by 30 dp. The 15 dp radius is half the height, which makes both ends
            // fully rounded.
            ViewGroup.LayoutParams interestItemParams = new ViewGroup.LayoutParams(QMUIDisplayHelper.dp2px(this, 52), QMUIDisplayHelper.dp2px(this, 30));
            interestItem.setLayoutParams(interestItemParams);
            interestItem.setRadius(QMUIDisplayHelper.dp2px(this, 15));

            final TextView interestItemText = new TextView(this);
            RelativeLayout.LayoutParams interestItemTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            interestItemTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            interestItemText.setLayoutParams(interestItemTextParams);

            // A selected tag is filled pink with white text. An unselected tag has a transparent
            // fill (alpha 00), a dark border and dark text.
            if (interTemp.isSel) {
                interestItem.setBackgroundColor(Color.parseColor("#FF7580"));
                interestItem.setBorderWidth(QMUIDisplayHelper.dpToPx(1));
                interestItem.setBorderColor(Color.parseColor("#FF7580"));
                interestItemText.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                interestItem.setBackgroundColor(Color.parseColor("#00F5F5F5"));
                interestItem.setBorderWidth(QMUIDisplayHelper.dpToPx(1));
                interestItem.setBorderColor(Color.parseColor("#333333"));
                interestItemText.setTextColor(Color.parseColor("#333333"));
            }

            interestItemText.setTextSize(12);
            interestItemText.setText(interTemp.name);

            interestItem.addView(interestItemText);

            interestItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Linear search by id. -1 means the tag is not currently selected.
                    int allSelectInterestId = -1;
                    for (int i = 0; i < allSelectInterest.size(); i++) {
                        if (allSelectInterest.get(i).id == interTemp.id) {
                            allSelectInterestId = i;
                            break;
                        }
                    }

                    if (allSelectInterestId < 0) {
                        UserInfoProfileUpdate.reqInterestList list = new UserInfoProfileUpdate.reqInterestList();
                        list.id = interTemp.id;
                        allSelectInterest.add(list);

                        interestItem.setBackgroundColor(Color.parseColor("#FF7580"));
                        interestItem.setBorderWidth(QMUIDisplayHelper.dpToPx(1));
                        interestItem.setBorderColor(Color.parseColor("#FF7580"));
                        interestItemText.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        // allSelectInterestId is an int, so this calls List.remove(int) and
                        // removes by position, not by value.
                        allSelectInterest.remove(allSelectInterestId);
                        interestItem.setBackgroundColor(Color.parseColor("#00F5F5F5"));
                        interestItem.setBorderWidth(QMUIDisplayHelper.dpToPx(1));
                        interestItem.setBorderColor(Color.parseColor("#333333"));
                        interestItemText.setTextColor(Color.parseColor("#333333"));
                    }
                }
            });
            qmuiFloatLayout.addView(interestItem);
        }
        interestGroup.addView(qmuiFloatLayout);
        mInterestList.addView(interestGroup);

    }

    /**
     * Display data for one interest tag. pid is the id of its group, and isSel fixes only the
     * style the tag starts with.
     */
    class interestBean {
        public int id;
        public int pid;
        public String name;
        public boolean isSel = false;

        public interestBean(int id, int pid, String name, boolean isSel) {
            this.id = id;
            this.pid = pid;
            this.name = name;
            this.isSel = isSel;
        }
    }

    /**
     * Requires both Intent extras from jumpActivity. It fills the views, stores the 1-based codes
     * and ids, seeds allSelectInterest from the profile, and builds one interest group row per
     * catalog group that has children.
     */
    public void initData() {
        UserInfoProfile.res userInfoProfile = (UserInfoProfile.res) getIntent().getSerializableExtra(USER_INFO);
        mUserInfoProfile = userInfoProfile;
        if (userInfoProfile.data.profilePhotoPath != null) {
            // The server returns a relative path, and it gets the remote photo prefix here. That
            // prefix is the same test userInfoProfileUpdate uses to skip re-uploading an unchanged
            // avatar.
            this.photoImgPath = "http://oss.photos.example/" + userInfoProfile.data.profilePhotoPath;
            Glide.with(getContext()).load(photoImgPath).into(photoImg);
        }
        mEditNickNameText.setText(userInfoProfile.data.nickName);

        //加载原有的照片，并显示
        mAllAlbums.setLayoutManager(new NineGridLayoutManager(2));
        // Maps each album photo's full address to its server file id. removePhoto looks up the id
        // here by the photo's path.
        final Map<String, Integer> allImgs = new HashMap<>();

        //把照片放到一个Map中，并记录下来
        for (UserInfoProfile.resAlbumList picPaths : userInfoProfile.data.albumList) {
            allImgs.put("http://oss.photos.example/" + picPaths.filePath, picPaths.id);
        }
        mSelectPhotoAdapter = new SelectPhotoAdapter(getContext(), allImgs);
        mSelectPhotoAdapter.setCallBack(new SelectPhotoAdapter.CallBack() {
            @Override
            public void removePhoto(final Photo photo, final int position) {
                Integer fileId = allImgs.get(photo.path);
                // A photo without a server id is not sent as a delete request, and the callback
                // returns without doing anything.
                if (fileId == null) {
                    return;
                }
                AlbumSignleRemove p = new AlbumSignleRemove();
                p.fileId = fileId;
                getApiIndex().albumSignleRemove(p, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String d) {
                        // The adapter drops the image only after the server confirms the deletion,
                        // using the position captured when the delete was requested.
                        albumsItemIdMap.remove(photo.path);
                        mSelectPhotoAdapter.deleteNetImg(position);
                        Log.i(TAG, "---------图片删除成功");
                    }
                });
            }

            @Override
            public void changePhoto(ArrayList<Photo> photos) {

            }
        });
        mAllAlbums.setAdapter(mSelectPhotoAdapter);

        //这里设置其字符串
        String aboutUser;
        if (userInfoProfile.data != null && userInfoProfile.data.aboutUser != null) {
            aboutUser = userInfoProfile.data.aboutUser;
        } else {
            aboutUser = "";
        }

        newAboutUser = aboutUser;


        String firstAboutUser = newAboutUser;
        // Shortens long bios for the label. A 15-character bio shows its first 9 characters plus
        // "..."; a bio of 10 characters or fewer is shown whole.
        if (firstAboutUser.length() > 10) {
            firstAboutUser = firstAboutUser.substring(0, 9) + "...";
        }
        mBriefIntroductionText.setText(firstAboutUser);

        annualSalaryNum = userInfoProfile.data.annualSalary;
        if (annualSalaryNum != 0) {
            // A stored 4 shows annualSalaryStrAry[3], "31~50万"; 0 leaves the label unchanged.
            mAnnualSalaryText.setText(annualSalaryStrAry[annualSalaryNum - 1]);
        }

        mMarriageIndex = userInfoProfile.data.maritalStatus;
        if (mMarriageIndex != 0) {
            mMarriageText.setText(mMarriageStrAry[mMarriageIndex - 1]);
        }

        planMarriedTime = userInfoProfile.data.planMarriedTime;
        if (planMarriedTime != 0) {
            mTimeOfMarriageText.setText(timeOfMarriageStrAry[planMarriedTime - 1]);
        }

        // userHeight is a numeric string: "168" gives 168 and the label "168cm". A non-numeric
        // value makes parseInt throw.
        mHeightNum = Integer.parseInt(userInfoProfile.data.userHeight);
        if (mHeightNum != 0) {
            mHeightText.setText(userInfoProfile.data.userHeight + "cm");
        }

        // The label and ids are filled only when both province and city are present. Otherwise the
        // ids stay 0.
        if (userInfoProfile.data.hometownProvince != null && userInfoProfile.data.hometownCity != null) {
            mHomeTownText.setText(userInfoProfile.data.hometownProvince.provinceName + userInfoProfile.data.hometownCity.cityName);

            //获取家乡的ID
            homeTownProvinceId = Integer.parseInt(userInfoProfile.data.hometownProvince.provinceId);
            homeTownCityId = Integer.parseInt(userInfoProfile.data.hometownCity.cityId);
            //这两个是提交时需要的
        }

        if (userInfoProfile.data.livingplaceProvince != null && userInfoProfile.data.livingplaceCity != null) {
            mCurAddressText.setText(userInfoProfile.data.livingplaceProvince.provinceName
                    + userInfoProfile.data.livingplaceCity.cityName);

            //获取现居地的ID
            curAddressProvinceId = Integer.parseInt(userInfoProfile.data.livingplaceProvince.provinceId);
            curAddresshomeTownCityId = Integer.parseInt(userInfoProfile.data.livingplaceCity.cityId);
        }


        AllInterests.res allInterestRes = (AllInterests.res) getIntent().getSerializableExtra(ALL_INTERESTS);
        //获把大兴趣的pid和兴趣的pid映射
        Map<Integer, AllInterests.resData> pId2DataMap = new HashMap<>();
        Map<Integer, List<AllInterests.resData>> smallDatasMap = new HashMap<>();
        for (AllInterests.resData data : allInterestRes.data) {
            if (data.pid == 0) {
                pId2DataMap.put(data.id, data);
                continue;
            }
            if (smallDatasMap.get(data.pid) == null) {
                List<AllInterests.resData> list = new ArrayList<>();
                list.add(data);
                smallDatasMap.put(data.pid, list);
                continue;
            }
            smallDatasMap.get(data.pid).add(data);
        }

        // Iterates a HashMap key set, so the order of the group rows is not tied to the server's
        // order. Groups with no child entries get no row.
        for (int pid : pId2DataMap.keySet()) {
            if (smallDatasMap.get(pid) == null) {
                continue;
            }
            List<interestBean> tempList = new ArrayList<>();

            for (AllInterests.resData data : smallDatasMap.get(pid)) {
                boolean isAdded = false;
                for (UserInfoProfile.resInterestList tempInter : userInfoProfile.data.interestList) {
                    // A tag counts as already chosen only when both id and pid match a profile
                    // interest. Its id is added to allSelectInterest so that submitting without
                    // changes keeps it.
                    if (data.id == tempInter.id && data.pid == tempInter.pid) {
                        UserInfoProfileUpdate.reqInterestList list = new UserInfoProfileUpdate.reqInterestList();
                        list.id = data.id;
                        allSelectInterest.add(list);

                        interestBean tempInterBean = new interestBean(data.id, data.pid, data.interestName, true);
                        tempList.add(tempInterBean);
                        isAdded = true;
                        break;
                    }
                }

                if (!isAdded) {
                    interestBean tempInterBean = new interestBean(data.id, data.pid, data.interestName, false);
                    tempList.add(tempInterBean);
                }
            }

            addNewInterestGroup(pId2DataMap.get(pid).interestName, tempList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. Cancelled camera, album, crop or editor screens
        // change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: //拍照完成回调
                    // Request 1 is the camera. The photo is read from mTempPhotoPath and sent to
                    // cropping.
                    startCropActivity(Uri.fromFile(new File(mTempPhotoPath)));
                    break;
                case Crop.REQUEST_CROP:    //剪切图片返回
                    // Skipping the memory cache and disk cache keeps Glide from showing an earlier
                    // image stored under the same destination path.
                    Glide.with(getContext()).load(mDestination).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(photoImg);
                    // Storing the local crop path here is what makes userInfoProfileUpdate attach
                    // the avatar file on submit.
                    photoImgPath = mDestination.getPath();
                    closeBottomSheet();
                    break;
                case Crop.REQUEST_PICK: //访问相册完成回调
                    // The album result gives a content Uri, which is sent straight to cropping.
                    startCropActivity(data.getData());
                    break;
                case CHANGE_REMART_RESURT_CODR:
                    mEditNickNameText.setText(data.getStringExtra("change_remark"));
                    break;
                case CHANGE_BRIEF_RESURT_CODR:
                    // Keeps the full bio for submitting and shows the same 9-character-plus-"..."
                    // label used in initData.
                    newAboutUser = data.getStringExtra("change_brief");
                    String tempAboutUser = newAboutUser;
                    if (tempAboutUser.length() > 10) {
                        tempAboutUser = tempAboutUser.substring(0, 9) + "...";
                    }
                    mBriefIntroductionText.setText(tempAboutUser);
                default:
                    break;
            }
        }
    }

    /**
     * 如果在6.0以上，那么首先请求权限，然后在回调中处理请求结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. Request 101 opens the album and 102 the camera;
        // these codes belong to the permission callback, separate from onActivityResult.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //同意权限申请
            if (requestCode == 101) {  //权限申请成功时调用相册
                pickImage();
            } else if (requestCode == 102) {//通过访问相机
                takePhoto();
            }
        }
    }

    @Override
    public void BottomSheetClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        // Positions match the option order built in photoImg's click listener. Any other position
        // does nothing.
        switch (position) {
            case 0: //访问相机
                takePhoto();
                break;
            case 1: //通过系统相册访问
                pickImage();
                break;
        }
    }

    /**
     * Dismisses the loading dialog and shows a failure tip with the given text. The tip is closed
     * after 2000 ms through a Runnable posted on mAllAlbums, which supplies the view's handler.
     */
    private void tipFailMsg(String msg) {
        dismissLoading();
        final QMUITipDialog mSuccessTip;
        mSuccessTip = new QMUITipDialog.Builder(EditUserInfoActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(msg)
                .create();
        mSuccessTip.show();
        mAllAlbums.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();
            }
        }, 2000);
    }
}
