/*
 * Shows a paged list of user rows in a RecyclerView, with a SmartRefreshLayout driving
 * pull-to-refresh and load-more. initConfig sets click handling on the avatar and the chat button,
 * attaches the adapter, fetches page 1 and covers the list with a skeleton screen. initRefresh
 * supplies the refresh layout that the load callbacks report to. loadData sends pageNum with
 * PAGE_SIZE and FOCUS_ON_TYPE, replaces the list on page 1 and appends afterwards, then advances
 * pageNum, which onRefresh resets to 1. Tapping chat opens a conversation only for VIP users and
 * otherwise opens PrivilegeVipActivity.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.ApiIndex;
import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.FocusOnList;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.PrivilegeVipActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.UserInfoActivity;
import uni.tanmoApp.chat.ChatActivity;
import uni.tanmoApp.util.JumpParam;

public class MyFollowListAdapter extends BaseQuickAdapter<FocusOnList.resRows, BaseViewHolder> implements OnRefreshListener, OnLoadMoreListener {
    private static final int PIC_SIZE = QMUIDisplayHelper.dpToPx(44);

    private int pageNum = 1;
    /**
     * Rows per request; a shorter reply ends paging.
     */
    private final int PAGE_SIZE = 20;

    /**
     * Sent unchanged as focusOnType on every request.
     */
    private final int FOCUS_ON_TYPE = 1;

    private SmartRefreshLayout mSwipeRefreshLayout;

    // 骨架屏对象
    private ViewSkeletonScreen skeletonScreen;

    /**
     * Passed to PrivilegeVipActivity when a user without VIP taps the chat button.
     */
    private JumpParam mJumpParam;

    public MyFollowListAdapter(int layoutResId, JumpParam jumpParam) {
        super(layoutResId);
        mJumpParam = jumpParam;
    }

    public void initConfig(Context context, RecyclerView recyclerView) {
        addChildClickViewIds(R.id.photo_icon);
        addChildClickViewIds(R.id.go_chat);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final FocusOnList.resRows resData = (FocusOnList.resRows) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.photo_icon:
                        UserInfoActivity.jumpActivity(getContext(), resData.usercode, resData.profilePhotoPath);
                        break;

                    case R.id.go_chat:
                        // whetherVip must equal 1 to open the chat; any other value goes to
                        // PrivilegeVipActivity instead.
                        if (UserInfo.getInstance().getHomePageInfo().whetherVip == 1) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(1);
                            chatInfo.setId(resData.usercode);
                            chatInfo.setChatName(resData.nickName);

                            // Started from the application context, which is not an Activity, so
                            // FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
                            Intent intent = new Intent(BaseApplication.instance(), ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.instance().startActivity(intent);
                        } else {
                            PrivilegeVipActivity.jumpActivity(mJumpParam, true);
                        }
                        break;

                }
            }
        });
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this);
        setEmptyView(R.layout.empty_view);
        pageNum = 1;

        loadData();
        // Shown after loadData has been called, and hidden by the first successful page-1
        // response.
        skeletonScreen = Skeleton.bind((View)recyclerView.getParent())
                .load(R.layout.loading_view)
                .shimmer(false)
                .show();
    }

    public void initRefresh(SmartRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        // Load-more is not offered while the rows do not fill the screen, so a short first page
        // never triggers an extra request.
        mSwipeRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, FocusOnList.resRows item) {
        holder.setText(R.id.name, item.nickName);
        // Concatenation turns the int age into text, so the CharSequence overload of setText is
        // used rather than the one that takes a string resource id.
        holder.setText(R.id.age, "" + item.age);
        // When the city field holds that fixed label, the province name is shown instead.
        holder.setText(R.id.hometown_city_name, "家乡/" + (item.hometownCityName.equals("市辖区") ? item.hometownProvinceName : item.hometownCityName));
        // A sex value of 0 gets the pink badge and the women icon; every other value gets the blue
        // badge and the man icon.
        if (item.sex == 0) {
            holder.setBackgroundColor(R.id.icon_man, Color.parseColor("#FFFE99D3"));
            holder.setImageResource(R.id.icon_sex_img, R.mipmap.icon_women);
        } else {
            holder.setBackgroundColor(R.id.icon_man, Color.parseColor("#32C5FF"));
            holder.setImageResource(R.id.icon_sex_img, R.mipmap.icon_man);
        }

        if (item.profilePhotoPath != null) {
            Glide.with(getContext())
                    .load("http://oss.photos.example/" + item.profilePhotoPath)
                    .placeholder(R.mipmap.icon_placeholder)
                    .override(PIC_SIZE)
                    .into((ImageView) holder.getView(R.id.photo_icon));
        } else {
            // Clearing cancels any request still bound to this recycled view, so a previous row's
            // photo cannot arrive late and cover the placeholder.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.photo_icon));
            holder.setImageResource(R.id.photo_icon, R.mipmap.icon_placeholder);
        }


    }

    private void loadData() {
        FocusOnList focusOnList = new FocusOnList();
        focusOnList.pageNum = pageNum;
        focusOnList.pageSize = PAGE_SIZE;
        focusOnList.focusOnType = FOCUS_ON_TYPE;
        ApiIndex.getInstance(getContext()).FocusOnList(focusOnList, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                FocusOnList.res resData = new Gson().fromJson(res, FocusOnList.res.class);

                List<FocusOnList.resRows> rows;
                // A missing rows array counts as an empty page, which on page 1 clears the list
                // and lets the empty view show.
                if (resData.data.rows == null) {
                    rows = new ArrayList<>();
                } else {
                    rows = resData.data.rows;
                }
                mSwipeRefreshLayout.finishRefresh(true);
                mSwipeRefreshLayout.setEnableLoadMore(true);

                if(pageNum == 1) {
                    setList(rows);

                    // 隐藏掉骨架屏
                    if( skeletonScreen != null ){
                        skeletonScreen.hide();
                        skeletonScreen = null;
                    }
                }else {
                    addData(rows);
                }

                // For example, 20 rows keeps load-more open and moves to the next page, while 12
                // rows shows the no-more-data footer.
                if (rows.size() < PAGE_SIZE) {
                    mSwipeRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSwipeRefreshLayout.finishLoadMore(true);
                }
                // Advanced only on success, so a failed load-more retries the same page.
                pageNum++;
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // Ends both refresh and load-more as failed, since the callback cannot tell which
                // gesture started the request, and turns load-more back on after onRefresh
                // disabled it.
                mSwipeRefreshLayout.finishRefresh(false);
                mSwipeRefreshLayout.setEnableLoadMore(true);
                mSwipeRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onServerError(BaseRes res) {
                super.onServerError(res);
                mSwipeRefreshLayout.finishRefresh(false);
                mSwipeRefreshLayout.setEnableLoadMore(true);
                mSwipeRefreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Keeps load-more off while the page counter is reset, so an append cannot land during the
        // reload.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData();
    }
}
