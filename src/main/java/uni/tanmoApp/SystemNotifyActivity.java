/*
 * Shows the list of system notifications: a static entry point fetches page one from the API and
 * passes the parsed response in the intent. onCreate then splits that response into a highlighted
 * first notice and a scrolling list of the rest. Pull-to-refresh and load-more both call initData,
 * which requests the page held in sPageNum and either replaces or appends the adapter's rows.
 * Because sPageNum and sPageSize are static, jumpActivity, the refresh listeners and initData all
 * share one page counter, and jumpActivity resets it to 1 before each launch.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.BaseSysMsgGetList;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import uni.tanmoApp.adapter.SystemNotifyAdapter;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.DateTime;
import uni.tanmoApp.util.JumpParam;

/**
 * @类名：SystemNotifyActivity
 * @描述：通知界面
 */
public class SystemNotifyActivity extends BaseActivity {
    /*
     * 第一条通知的标题
     * */
    TextView mFirstNotifyTitle;
    /*
     * 第一条通知的时间
     * */
    TextView mFirstNotifyTime;
    /*
     * 第一条通知的内容
     * */
    TextView mFirstNotifyDetail;
    /*
     * 返回按钮
     * */
    View mBackIcon;
    /*
     * 第一条通知
     * */
    View mFirstNotify;

    RecyclerView mSystemNotifyList;


    /*
     * 系统通知的数据
     * */
    public final static String SYSTEM_NOTIFY_DATA = "system_notify_data";

    /**
     * Created in initNotifyData; initData and its callback rely on it, so paging works only after
     * the list has been set up.
     */
    SystemNotifyAdapter systemNotifyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notify);
        // The colour string is ARGB with alpha 00, so the navigation bar is drawn fully
        // transparent.
        getWindow().setNavigationBarColor(Color.parseColor("#00111313"));

        // 其他view定义
        mBackIcon = findViewById(R.id.back_icon);
        mFirstNotify = findViewById(R.id.first_notify);
        mSystemNotifyList = findViewById(R.id.system_notify_list);
        mFirstNotifyTitle = findViewById(R.id.first_notify_title);
        mFirstNotifyTime = findViewById(R.id.first_notify_time);
        mFirstNotifyDetail = findViewById(R.id.first_notify_detail);
        // 点击事件设置
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 获取数据
        Intent intent = getIntent();
        BaseSysMsgGetList.res response = (BaseSysMsgGetList.res) intent.getSerializableExtra(SYSTEM_NOTIFY_DATA);
        // With no extra or no rows, onCreate stops here: the header keeps its layout text, no
        // adapter is set and no refresh listeners are attached, so this screen cannot reload
        // itself.
        if (response == null || response.data.rows == null || response.data.rows.size() < 1) {
            return;
        }
        // Order matters: initFirstNotifyData removes row 0 from the shared list, so initNotifyData
        // hands the adapter only the remaining rows.
        initFirstNotifyData(response);
        initNotifyData(response);
    }


    /*
     * 初始化第一条通知的数据
     * */
    public void initFirstNotifyData(BaseSysMsgGetList.res resObj) {
        // 获取第一条数据
        BaseSysMsgGetList.resRows firstObj = resObj.data.rows.get(0);
        // 设置数据
        mFirstNotifyTitle.setText(firstObj.sysMsgTitle);
        mFirstNotifyTime.setText(DateTime.getTimeString(firstObj.crtTime));
        String notifyDetail = firstObj.sysMsgInfo == null ? "" : firstObj.sysMsgInfo;
        // Text longer than 20 characters is cut to its first 19 plus an ellipsis, so a
        // 30-character text shows as 22 characters; exactly 20 characters stays whole.
        notifyDetail = notifyDetail.length() > 20 ? notifyDetail.substring(0, 19) + "..." : notifyDetail;
        mFirstNotifyDetail.setText(notifyDetail);
        // 点击事件
        mFirstNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the detail screen with the full, untruncated text captured from
                // this row.
                SystemNotifyDetailActivity.jumpActivity(SystemNotifyActivity.this, firstObj.sysMsgTitle, firstObj.sysMsgInfo);
            }
        });
        // 删除第一条数据
        resObj.data.rows.remove(0);
    }

    /*
     * 初始化通知数据
     * */
    public void initNotifyData(BaseSysMsgGetList.res resObj) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mSystemNotifyList.setLayoutManager(layoutManager);
        systemNotifyAdapter = new SystemNotifyAdapter(this);
        systemNotifyAdapter.setData(resObj.data.rows);
        mSystemNotifyList.setAdapter(systemNotifyAdapter);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayoutRefresh);
        // Load-more does not trigger while the list is shorter than the visible area.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes initData replace both the header and the
                // list.
                sPageNum = 1;
                initData(refreshLayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The shared counter is advanced before the request, so initData treats the reply
                // as the next page and appends it.
                sPageNum += 1;
                initData(refreshLayout);
            }
        });
    }


    // 静态数据
    public static int sPageSize = 20;
    /**
     * Page counter shared by every instance and by jumpActivity; 1 means the first page.
     */
    public static int sPageNum = 1;

    /*
     * 初始化数据
     * */
    public void initData(RefreshLayout refreshLayout) {
        BaseSysMsgGetList request = new BaseSysMsgGetList();
        request.pageNum = sPageNum;
        request.pageSize = sPageSize;
        getApiIndex().baseSysMsgGetList(request, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                BaseSysMsgGetList.res response = gson.fromJson(res, BaseSysMsgGetList.res.class);
                List<BaseSysMsgGetList.resRows> rows;
                // A null row list becomes an empty one, so the size checks below and appendData
                // never receive null.
                if (response.data.rows == null) {
                    rows = new ArrayList<BaseSysMsgGetList.resRows>();
                } else {
                    rows = response.data.rows;
                }
                if (sPageNum == 1) {
                    if (rows != null && rows.size() > 0) {
                        // initFirstNotifyData removes the first row from this same list object, so
                        // setData receives only the rows after the header.
                        initFirstNotifyData(response);
                    }
                    systemNotifyAdapter.setData(rows);
                } else {
                    systemNotifyAdapter.appendData(rows);
                }

                if (null != refreshLayout && sPageNum == 1) {
                    refreshLayout.finishRefresh();
                }
                if (null != refreshLayout && sPageNum != 1) {
                    // A short page marks the end: with sPageSize 20, a page of 7 rows stops
                    // further load-more, while a full page of 20 leaves it enabled.
                    if (rows.size() < sPageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /*
     * 跳转到系统通知页面
     * */
    public static void jumpActivity(JumpParam jump) {
        // The loading indicator is shown before the request and dismissed only in onSuccess, right
        // before the screen starts.
        jump.showLoading();
        BaseSysMsgGetList request = new BaseSysMsgGetList();
        // Resets the shared counter so a new screen starts at page 1, regardless of where an
        // earlier one stopped paging.
        sPageNum = 1;
        request.pageNum = sPageNum;
        request.pageSize = sPageSize;
        jump.getApiIndex().baseSysMsgGetList(request, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                BaseSysMsgGetList.res response = gson.fromJson(res, BaseSysMsgGetList.res.class);
                Intent intent = new Intent(jump.getContext(), SystemNotifyActivity.class);
                // The whole parsed response travels as a Serializable extra and is read back under
                // the same key in onCreate.
                intent.putExtra(SystemNotifyActivity.SYSTEM_NOTIFY_DATA, response);
                jump.dismissLoading();
                jump.startActivity(intent);
            }
        });
    }

}
