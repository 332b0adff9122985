/*
 * Shows one user's profile page. jumpActivity either shows a toast when the picture path matches
 * one fixed value, or starts this activity with the user code as an intent extra. onCreate covers
 * the layout with a skeleton placeholder and requests the profile through the API index; on
 * success, initData fills in the name, photo banner, attributes, interest tags, verification
 * badges and posts, then the skeleton is hidden. Scrolling the content fades the top bar in and
 * darkens the back icon. The follow buttons send an attention-switch request, and the chat button
 * opens a one-to-one chat only for a VIP viewer.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.AttentionSwitch;
import android.bignerdranch.tanmoapi.model.GetInfo;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUILayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIColorHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uni.tanmoApp.adapter.UserInfoBannerAdapter;
import uni.tanmoApp.adapter.UserInfoListAdapter;
import uni.tanmoApp.chat.ChatActivity;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.databinding.ActivityUserInfoBinding;
import uni.tanmoApp.util.newBaseActivity;

public class UserInfoActivity extends newBaseActivity<ActivityUserInfoBinding> {

    public static final String TAG = "UserInfoActivity";

    /**
     * Intent extra key for the profile's user code; jumpActivity writes it, and onCreate and
     * loadData both read it back.
     */
    private static final String USER_ID = "user_id";

    /**
     * Kept as a field because loadData shows it and the asynchronous success callback later hides
     * it.
     */
    private ViewSkeletonScreen skeletonScreen;

    /**
     * picUrl must be non-null because equals is called on it; usercode is passed through unchecked
     * and becomes the profile that loadData requests.
     */
    public static void jumpActivity(Context context, String usercode, String picUrl) {
        // Only an exact match with this one path takes the toast branch, which returns before any
        // intent is built, so no profile page opens.
        if (picUrl.equals("group1/M00/00/7A/05Wp92DVqlKAbBoGAAAtQYZxynI692.png")) {
            // 空认证
            Toast toast = Toast.makeText(context, "该用户还未认证个人信息", Toast.LENGTH_LONG);
            View view = toast.getView();
            // a text toast has no view of its own from Android 11 on
            if (view != null) {
                // Applies the app's toast background to the system view, then hands the same view
                // back to the toast before it is shown.
                view.setBackgroundResource(R.drawable.toast_background);
                toast.setView(view);
            }
            toast.show();
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(USER_ID, usercode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the binding's root the content first, since loadData then binds the skeleton
        // placeholder onto that same root.
        setContentView(viewBinding.getRoot());
        loadData();
        appBarAlpha();
        // Rounds the content panel by 15dp while QMUI's hide-bottom flag keeps the bottom corners
        // square, so only the top edge is curved.
        viewBinding.contentPart.setRadius(QMUIDisplayHelper.dpToPx(15), QMUILayout.HIDE_RADIUS_SIDE_BOTTOM);
        String userCode = getIntent().getStringExtra(USER_ID);
        // On the viewer's own profile, the follow tip is hidden; the user code is compared with
        // the usercode of the stored logged-in user.
        if (userCode.equals(getmTMUserInfo().getUserInfo().data.usercode)) {
            viewBinding.newsFollowMoreTip.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the top bar fully transparent with no divider; the scroll listener then drives both
     * its alpha and the back icon's tint.
     */
    private void appBarAlpha() {
        viewBinding.topbar.setBottomDividerAlpha(0);
        viewBinding.topbar.setBackgroundAlpha(0);
        // Scroll distance over which the fade runs; at or past 308dp the bar is opaque.
        final int alphaMaxOffset = QMUIDisplayHelper.dpToPx(308);
        viewBinding.contentScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < alphaMaxOffset) {
                    // The multiplication comes before the integer division so the result is not
                    // truncated to 0; for example, with an offset of 924px and scrollY 462, this
                    // gives 117810 / 924 = 127, about half opacity.
                    viewBinding.topbar.setBackgroundAlpha(255 * scrollY / alphaMaxOffset);
                    float ratio = (float) scrollY / alphaMaxOffset;
                    // Blends the back icon from white toward #333333 by the same ratio, so it
                    // stays readable as the bar turns opaque; ratio 0.5 gives the midpoint colour.
                    viewBinding.backIconImg.setColorFilter(QMUIColorHelper.computeColor(Color.parseColor("#ffffff"), Color.parseColor("#333333"), ratio));
                } else {
                    viewBinding.topbar.setBackgroundAlpha(255);
                    viewBinding.backIconImg.setColorFilter(Color.parseColor("#333333"));
                }
            }
        });
    }

    private void loadData() {
        // Shows the loading layout over the whole page without shimmer until the profile response
        // arrives.
        skeletonScreen = Skeleton.bind(viewBinding.getRoot())
                .load(R.layout.loading_view)
                .shimmer(false) // 加载动画，默认为true
                .show();
        String userCode = getIntent().getStringExtra(USER_ID);
        GetInfo getInfo = new GetInfo();
        getInfo.toUsercode = userCode;
        // Only onSuccess is overridden here; it parses the JSON into GetInfo.res, fills the views,
        // and only then hides the skeleton so the placeholder never uncovers empty views.
        getApiIndex().getInfo(getInfo, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                GetInfo.res response = new Gson().fromJson(res, GetInfo.res.class);
                initData(response);
                skeletonScreen.hide();
            }
        });
    }

    /**
     * Each switch below maps a server code to an image or text; any code not listed leaves that
     * view as the layout defined it. The parameter is final because the chat click listener reads
     * it later.
     */
    private void initData(final GetInfo.res response) {
        viewBinding.nickName.setText(response.data.getHomePageUserVo.nickName);
        initBanner(response.data.picUrlList);
        switch (response.data.getHomePageUserVo.sex) {
            case 0:
                viewBinding.sex.setImageResource(R.mipmap.icon_detail_woman);
                break;
            case 1:
                viewBinding.sex.setImageResource(R.mipmap.icon_detail_man);
                break;
        }
        switch (response.data.vipFlag) {
            case 0:
                viewBinding.vip.setVisibility(View.GONE);
                break;
            case 1:
                viewBinding.vip.setVisibility(View.VISIBLE);
                break;
        }
        viewBinding.age.setText(response.data.getHomePageUserVo.age + "岁");
        // Shows the height with a cm suffix only when it is not "0" and has at least one
        // character; for example, "170" shows "170cm" and "0" shows the unfilled text.
        if (!response.data.getHomePageUserVo.userHeight.equals("0") && response.data.getHomePageUserVo.userHeight.length() >= 1) {
            viewBinding.height.setText(response.data.getHomePageUserVo.userHeight + "cm");
        } else {
            viewBinding.height.setText("未填写");
        }
        // Codes 1 to 6 are salary bands, and 0 is the unfilled text.
        switch (response.data.getHomePageUserVo.annualSalaryType) {
            case 0:
                viewBinding.annualSalary.setText("未填写");
                break;
            case 1:
                viewBinding.annualSalary.setText("2~10万");
                break;
            case 2:
                viewBinding.annualSalary.setText("11~15万");
                break;
            case 3:
                viewBinding.annualSalary.setText("16~30万");
                break;
            case 4:
                viewBinding.annualSalary.setText("31~50万");
                break;
            case 5:
                viewBinding.annualSalary.setText("51~100万");
                break;
            case 6:
                viewBinding.annualSalary.setText("100万+");
                break;
        }
        switch (response.data.getHomePageUserVo.maritalStatus) {
            case 0:
                viewBinding.maritalStatus.setText("未填写");
                break;
            case 1:
                viewBinding.maritalStatus.setText("未婚");
                break;
            case 2:
                viewBinding.maritalStatus.setText("离异");
                break;
        }
        viewBinding.hometown.setText(response.data.getHomePageUserVo.hometownProvinceName + (response.data.getHomePageUserVo.hometownCityName.equals("市辖区") ? "" : response.data.getHomePageUserVo.hometownCityName));
        viewBinding.livingplace.setText(response.data.getHomePageUserVo.livingplaceProvinceName + (response.data.getHomePageUserVo.livingplaceCityName.equals("市辖区") ? "" : response.data.getHomePageUserVo.livingplaceCityName));
        viewBinding.aboutTa.setText(response.data.getHomePageUserVo.aboutUser);
        // Adds one rounded tag per interest; an empty list adds none.
        for (GetInfo.resBaseInterest item : response.data.baseInterestList) {
            addItemToFloatLayout(viewBinding.qmuidemoFloatlayout, item.interestName);
        }
        // Pending (2) reuses the not-verified icon, so only code 1 shows the verified image; the
        // house and car switches follow the same 0/1/2 pattern.
        switch (response.data.realNameAttFlag) {
            case 0:
                viewBinding.nameAuth.setImageResource(R.mipmap.icon_detail_no_auth);
                viewBinding.nameAuthText.setText("未认证");
                break;
            case 1:
                viewBinding.nameAuth.setImageResource(R.mipmap.icon_detail_auth);
                viewBinding.nameAuthText.setText("已认证");
                break;
            case 2:
                viewBinding.nameAuth.setImageResource(R.mipmap.icon_detail_no_auth);
                viewBinding.nameAuthText.setText("认证中");
                break;
        }
        switch (response.data.houseAttFlag) {
            case 0:
                viewBinding.houseAuth.setImageResource(R.mipmap.icon_detail_house_no_auth);
                viewBinding.houseAuthText.setText("房·未认证");
                break;
            case 1:
                viewBinding.houseAuth.setImageResource(R.mipmap.icon_detail_house_auth);
                viewBinding.houseAuthText.setText("房·已认证");
                break;
            case 2:
                viewBinding.houseAuth.setImageResource(R.mipmap.icon_detail_house_no_auth);
                viewBinding.houseAuthText.setText("房·认证中");
                break;
        }
        switch (response.data.carAttFlag) {
            case 0:
                viewBinding.carAuth.setImageResource(R.mipmap.icon_detail_car_no_auth);
                viewBinding.carAuthText.setText("车·未认证");
                break;
            case 1:
                viewBinding.carAuth.setImageResource(R.mipmap.icon_detail_car_auth);
                viewBinding.carAuthText.setText("车·已认证");
                break;
            case 2:
                viewBinding.carAuth.setImageResource(R.mipmap.icon_detail_car_no_auth);
                viewBinding.carAuthText.setText("车·认证中");
                break;
        }
        // Codes 1 to 4 show the verified icon with the education level, while 0 and 5 show the
        // not-verified icon.
        switch (response.data.educationAttFlag) {
            // 1.高中及以下
            // 2.专科
            // 3.本科
            // 4.硕士及以上
            case 0:
                viewBinding.educationAuth.setImageResource(R.mipmap.icon_detail_education_no_auth);
                viewBinding.educationAuthText.setText("学历·未认证");
                break;
            case 1:
                viewBinding.educationAuth.setImageResource(R.mipmap.icon_detail_education_auth);
                viewBinding.educationAuthText.setText("学历·高中及以下");
                break;
            case 2:
                viewBinding.educationAuth.setImageResource(R.mipmap.icon_detail_education_auth);
                viewBinding.educationAuthText.setText("学历·专科");
                break;
            case 3:
                viewBinding.educationAuth.setImageResource(R.mipmap.icon_detail_education_auth);
                viewBinding.educationAuthText.setText("学历·本科");
                break;
            case 4:
                viewBinding.educationAuth.setImageResource(R.mipmap.icon_detail_education_auth);
                viewBinding.educationAuthText.setText("学历·硕士及以上");
                break;
            case 5:
                viewBinding.educationAuth.setImageResource(R.mipmap.icon_detail_education_no_auth);
                viewBinding.educationAuthText.setText("学历·认证中");
                break;
        }
        initDetailNews(response.data.baseUserDynamicVoList);
        // Compares the profile's own usercode with the logged-in user. On a match, the action bar
        // is hidden, and the parent rows of the real-name and house badges get one shared listener
        // that opens the authentication page.
        if (response.data.getHomePageUserVo.usercode.equals(getmTMUserInfo().getUserInfo().data.usercode)) {
            // 自己的
            viewBinding.actionPart.setVisibility(View.GONE);
            // 自己的认证信息打开我的认证
            View.OnClickListener goMyAuth = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyAuthActivity.jumpActivity(UserInfoActivity.this);
                }
            };
            ((View) viewBinding.nameAuth.getParent()).setOnClickListener(goMyAuth);
            ((View) viewBinding.houseAuth.getParent()).setOnClickListener(goMyAuth);
        }
        // attentionFlag 1 means already followed, so exactly one of the two buttons is visible;
        // followAction later swaps them the same way.
        viewBinding.followBtn.setVisibility(response.data.attentionFlag == 1 ? View.GONE : View.VISIBLE);
        viewBinding.alreadyFollowBtn.setVisibility(response.data.attentionFlag == 1 ? View.VISIBLE : View.GONE);
        initFollowBtn(response.data.getHomePageUserVo.usercode);
        viewBinding.startChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIP check reads the viewer's home-page info from the UserInfo singleton, not
                // from this profile response; any value other than 1 sends the viewer to the VIP
                // page.
                if (UserInfo.getInstance().getHomePageInfo().whetherVip != 1) {
                    // 不是 VIP 不能聊天
                    PrivilegeVipActivity.jumpActivity(UserInfoActivity.this, true);
                } else {
                    ChatInfo chatInfo = new ChatInfo();
                    // 单聊
                    chatInfo.setType(1);
                    chatInfo.setId(response.data.getHomePageUserVo.usercode);
                    chatInfo.setChatName(response.data.getHomePageUserVo.nickName);
                    // The chat is started from the application context, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
                    // context.
                    Intent chatIntent = new Intent(BaseApplication.instance(), ChatActivity.class);
                    chatIntent.putExtra("chatInfo", chatInfo);
                    chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.instance().startActivity(chatIntent);
                }
            }
        });
    }

    /**
     * Turns auto-looping off and adds a centred circle indicator with an alpha fade between pages;
     * the adapter receives the photo URL list as given.
     */
    private void initBanner(List<String> picUrlList) {
        viewBinding.banner.isAutoLoop(false);
        viewBinding.banner.setIndicator(new CircleIndicator(getContext()));
        viewBinding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        viewBinding.banner.setPageTransformer(new AlphaPageTransformer());

        UserInfoBannerAdapter mBannerAdapter = new UserInfoBannerAdapter(UserInfoActivity.this, picUrlList);
        viewBinding.banner.setAdapter(mBannerAdapter);
    }

    /**
     * Lists the posts vertically in the RecyclerView, with the adapter holding the response's
     * list.
     */
    private void initDetailNews(List<GetInfo.resBaseUserDynamic> baseUserDynamicVoList) {
        viewBinding.detailNews.setLayoutManager(new LinearLayoutManager(UserInfoActivity.this, LinearLayoutManager.VERTICAL, false));
        UserInfoListAdapter detailNewsAdapter = new UserInfoListAdapter(UserInfoActivity.this);
        detailNewsAdapter.setData(baseUserDynamicVoList);
        viewBinding.detailNews.setAdapter(detailNewsAdapter);
    }

    /**
     * The user code comes from the loaded response, so these listeners exist only after a
     * successful load; flag 1 follows and flag 0 unfollows.
     */
    private void initFollowBtn(final String userCode) {
        viewBinding.followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followAction(userCode, 1);
            }
        });

        viewBinding.alreadyFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followAction(userCode, 0);
            }
        });
    }

    /**
     * A loading dialog is shown before the request, and each of the three callbacks dismisses it,
     * so it closes on success, on a transport error, or on a server error.
     */
    private void followAction(String userCode, final int followFlag) {
        showLoading();
        AttentionSwitch attentionSwitch = new AttentionSwitch();
        attentionSwitch.toUserId = userCode;
        attentionSwitch.attentionFlag = followFlag;
        getApiIndex().attentionSwitch(attentionSwitch, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                // Posts "update_user_info" on the event bus so any subscribers can refresh after
                // the follow state changes; this happens only on success.
                EventBus.getDefault().post(MessageWrap.getInstance("update_user_info"));
                // The buttons are swapped only after the server accepts the change, so on failure
                // the visible state stays as it was.
                switch (followFlag) {
                    case 0:
                        viewBinding.followBtn.setVisibility(View.VISIBLE);
                        viewBinding.alreadyFollowBtn.setVisibility(View.GONE);
                        break;
                    case 1:
                        viewBinding.alreadyFollowBtn.setVisibility(View.VISIBLE);
                        viewBinding.followBtn.setVisibility(View.GONE);
                        break;
                }
                dismissLoading();
            }

            @Override
            public void onError(Exception error) {
                super.onError(error);
                dismissLoading();
            }

            @Override
            public void onServerError(BaseRes res) {
                super.onServerError(res);
                dismissLoading();
            }
        });
    }

    /**
     * Builds one pill-shaped tag: a 22dp-high container with an 11dp radius (half the height, so
     * both ends are round), 11dp side padding, and the 12sp text centred inside.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String tag) {
        floatLayout.getChildCount();

        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#ff333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(tag);

        QMUIRelativeLayout temp = new QMUIRelativeLayout(this);
        int height = QMUIDisplayHelper.dpToPx(22);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                height);
        temp.setLayoutParams(layoutParams);
        temp.setBackgroundColor(Color.parseColor("#F5F5F5"));
        temp.setRadius(QMUIDisplayHelper.dpToPx(11));
        temp.setPadding(QMUIDisplayHelper.dpToPx(11), 0, QMUIDisplayHelper.dpToPx(11), 0);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centres the text both ways within the 22dp container, since the container's height is
        // fixed and not wrapped to the text.
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        temp.addView(textView, param);
        floatLayout.addView(temp);
    }

}
