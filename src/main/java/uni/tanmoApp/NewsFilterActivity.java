/*
 * Searches feed posts by the typed text and lists them page by page. Every edit of the search box
 * resets to page 1 and sends a new request, and scrolling to the end loads the next page for the
 * same text. Each request takes a number from mRequestSeq, and its reply is dropped if a newer
 * request has started, so out-of-order replies cannot overwrite newer results. Follow changes
 * posted over EventBus by other screens are applied to the listed rows while the activity is
 * registered.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.UserDynamicLst;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.tanmoApp.adapter.DynamicAdapter;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

public class NewsFilterActivity extends BaseActivity implements TextWatcher {
    public static final String TAG = "NewsFilterActivity";
    private static final String CURRENT_PAGE_TYPE = "current_page_type";

    private View mBackPart;
    /**
     * Page size sent to the server; a later page that returns fewer rows than this marks the end
     * of the results.
     */
    private final int ONE_PAGE_NUM = 20;
    /**
     * The 1-based page of the current query; load-more raises it and any text edit sets it back to
     * 1.
     */
    private int DynamicPageNum = 1;
    /**
     * Number of the most recent search; a response from any earlier one is dropped.
     */
    private int mRequestSeq = 0;
    private TextView mFilterChatListEdit;
    private DynamicAdapter dynamicListAdapter;
    RecyclerView mDynamicList;

    public static void jumpActivity(final JumpParam packageContext, int currentPageType) {
        packageContext.showLoading();
        Intent intent = new Intent(packageContext.getContext(), NewsFilterActivity.class);
        intent.putExtra(CURRENT_PAGE_TYPE, currentPageType);
        packageContext.dismissLoading();
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_filter);

        mFilterChatListEdit = (TextView) findViewById(R.id.filter_chat_list_edit);
        mDynamicList = findViewById(R.id.news_list_layout);
        mDynamicList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mDynamicList.setHasFixedSize(false);
        mBackPart = (View) findViewById(R.id.back_part);
        mBackPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //输入变化时重新搜索
        mFilterChatListEdit.addTextChangedListener(this);
        //加载默认日志数据
        initFilterList();

        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageWrap messageEvent) {
        // The data is expected as "userCode:flag", the form NewsDetailActivity posts; for "abc:0"
        // the adapter marks that author's rows as not followed.
        if (messageEvent.message.equals("update_follow_status")) {
            String[] messageArr = messageEvent.data.split(":");
            dynamicListAdapter.updateFollowData(messageArr[0], Integer.parseInt(messageArr[1]));
        }
    }

    private void initFilterList() {
        // Runs once at start with no refresh layout; if the box is empty it returns before sending
        // any request.
        initDynamicData(null);

        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.refreshLayoutRefresh);
        // Pull-to-refresh is off, so paging happens only through load-more, which also needs a
        // full screen of rows.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, and initDynamicData copies it, so a
                // second load-more asks for the page after that.
                DynamicPageNum++;
                initDynamicData(refreshlayout);
            }
        });
    }


    private void initDynamicData(RefreshLayout refreshlayout) {
        // The number rises even when the box is empty and no request goes out, so a reply for the
        // earlier text that arrives after the box was cleared is still dropped.
        final int requestSeq = ++mRequestSeq;
        if (mFilterChatListEdit.getText().toString().trim().length() < 1) {
            return;
        }
        // Captured so the reply handler checks the page this request asked for, not a value that
        // later edits or load-mores have changed.
        final int requestPage = DynamicPageNum;

        showLoading();
        UserDynamicLst userDynamicLst = new UserDynamicLst();
        userDynamicLst.appFlag = 1;
        // The page type from the intent plus one: with no extra the default 1 becomes 2, and a
        // type of 0 sends 1.
        userDynamicLst.dynamicType = (getIntent().getIntExtra(CURRENT_PAGE_TYPE, 1) + 1);
        userDynamicLst.pageNum = DynamicPageNum;
        userDynamicLst.pageSize = ONE_PAGE_NUM;
        userDynamicLst.dynamicContent = Uri.encode(mFilterChatListEdit.getText().toString().trim());
        getApiIndex().getUserDynamicLst(userDynamicLst, new Http.apiCallback() {
            @Override
            public void onSuccess(String data) {
                UserDynamicLst.res userDynamicLstResp = new Gson().fromJson(data, UserDynamicLst.res.class);
                // A null rows list becomes an empty list, so page 1 clears the adapter and a later
                // page appends nothing.
                List<UserDynamicLst.resRows> dataList = userDynamicLstResp.data.rows == null ? new ArrayList<UserDynamicLst.resRows>() : userDynamicLstResp.data.rows;

                SmartRefreshLayout smartRefreshLayout = findViewById(R.id.refreshLayoutRefresh);
                // A stale reply still clears the spinner and ends the load-more state so the
                // layout isn't left waiting, but it leaves the list alone.
                if (requestSeq != mRequestSeq) {
                    dismissLoading();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // Load-more was switched off when the text changed; the first reply for the
                // current query switches it back on.
                smartRefreshLayout.setEnableLoadMore(true);

                dismissLoading();
                if (dynamicListAdapter == null) {
                    dynamicListAdapter = new DynamicAdapter(NewsFilterActivity.this);
                    mDynamicList.setAdapter(dynamicListAdapter);
                }

                //更新列表
                if (requestPage == 1) {
                    dynamicListAdapter.setData(dataList);
                } else {
                    dynamicListAdapter.appendData(dataList);
                }

                if (null != smartRefreshLayout && requestPage == 1) {
                    smartRefreshLayout.finishRefresh();
                }

                if (null != smartRefreshLayout && requestPage != 1) {
                    // Example: page 3 returns 7 rows, fewer than 20, so the footer switches to no
                    // more data; exactly 20 rows allows another load.
                    if (dataList.size() < ONE_PAGE_NUM) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit starts over at page 1, and load-more stays off until this query's reply
        // arrives.
        DynamicPageNum = 1;
        initDynamicData(null);
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.refreshLayoutRefresh);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
