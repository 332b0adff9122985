/*
 * Fills a vertical ViewPager2 with full-screen user cards from the index-list API, filtered by
 * city, district and online flag. initConfig attaches the adapter, shows a skeleton and starts the
 * first loadData; each successful load appends the single record it gets back to both this adapter
 * and the static allData list. Network calls go through the host BaseFragment's ApiIndex, and the
 * follow toggle also uses its loading indicator. On each card, the chat button opens a one-to-one
 * chat, the follow button toggles following, and tapping the card opens the user's profile.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.AttentionSwitch;
import android.bignerdranch.tanmoapi.model.IndexList;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.R;
import uni.tanmoApp.UserInfoActivity;
import uni.tanmoApp.chat.ChatActivity;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.util.BaseFragment;

public class NewHomeListAdapter extends BaseQuickAdapter<IndexList.resData, BaseViewHolder> implements OnItemClickListener {
    private static final String TAG = "HomeListAdatper";

    /**
     * Static, so it is shared by every instance and outlives any one adapter; this class only ever
     * appends to it, once per successful load.
     */
    public static final ArrayList<IndexList.resData> allData = new ArrayList<>();

    /**
     * Host fragment that supplies the ApiIndex for requests and the loading indicator used by
     * followAction.
     */
    private BaseFragment mContext;

    /**
     * Filter values copied into each request by loadData; they are public, so changing them
     * affects the next load.
     */
    public String cityName;
    public String districtName;
    public int onlineFlag;

    /**
     * Reassigned on every bind, so it refers to the button of whichever card was bound last; the
     * click handlers use the view passed to them instead.
     */
    private ImageView mFollowBtn;

    private ViewSkeletonScreen skeletonScreen;

    public NewHomeListAdapter(int layoutResId, @NotNull BaseFragment baseInterface, String cityName, String districtName, int onlineFlag) {
        super(layoutResId);
        this.mContext = baseInterface;
        this.cityName = cityName;
        this.districtName = districtName;
        this.onlineFlag = onlineFlag;
    }

    /**
     * Makes this adapter handle its own card taps, sets vertical paging, then shows the skeleton
     * before the first load so the response can hide it.
     */
    public void initConfig(Context context, ViewPager2 viewPager2) {
        setOnItemClickListener(this);
        setAnimationWithDefault(AnimationType.AlphaIn);
        viewPager2.setAdapter(this);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        setEmptyView(R.layout.empty_view);

        skeletonScreen = Skeleton.bind((View) viewPager2.getParent())
                .load(R.layout.loading_view)
                .shimmer(false)
                .show();

        loadData();
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder viewHolder, IndexList.resData resRows) {
        // picUrl is a path relative to the media host; with no path, the bundled placeholder image
        // is loaded so a recycled card does not keep the last photo.
        if (resRows.picUrl != null) {
            Glide.with(getContext()).load("http://oss.media-host.example/" + resRows.picUrl)
                    .placeholder(R.mipmap.dt)
                    .into((ImageView) viewHolder.findView(R.id.picUrl));
        } else {
            Glide.with(getContext()).load(R.mipmap.dt)
                    .placeholder(R.mipmap.dt)
                    .into((ImageView) viewHolder.findView(R.id.picUrl));
        }

        viewHolder.setText(R.id.nick_name, resRows.nickName);

        View onLinePart = viewHolder.findView(R.id.online_part);
        TextView onlineText = (TextView) viewHolder.findView(R.id.online_text);
        // Only onlineflag 1 counts as online (green); any other value shows offline (grey).
        if (resRows.onlineflag == 1) {
            onLinePart.setBackgroundColor(Color.parseColor("#00C576"));
            onlineText.setText("在线");
        } else {
            onLinePart.setBackgroundColor(Color.parseColor("#BFBFBF"));
            onlineText.setText("离线");
        }

        viewHolder.setText(R.id.age_height, resRows.age + "岁." + resRows.userHeight + "cm");
        // Null city or district names are replaced by "" in the item itself, so the label never
        // reads "null"; for example city "A", district null, distance 3 and unit "km" gives "A  离你
        // 3km", with an empty district between the two spaces.
        if (resRows.cityName == null) {
            resRows.cityName = "";
        }
        if (resRows.districtName == null) {
            resRows.districtName = "";
        }
        viewHolder.setText(R.id.address_distance, resRows.cityName + " " + resRows.districtName + " 离你 " + resRows.distance + resRows.distanceUnit);
        viewHolder.findView(R.id.go_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatInfo info = new ChatInfo();
                // one-to-one conversation
                info.setType(1);
                info.setId(resRows.usercode);
                info.setChatName(resRows.nickName);
                Intent chat = new Intent(BaseApplication.instance(), ChatActivity.class);
                chat.putExtra("chatInfo", info);
                // Needed because the activity is started from the application context rather than
                // an Activity.
                chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.instance().startActivity(chat);
            }
        });
        mFollowBtn = (ImageView) viewHolder.findView(R.id.follow_btn);
        // A recycled card shows this item's follow state, not the last one's.
        mFollowBtn.setImageResource(resRows.attentionFlag == 0 ? R.mipmap.home_item_btn_0 : R.mipmap.user_info_like_btn_1);

        mFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the opposite of the item's current flag: 0 becomes 1 and any other value
                // becomes 0.
                followAction(resRows, (ImageView) view, resRows.attentionFlag == 0 ? 1 : 0);
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_home_item, parent, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Requests one record for the current filters and appends it; every outcome hides the
     * skeleton, so calls after the first only hide an already hidden screen.
     */
    public void loadData() {
        IndexList divo = new IndexList();
        divo.cityName = cityName;
        divo.districtName = districtName;
        divo.onlineFlag = onlineFlag;

        mContext.getApiIndex().getIndexList(divo, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                IndexList.res data = new Gson().fromJson(response, IndexList.res.class);

                // data.data is a single record, so each successful call adds exactly one card.
                allData.add(data.data);
                addData(data.data);
                skeletonScreen.hide();
            }

            @Override
            public void onError(Exception error) {
                super.onError(error);

                skeletonScreen.hide();
            }

            @Override
            public void onServerError(BaseRes res) {
                super.onServerError(res);

                skeletonScreen.hide();
            }
        });
    }

    @Override
    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
        // Opens the profile of the tapped card, passing its user code and picture path.
        UserInfoActivity.jumpActivity(getContext(), getData().get(position).usercode, getData().get(position).picUrl);
    }

    /**
     * Changes the icon of the tapped card and its item's flag, so a second tap sends the opposite
     * state.
     */
    private void followAction(final IndexList.resData item, final ImageView followBtn, final int attentionFlag) {
        // Every callback path below dismisses this indicator again.
        mContext.showLoading();

        AttentionSwitch apiModel = new AttentionSwitch();
        apiModel.toUserId = item.usercode;
        apiModel.attentionFlag = attentionFlag;
        mContext.getApiIndex().attentionSwitch(apiModel, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                // Broadcasts an "update_user_info" message so that other subscribers can refresh,
                // then records the new flag on the item.
                EventBus.getDefault().post(MessageWrap.getInstance("update_user_info"));
                item.attentionFlag = attentionFlag;

                // Only flags 0 and 1 have icons; any other value leaves the button image
                // unchanged.
                switch (attentionFlag) {
                    case 0:
                        followBtn.setImageResource(R.mipmap.home_item_btn_0);
                        break;
                    case 1:
                        followBtn.setImageResource(R.mipmap.user_info_like_btn_1);
                        break;
                }

                mContext.dismissLoading();
            }

            @Override
            public void onError(Exception error) {
                super.onError(error);
                mContext.dismissLoading();
            }

            @Override
            public void onServerError(BaseRes res) {
                super.onServerError(res);
                mContext.dismissLoading();
            }
        });
    }
}
