/*
 * Lists users returned by the FocusOnList API, with paging and pull-to-refresh. initConfig
 * attaches the adapter to the RecyclerView, wires the avatar and chat taps, starts loading page 1
 * and covers the list with a skeleton view. initRefresh hands over the SmartRefreshLayout, whose
 * refresh and load-more gestures call back into this adapter. loadData requests the page in
 * pageNum, replaces the list for page 1 or appends otherwise, and advances pageNum after each
 * successful response. Every response path uses mSwipeRefreshLayout, so initRefresh must have been
 * called before the first response arrives.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.ApiIndex;
import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.FocusOnList;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.R;
import uni.tanmoApp.UserInfoActivity;
import uni.tanmoApp.chat.ChatActivity;

public class FollowMeListAdapter extends BaseQuickAdapter<FocusOnList.resRows, BaseViewHolder> implements OnRefreshListener, OnLoadMoreListener {

    private ViewSkeletonScreen skeletonScreen;//骨架屏控制
    /**
     * Next page to request. It is set to 1 on init and refresh and incremented only after a
     * successful load.
     */
    private int pageNum = 1;                    //当前页数
    private SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Also serves as the last-page threshold: a page shorter than this ends load-more.
     */
    private final int PAGE_SIZE = 20;
    private final int FOCUS_ON_TYPE = 2;


    public FollowMeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    //初始化
    public void initConfig(Context context, RecyclerView recyclerView){
        addChildClickViewIds(R.id.photo_icon);//点击头像
        addChildClickViewIds(R.id.go_chat);//聊天

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so this is the row that was tapped.
                FocusOnList.resRows itemData = (FocusOnList.resRows) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.photo_icon:
                        UserInfoActivity.jumpActivity(getContext(), itemData.usercode,itemData.profilePhotoPath);
                        break;
                    case R.id.go_chat:
                        ChatInfo chatInfo = new ChatInfo();
                        // The ChatInfo takes the tapped user's code as its id and their nickname
                        // as its chat name.
                        chatInfo.setType(1);
                        chatInfo.setId(itemData.usercode);
                        chatInfo.setChatName(itemData.nickName);

                        // The activity is started from the application instance rather than an
                        // activity, which is why FLAG_ACTIVITY_NEW_TASK is added.
                        Intent intent2 = new Intent(BaseApplication.instance(), ChatActivity.class);
                        intent2.putExtra("chatInfo", chatInfo);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.instance().startActivity(intent2);

                        break;
                }
            }
        });

        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(this);
        // The base adapter shows this view when the list is empty, for example after a first page
        // with no rows.
        setEmptyView(R.layout.empty_view);

        pageNum = 1;
        loadData();

        // Covers the RecyclerView's parent with a loading layout until the first page or an error
        // arrives. The field is set to null once hidden, so it is hidden only once.
        skeletonScreen = Skeleton.bind((View) recyclerView.getParent())
                .load(R.layout.loading_view)
                .shimmer(false)
                .show();
    }

    //初始化下拉刷新
    public void initRefresh(SmartRefreshLayout  swipeRefreshLayout){
        this.mSwipeRefreshLayout = swipeRefreshLayout;
        // Load-more is not offered while the rows do not fill the screen.
        mSwipeRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FocusOnList.resRows item) {
        helper.setText(R.id.name, item.nickName);
        helper.setText(R.id.age, item.age + "");
        if(item != null && item.hometownCityName != null ){
            // The fixed "家乡/" prefix comes first. When the city name equals the value checked
            // here, the province name is shown in its place.
            helper.setText(R.id.hometown_city_name, "家乡/" + (item.hometownCityName.equals("市辖区") ? item.hometownProvinceName : item.hometownCityName));
        } else {
            helper.setText(R.id.hometown_city_name, "");
        }
        if(item.sex == 0){
            helper.setBackgroundColor(R.id.icon_man, Color.parseColor("#FFFE99D3"));
            helper.setImageResource(R.id.icon_sex_img, R.mipmap.icon_women);
        }else{
            helper.setBackgroundColor(R.id.icon_man,Color.parseColor("#32C5FF"));
            helper.setImageResource(R.id.icon_sex_img, R.mipmap.icon_man);
        }

        if(item.profilePhotoPath != null){
            Glide.with(getContext())
                    .load("http://oss.files.example/" + item.profilePhotoPath)
                    .placeholder(R.mipmap.icon_placeholder)
                    .into((ImageView) helper.getView(R.id.photo_icon));
        } else {
            // Clearing the Glide request before setting the placeholder stops a recycled row from
            // showing another user's photo.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.photo_icon));
            helper.setImageResource(R.id.photo_icon, R.mipmap.icon_placeholder);
        }

    }


    private void loadData(){

        FocusOnList request = new FocusOnList();
        request.pageNum = this.pageNum;
        request.pageSize = PAGE_SIZE;
        request.focusOnType = FOCUS_ON_TYPE;
        ApiIndex.getInstance(getContext()).FocusOnList(request, new Http.apiCallback() {
            @Override
            public void onSuccess(String res1) {
                FocusOnList.res response = new Gson().fromJson(res1,FocusOnList.res.class);
                List<FocusOnList.resRows> data;
                // A missing rows list is treated as an empty page.
                if (response.data.rows == null) {
                    data = new ArrayList<>();
                } else {
                    data = response.data.rows;
                }


                mSwipeRefreshLayout.finishRefresh(true);
                mSwipeRefreshLayout.setEnableLoadMore(true);
                // Page 1 replaces all rows, which is how a refresh discards old data; later pages
                // are appended.
                if (pageNum == 1) {
                    setList(data);
                    //隐藏骨架屏
                    if (skeletonScreen != null) {
                        skeletonScreen.hide();
                        skeletonScreen = null;
                    }
                } else {
                    addData(data);
                }
                // For example, 20 returned rows means more may exist and pageNum moves to 2. Seven
                // rows marks no more data, so load-more stops.
                if (data.size() < PAGE_SIZE) {
                    mSwipeRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSwipeRefreshLayout.finishLoadMore(true);
                }
                pageNum++;

            }

            @Override
            public void onError(Exception exp) {
                super.onError(exp);
                // On failure pageNum is unchanged, so the next refresh or load-more asks for the
                // same page again.
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                    skeletonScreen = null;
                }
                mSwipeRefreshLayout.finishRefresh(false);
                mSwipeRefreshLayout.setEnableLoadMore(true);
                mSwipeRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onServerError(BaseRes res) {
                super.onServerError(res);
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                    skeletonScreen = null;
                }
                mSwipeRefreshLayout.finishRefresh(false);
                mSwipeRefreshLayout.setEnableLoadMore(true);
                mSwipeRefreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is disabled while refreshing and turned back on by whichever callback finishes
        // the request.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData();
    }
}
