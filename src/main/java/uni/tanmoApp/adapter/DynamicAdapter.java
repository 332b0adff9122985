/*
 * Displays a feed of user posts in a RecyclerView, one news_list_item row per post. Each row has
 * an avatar, name, sex and age badge, text, time, location, a grid of photos and follow controls.
 * setData replaces the list and appendData adds a page to its end. DynamicHolder.bind fills a row
 * and wires its taps to the user page, the post detail and a popup menu. followAction only calls
 * the API and posts EventBus messages; it is updateFollowData that changes whetherFocus in the
 * list and redraws. The shared JumpParam supplies the context, current user, API access and
 * loading indicator.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.AttentionSwitch;
import android.bignerdranch.tanmoapi.model.UserDynamicLst;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

import uni.tanmoApp.NewsDetailActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.UserInfoActivity;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.components.NewsPopup;
import uni.tanmoApp.util.AppContext;
import uni.tanmoApp.util.DateTime;
import uni.tanmoApp.util.JumpParam;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicHolder> {

    public static final String TAG = "DynamicAdapter";
    /**
     * Avatar size, converted from 44 dp to pixels once when the class loads; override makes Glide
     * decode images to this size.
     */
    private static final int PIC_SIZE = QMUIDisplayHelper.dpToPx(44);
    private JumpParam mJumpParam;

    /**
     * This is the list handed to setData, and appendData adds into this same list.
     */
    private List<UserDynamicLst.resRows> data;


    public DynamicAdapter(JumpParam JumpParam){
        this.mJumpParam = JumpParam;
    }

    public void setData(List<UserDynamicLst.resRows> data){
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does nothing until setData has supplied a list. New rows go after the current last one. With
     * 20 rows and 10 new ones, positions 20 to 29 are announced as inserted and existing rows are
     * not redrawn.
     */
    public void appendData(List<UserDynamicLst.resRows> data){
        if(this.data == null) return;
        int oldIndex = this.data.size();
        this.data.addAll(oldIndex,data);
        notifyItemRangeInserted(oldIndex,data.size());
    }


    @NonNull
    @Override
    public DynamicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
        return new DynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicHolder holder, int position) {
        // While data is null, getItemCount returns 0, so no position is requested before setData.
        holder.bind(this.data.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull DynamicHolder holder) {
        // clear cancels the avatar load and drops the photo views before the holder is reused for
        // another post.
        if (holder != null) {
            holder.clear();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        if(this.data != null){
            return this.data.size();
        }
        return 0;
    }

    /**
     * Every post by that user is changed, not only one, so a user with three posts in the list
     * gets all three rows updated. The whole list is then redrawn because row positions are not
     * tracked.
     */
    public void updateFollowData(String userCode, int attentionFlag) {
        for (UserDynamicLst.resRows row : data) {
            if(row.userId.equals(userCode)){
                row.whetherFocus = attentionFlag;
            }
        }
        notifyDataSetChanged();
    }

    class DynamicHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private QMUIRadiusImageView2 photoImg;
        private TextView itemName;
        private TextView mAgeView;

        private QMUILinearLayout mIconPart;
        private ImageView mIconSexImg;

        private QMUIRoundButton followBtn;
        private QMUIRoundButton alreadyFollowBtn;

        private ImageView mIconVip;
        private TextView mContentText;
        private TextView mCrtTime;

        private TextView mAddressLocalization;

        private PhotoContents mNewsImgs;

        private View mAddressLocalizationPart;

        /**
         * Set on each bind so the holder knows which post it currently shows.
         */
        private UserDynamicLst.resRows mediaItem;//当前item数据


        public DynamicHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            photoImg = itemView.findViewById(R.id.photo_icon);//头像

            itemName = itemView.findViewById(R.id.name);//姓名

            mIconPart = itemView.findViewById(R.id.icon_man);//年龄背景
            mAgeView = itemView.findViewById(R.id.age_view);//年龄

            mContentText = itemView.findViewById(R.id.content_text);//话题内容

            mCrtTime = itemView.findViewById(R.id.crt_time);//话题时间

            mAddressLocalization = itemView.findViewById(R.id.address_localization);//定位
            mAddressLocalizationPart = itemView.findViewById(R.id.address_localization_part);//定位Dom

            mNewsImgs = itemView.findViewById(R.id.content_imgs);//动态图片

            followBtn = itemView.findViewById(R.id.follow_btn);//关注
            alreadyFollowBtn = itemView.findViewById(R.id.already_follow_btn);//已关注

            mIconVip = itemView.findViewById(R.id.icon_vip);
            mIconSexImg = itemView.findViewById(R.id.icon_sex_img);

            // Gives the age badge 7 dp corners. This is set once per holder because it does not
            // depend on the item.
            mIconPart.setRadius(QMUIDisplayHelper.dp2px((AppContext.getAppContext()),7));

        }

        public void bind(final UserDynamicLst.resRows mediaItem) {
            this.mediaItem = mediaItem;

            //加载头像
            if(mediaItem.profilePhotoPath != null){
                Glide.with(AppContext.getAppContext())
                        .load("http://oss.files.example/" + mediaItem.profilePhotoPath)
                        .placeholder(R.mipmap.icon_placeholder)
                        .override(PIC_SIZE)
                        .into(photoImg);
            }else{
                // Loads the placeholder itself, which also replaces any avatar left over from a
                // recycled row.
                Glide.with(AppContext.getAppContext())
                        .load(R.mipmap.icon_placeholder)
                        .override(PIC_SIZE)
                        .into(photoImg);
            }

            //加载姓名
            itemName.setText(mediaItem.nickName);

            //性别
            if(mediaItem.sex == 0){
                // sex 0 gets the women icon and its badge color; every other value gets the man
                // icon and the other color.
                mIconPart.setBackgroundColor(Color.parseColor("#FFFE99D3"));
                mIconSexImg.setImageResource(R.mipmap.icon_women);
            }else{
                mIconPart.setBackgroundColor(Color.parseColor("#32C5FF"));
                mIconSexImg.setImageResource(R.mipmap.icon_man);
            }
            //年龄
            mAgeView.setText(mediaItem.age+ "");
            //话题
            if(mediaItem.dynamicContent != null && mediaItem.dynamicContent.length() > 0){
                mContentText.setVisibility(View.VISIBLE);
                mContentText.setText(mediaItem.dynamicContent);
            }else{
                mContentText.setVisibility(View.GONE);
            }
            //时间
            mCrtTime.setText(DateTime.getTimeString(mediaItem.crtTime));

            // Only the values 1 and 0 change the VIP icon's visibility.
            if(mediaItem.whetherVip == 1){
                mIconVip.setVisibility(View.VISIBLE);
            }else if(mediaItem.whetherVip == 0){
                mIconVip.setVisibility(View.GONE);
            }

            //定位
            if(mediaItem.addressLocalization != null && mediaItem.addressLocalization.length() >= 1){
                mAddressLocalizationPart.setVisibility(View.VISIBLE);
                mAddressLocalization.setText(mediaItem.addressLocalization + "");
            }else{
                mAddressLocalizationPart.setVisibility(View.GONE);
            }

            //加载照片
            if(mediaItem.baseFileVOList != null && mediaItem.baseFileVOList.size() > 0){
                List<String> list = new ArrayList<>();
                for (int i = 0; i < mediaItem.baseFileVOList.size(); i++){
                    list.add(mediaItem.baseFileVOList.get(i).filePath);
                }
                // A new layout manager and InnerContainerAdapter are created on each bind, with
                // the photo paths in the order of baseFileVOList.
                mNewsImgs.setLayoutManager(new NineGridLayoutManager(8));
                InnerContainerAdapter adapter = new InnerContainerAdapter(mJumpParam.getContext(),list);
                mNewsImgs.setAdapter(adapter);
                mNewsImgs.setVisibility(View.VISIBLE);
            }else{
                mNewsImgs.setVisibility(View.GONE);
            }

            //加载头像 用户中心
            photoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.jumpActivity(mJumpParam.getContext(), mediaItem.userId,mediaItem.profilePhotoPath);
                }
            });

            //是否是自己的动态
            if(!mJumpParam.getmTMUserInfo().getUserInfo().data.usercode.equals(mediaItem.userId)){
                // Exactly one of the two buttons is visible: whetherFocus 1 shows the
                // already-followed button, and any other value shows follow.
                followBtn.setVisibility(mediaItem.whetherFocus == 1 ? View.GONE : View.VISIBLE);
                alreadyFollowBtn.setVisibility(mediaItem.whetherFocus == 1 ? View.VISIBLE : View.GONE);
                //关注动作
                followBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1 requests a follow and 0 an unfollow. The buttons are not toggled here;
                        // the row changes only when whetherFocus is updated and the row is
                        // rebound.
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

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       NewsDetailActivity.jumpActivity(mJumpParam,mediaItem);
                    }
                });


                //点击弹出菜单
                View select_display = rootView.findViewById(R.id.select_display);

                select_display.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsPopup.showPopup(mJumpParam, mediaItem);
                    }
                });

            }else{
                // For the user's own post, both buttons are hidden and the row and menu listeners
                // are removed, so a recycled row does not keep another post's handlers.
                alreadyFollowBtn.setVisibility(View.GONE);
                followBtn.setVisibility(View.GONE);
                rootView.setOnClickListener(null);
                rootView.findViewById(R.id.select_display).setOnClickListener(null);
            }

        }

        public void clear() {
            // Called from onViewRecycled so a pending avatar load cannot land in a reused row.
            Glide.with(AppContext.getAppContext()).clear(photoImg);
            mNewsImgs.removeAllViews();
        }

        private void followAction(final String userCode, final int attentionFlag) {
            // The loading indicator is dismissed on success, error and server error alike.
            mJumpParam.showLoading();
            AttentionSwitch attentionSwitch = new AttentionSwitch();
            attentionSwitch.toUserId = userCode;
            attentionSwitch.attentionFlag = attentionFlag;
            mJumpParam.getApiIndex().attentionSwitch(attentionSwitch, new Http.apiCallback() {
                @Override
                public void onSuccess(String res) {
                    EventBus.getDefault().post(MessageWrap.getInstance(MessageWrap.UPDATE_USER_INFO));
                    // The second message carries "userCode:flag", for example "u123:1" after a
                    // follow, so a listener can tell which user changed and to what state.
                    EventBus.getDefault().post(MessageWrap.getInstance(MessageWrap.UPDATE_FOLLOW_STATUS, userCode + ":" + attentionFlag));
                    mJumpParam.dismissLoading();
                }

                @Override
                public void onError(Exception error) {
                    // super.onError runs the base callback's own handling before the loading
                    // indicator is closed.
                    super.onError(error);
                    mJumpParam.dismissLoading();
                }

                @Override
                public void onServerError(BaseRes res) {
                    super.onServerError(res);
                    mJumpParam.dismissLoading();
                }
            });
        }
    }

}
