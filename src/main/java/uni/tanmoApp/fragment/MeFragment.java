/*
 * Shows the signed-in user's own profile page: avatar, nickname, VIP badge, sex and age, ID,
 * follow, fan and post counts, plus buttons that open related screens. The view is inflated once
 * and kept in mView, so onCreateView wires the listeners and draws the profile only on its first
 * call. Drawing reads the home page info cached in mTMUserInfo and never calls the network itself.
 * When an update_user_info or update_vip_status event arrives on the EventBus, updateData
 * refetches that info, caches it and redraws. The fragment registers with the bus in onCreate and
 * unregisters in onDestroy, so it receives events for its whole lifetime, even while no view
 * exists.
 */
package uni.tanmoApp.fragment;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.HomePageInfo;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.EditUserInfoActivity;
import uni.tanmoApp.FollowListActivity;
import uni.tanmoApp.FollowMeListActivity;
import uni.tanmoApp.InsuranceActivity;
import uni.tanmoApp.InteractionActivity;
import uni.tanmoApp.InvitationActivity;
import uni.tanmoApp.MyNewsListActivity;
import uni.tanmoApp.MySettingActivity;
import uni.tanmoApp.PrivilegeNewActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.ReportActivity;
import uni.tanmoApp.WalletActivity;
import uni.tanmoApp.chat.ChatActivity;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.util.BaseFragment;

public class MeFragment extends BaseFragment {

    /**
     * 60dp converted to pixels once, when the class loads; Glide's override(PIC_SIZE) decodes the
     * avatar at that width and height.
     */
    private static final int PIC_SIZE = QMUIDisplayHelper.dpToPx(60);
    /**
     * Root view, cached across onCreateView calls so the layout, listeners and initial data are
     * set up once per fragment instance.
     */
    private View mView;

    // 编辑个人信息
    private FlexboxLayout mEditUserInfoBtn;
    // 关注列表
    private View mFollowListBtn;
    private View mFollowMeBtn;
    private View mMyNewsList;
    private View mLoveInsurance;
    private View myPrivilege;
    private View mGoWallet;
    private View mGoSetting;
    private View mMyCustomerService;

    private QMUIRadiusImageView2 mProfilePhoto;
    private TextView mNickName;
    private View mIsVip;
    private View mSexPart;
    private ImageView mSexImg;
    private TextView mAgeView;
    private TextView mUserCodeText;
    private TextView mFollowNum;
    private TextView mFansNum;
    private TextView mNewsNum;
    private View noEditPart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, because updateData can end in
     * initData, which changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageWrap messageEvent) {
        if (messageEvent.message.equals("update_user_info")) {
            updateData();
        } else if (messageEvent.message.equals("update_vip_status")) {
            updateData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the existing view untouched; only the first call inflates and binds.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_me, container, false);
            initView(mView);
            // Draws from whatever home page info is already cached; if none is cached yet,
            // initData returns and the fields keep their layout defaults until an update event
            // arrives.
            initData();

            mEditUserInfoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditUserInfoActivity.jumpActivity(MeFragment.this);
                }
            });

            mFollowListBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowListActivity.jumpActivity(getContext());
                }
            });
            mFollowMeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowMeListActivity.jumpActivity(getContext());
                }
            });
            mMyNewsList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InteractionActivity.jumpActivity(getContext());
                }
            });
            myPrivilege.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivilegeNewActivity.jumpActivity(getContext());
                }
            });
            mLoveInsurance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), InsuranceActivity.class);
                    startActivity(intent);
                }
            });
            // my_news, go_setting_1 and customer_service_1 are looked up only here, for their
            // click listeners, so they have no fields.
            mView.findViewById(R.id.my_news).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyNewsListActivity.jumpActivity(getContext());
                }
            });
            mGoWallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WalletActivity.jumpActivity(MeFragment.this);
                }
            });
            mView.findViewById(R.id.go_setting_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InvitationActivity.jumpActivity(getContext());
                }
            });
            mGoSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MySettingActivity.class);
                    startActivity(intent);
                }
            });
            mView.findViewById(R.id.customer_service_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the fragment itself as the launch source, as the wallet and
                    // edit-profile buttons also do.
                    ReportActivity.jumpActivity(MeFragment.this, "");
                }
            });
            mMyCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the chat target by hand with a fixed ID and type; ChatActivity
                    // receives it as the chatInfo extra.
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId("20201105248");
                    chatInfo.setChatName("客服");

                    // The activity is started from the application context, not the fragment's
                    // activity; Android requires FLAG_ACTIVITY_NEW_TASK when a non-activity
                    // context starts an activity, so the flag below cannot be dropped.
                    Intent intent = new Intent(BaseApplication.instance(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.instance().startActivity(intent);
                }
            });
        }
        return mView;
    }

    /**
     * Binds every view field from the inflated layout; must run before initData and the listener
     * setup, which all dereference these fields.
     */
    private void initView(View v) {
        mEditUserInfoBtn = (FlexboxLayout)v.findViewById(R.id.edit_user_info_btn);
        mFollowListBtn = v.findViewById(R.id.follow_list_btn);
        mFollowMeBtn = v.findViewById(R.id.follow_me_btn);
        mMyNewsList = v.findViewById(R.id.my_news_list);
        mLoveInsurance = v.findViewById(R.id.love_insurance);
        myPrivilege = v.findViewById(R.id.my_privilege);
        mGoWallet = v.findViewById(R.id.go_wallet);
        mGoSetting = v.findViewById(R.id.go_setting);
        mMyCustomerService = v.findViewById(R.id.customer_service);
        mProfilePhoto = (QMUIRadiusImageView2)v.findViewById(R.id.profile_photo);
        mNickName = (TextView)v.findViewById(R.id.nick_name);
        mIsVip = v.findViewById(R.id.is_vip);
        mSexPart = v.findViewById(R.id.icon_sex_part);
        mSexImg = (ImageView)v.findViewById(R.id.icon_sex_img);
        mAgeView = (TextView)v.findViewById(R.id.age_view);
        mUserCodeText = (TextView)v.findViewById(R.id.user_code_text);
        mFollowNum = (TextView)v.findViewById(R.id.follow_num);
        mFansNum = (TextView)v.findViewById(R.id.fans_num);
        mNewsNum = (TextView)v.findViewById(R.id.news_num);
        noEditPart = v.findViewById(R.id.no_edit_part);
    }

    /**
     * Refetches the home page info, stores it in the shared user info, then redraws from that
     * stored copy while the fragment is still in its activity.
     */
    private void updateData() {
        HomePageInfo pageInfo = new HomePageInfo();
        // The callback handles only success; if the request fails, the cached info and the screen
        // stay as they were.
        getApiIndex().getHomepageInfo(pageInfo,
                new Http.apiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        HomePageInfo.res res = new Gson().fromJson(response, HomePageInfo.res.class);

                        // The cache is updated even when the fragment is detached, so the next
                        // initData call still sees the new data.
                        mTMUserInfo.setHomePageInfo(res.data);
                        // initData needs getActivity() for Glide and the bound views, so it is
                        // skipped when the fragment is no longer attached.
                        if (isAdded()) {
                            initData();
                        }
                    }
                });
    }

    /**
     * Copies the cached home page info into the views; it reads nothing from the network and can
     * be called repeatedly.
     */
    private void initData()
    {
        HomePageInfo.resData homePageInfo = mTMUserInfo.getHomePageInfo();

        if (homePageInfo == null) {
            return;
        }

        // With no photo path the avatar keeps its current image.
        if (homePageInfo.profilePhotoPath != null) {
            // The memory cache is skipped and no disk cache is used, so each redraw fetches the
            // photo again and a replaced photo under the same path appears after refresh; the
            // placeholder shows while it loads.
            Glide.with(getActivity()).load("http://oss.images.example/" + homePageInfo.profilePhotoPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.icon_placeholder)
                    .override(PIC_SIZE)
                    .into(mProfilePhoto);
        }

        mNickName.setText(homePageInfo.nickName);

        // Any nonzero whetherVip shows the badge; only 0 hides it.
        mIsVip.setVisibility(homePageInfo.whetherVip == 0 ? View.GONE : View.VISIBLE);

        // Only sex 0 gets the pink background and women icon; every other value, including
        // unexpected ones, falls into the blue men branch.
        if (homePageInfo.sex == 0) {
            mSexPart.setBackgroundColor(Color.parseColor("#FFFCB2E1"));
            mSexImg.setImageResource(R.mipmap.icon_women);
        } else {
            mSexPart.setBackgroundColor(Color.parseColor("#32C5FF"));
            mSexImg.setImageResource(R.mipmap.icon_man);
        }

        // String concatenation turns the number into text; a bare int would select setText's
        // resource-id overload.
        mAgeView.setText(homePageInfo.age + "");

        mUserCodeText.setText("ID：" + homePageInfo.userId);

        mFollowNum.setText(homePageInfo.attentionNum + "");
        mFansNum.setText(homePageInfo.fansNum + "");
        mNewsNum.setText(homePageInfo.dynamicNum + "");

        // noEditPart is shown only while picVerifyStatus is 0 and hidden for every other status.
        if (homePageInfo.picVerifyStatus == 0) {
            noEditPart.setVisibility(View.VISIBLE);
        } else {
            noEditPart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; once this runs, the bus no longer delivers
        // events to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
