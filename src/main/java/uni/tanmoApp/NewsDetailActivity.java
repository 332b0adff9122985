/*
 * Shows one feed post in full: the author's avatar, name, sex and age badge, VIP mark, text, time,
 * place, a grid of pictures and the follow controls. The post and the caller's JumpParam arrive
 * through static fields that jumpActivity fills just before it starts the screen, so onCreate
 * reads whatever the latest call stored. initView binds the views, then initData fills them from
 * the post and wires the clicks. A follow or unfollow tap goes through followAction, which calls
 * the server, swaps the two buttons only on success, and posts EventBus messages so other screens
 * can update their own follow state.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.AttentionSwitch;
import android.bignerdranch.tanmoapi.model.UserDynamicLst;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import razerdp.github.com.widget.PhotoContents;
import razerdp.github.com.widget.layoutmanager.NineGridLayoutManager;

import uni.tanmoApp.adapter.InnerContainerAdapter;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.util.AppContext;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.DateTime;
import uni.tanmoApp.util.JumpParam;

/**
 * 动态详情
 */
public class NewsDetailActivity extends BaseActivity {

    private View rootView;
    /**
     * Static, so it outlives this activity and holds the post last passed to jumpActivity;
     * onCreate treats null as nothing to show.
     */
    private static UserDynamicLst.resRows mediaItem;
    /**
     * Also static; its context feeds the picture adapter and the jump to the author's profile, and
     * its user info decides whether the post is the viewer's own.
     */
    private static JumpParam mJumpParam;
    /**
     * 44dp is converted to pixels once, when the class loads, and Glide decodes the avatar at this
     * width and height whatever the source resolution.
     */
    private static final int PIC_SIZE = QMUIDisplayHelper.dpToPx(44);

    private View mBackIcon;
    private QMUIRadiusImageView2 photoImg;
    private TextView itemName;
    private QMUILinearLayout mIconPart;
    private ImageView mIconSexImg;
    private TextView mAgeView;
    private TextView mContentText;
    private TextView mCrtTime;
    private TextView mAddressLocalization;
    private View mAddressLocalizationPart;
    private PhotoContents mNewsImgs;

    private QMUIRoundButton followBtn;
    private QMUIRoundButton alreadyFollowBtn;
    private ImageView mIconVip;

    /**
     * Stores the item and context in static fields, then starts the screen. Without it, as after
     * the process was killed, the screen closes at once.
     */
    public static void jumpActivity(JumpParam packageContext, UserDynamicLst.resRows mediaItemValue) {
        mediaItem = mediaItemValue;
        mJumpParam = packageContext;
        Intent intent = new Intent(packageContext.getContext(), NewsDetailActivity.class);
        packageContext.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so the screen finishes without inflating the layout or
        // touching any view.
        if (mediaItem == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_news_detail);
        // In #AARRGGBB form the leading 00 is the alpha byte, so the navigation bar is drawn fully
        // transparent.
        getWindow().setNavigationBarColor(Color.parseColor("#00111313"));

        initView();
        initData();
    }

    private void initView() {
        mBackIcon = (View) findViewById(R.id.back_icon);
        photoImg = (QMUIRadiusImageView2) findViewById(R.id.photo_icon);
        itemName = (TextView) findViewById(R.id.name);
        mIconPart = (QMUILinearLayout) findViewById(R.id.icon_man);
        mAgeView = (TextView) findViewById(R.id.age_view);
        mContentText = (TextView) findViewById(R.id.content_text);
        mCrtTime = (TextView) findViewById(R.id.crt_time);
        mAddressLocalization = (TextView) findViewById(R.id.address_localization);
        mAddressLocalizationPart = (View) findViewById(R.id.address_localization_part);
        mNewsImgs = (PhotoContents) findViewById(R.id.content_imgs);
        followBtn = (QMUIRoundButton) findViewById(R.id.follow_btn);
        alreadyFollowBtn = (QMUIRoundButton) findViewById(R.id.already_follow_btn);
        mIconVip = (ImageView) findViewById(R.id.icon_vip);
        mIconSexImg = (ImageView) findViewById(R.id.icon_sex_img);
        mIconPart.setRadius(QMUIDisplayHelper.dp2px(AppContext.getAppContext(), 7));

    }

    private void initData() {
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A null path loads the bundled placeholder at the same size, so the avatar view gets an
        // image on both branches; otherwise the stored path is appended to a fixed image host
        // prefix.
        if (mediaItem.profilePhotoPath != null) {
            Glide.with(AppContext.getAppContext())
                    .load("http://oss.photo-host.example/" + mediaItem.profilePhotoPath)
                    .placeholder(R.mipmap.icon_placeholder)
                    .override(PIC_SIZE)
                    .into(photoImg);
        } else {
            Glide.with(AppContext.getAppContext()).load(R.mipmap.icon_placeholder)
                    .override(PIC_SIZE)
                    .into(photoImg);
        }
        itemName.setText(mediaItem.nickName);
        //男女头像背景
        if (mediaItem.sex == 0) {
            mIconPart.setBackgroundColor(Color.parseColor("#FFFE99D3"));
            mIconSexImg.setImageResource(R.mipmap.icon_women);
        } else {
            // Any sex value other than 0, not only one specific code, gets the blue background and
            // the man icon.
            mIconPart.setBackgroundColor(Color.parseColor("#32C5FF"));
            mIconSexImg.setImageResource(R.mipmap.icon_man);
        }
        // Concatenating with an empty string turns the int age into text; setText with a bare int
        // would be read as a string resource id instead.
        mAgeView.setText(mediaItem.age + "");
        // Null and empty content both hide the text view, so a post with only pictures shows no
        // empty text area.
        if (mediaItem.dynamicContent == null || mediaItem.dynamicContent.length() <= 0) {
            mContentText.setVisibility(View.GONE);
        } else {
            mContentText.setVisibility(View.VISIBLE);
            mContentText.setText(mediaItem.dynamicContent);
        }
        mCrtTime.setText(DateTime.getTimeString(mediaItem.crtTime));


        //VIP标识
        if (mediaItem.whetherVip == 1) {
            // Only 1 and 0 are handled; any other whetherVip value leaves the VIP icon as the
            // layout declared it.
            mIconVip.setVisibility(View.VISIBLE);
        } else if (mediaItem.whetherVip == 0) {
            mIconVip.setVisibility(View.GONE);
        }
        //地理位置
        if (mediaItem.addressLocalization == null || mediaItem.addressLocalization.length() < 1) {
            // Hides the whole location row, not just its text, when the address is null or empty.
            mAddressLocalizationPart.setVisibility(View.GONE);
        } else {
            mAddressLocalizationPart.setVisibility(View.VISIBLE);
            mAddressLocalization.setText(mediaItem.addressLocalization + "");

        }

        //添加圖片集
        if (mediaItem.baseFileVOList != null && mediaItem.baseFileVOList.size() > 0) {
            // Only each file's path is copied out, in list order, because the adapter takes plain
            // path strings.
            List<String> picList = new ArrayList<>();
            for (int i = 0; i < mediaItem.baseFileVOList.size(); i++) {
                picList.add(mediaItem.baseFileVOList.get(i).filePath);
            }
            mNewsImgs.setLayoutManager(new NineGridLayoutManager(8));
            InnerContainerAdapter adapter = new InnerContainerAdapter(mJumpParam.getContext(), picList);
            mNewsImgs.setAdapter(adapter);
            mNewsImgs.setVisibility(View.VISIBLE);
        } else {
            mNewsImgs.setVisibility(View.GONE);
        }

        photoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the author's profile and passes along the author id and
                // avatar path.
                UserInfoActivity.jumpActivity(mJumpParam.getContext(), mediaItem.userId, mediaItem.profilePhotoPath);
            }
        });

        //是否是自己的动态
        if (mJumpParam.getmTMUserInfo().getUserInfo().data.usercode.equals(mediaItem.userId)) {
            // The signed-in user's usercode matches the author id, so neither follow button shows
            // and no click handlers are attached to them.
            followBtn.setVisibility(View.GONE);
            alreadyFollowBtn.setVisibility(View.GONE);
        } else {
            // Exactly one of the two buttons is visible: whetherFocus 1 shows the already-followed
            // button, and any other value shows the follow button.
            followBtn.setVisibility(mediaItem.whetherFocus == 1 ? View.GONE : View.VISIBLE);
            alreadyFollowBtn.setVisibility(mediaItem.whetherFocus == 1 ? View.VISIBLE : View.GONE);
            //关注动作
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flag 1 asks the server to follow this author and flag 0 asks it to unfollow.
                    followAction(mediaItem.userId, 1);
                }
            });
            //取消关注动作
            alreadyFollowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followAction(mediaItem.userId, 0);
                }
            });
        }

        findViewById(R.id.send_news_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendNewsActivity.jumpActivity(getContext(), 0);
            }
        });
    }

    private void followAction(final String userCode, final int attentionFlag) {
        // The loading indicator is dismissed in all three callback paths, so success, network
        // error and server error each clear it.
        showLoading();
        AttentionSwitch attentionSwitch = new AttentionSwitch();
        attentionSwitch.toUserId = userCode;
        attentionSwitch.attentionFlag = attentionFlag;
        getApiIndex().attentionSwitch(attentionSwitch, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                // Two events follow a change: one asks listeners to reload user info, the other
                // carries "userCode:flag", for example "abc:1" after a follow, which list screens
                // split on ':' to update that author's rows.
                EventBus.getDefault().post(MessageWrap.getInstance(MessageWrap.UPDATE_USER_INFO));
                EventBus.getDefault().post(MessageWrap.getInstance(MessageWrap.UPDATE_FOLLOW_STATUS, userCode + ":" + attentionFlag));
                // The buttons switch only after the server accepts, so a failed request leaves the
                // previous state on screen.
                followBtn.setVisibility(attentionFlag == 1 ? View.GONE : View.VISIBLE);
                alreadyFollowBtn.setVisibility(attentionFlag == 1 ? View.VISIBLE : View.GONE);
                dismissLoading();
            }

            @Override
            public void onError(Exception error) {
                // The base callback handles the error first; the buttons keep their previous
                // state.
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

}
