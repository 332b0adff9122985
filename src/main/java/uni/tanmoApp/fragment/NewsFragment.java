/*
 * Shows two swipeable tabs of user posts, each a paged list with pull-to-refresh and load-more. A
 * fixed two-page PagerAdapter gets its pages from getPageView, which inflates each page once,
 * caches it in mPageMap and starts that page's first data load. Page 0 lists posts of dynamicType
 * 1 through HaveHappyListAdapter and page 1 lists dynamicType 2 through dynamicListAdapter; each
 * keeps its own 1-based page counter. The selected tab index, kept in CurrentPageType, is passed
 * to the filter and send-post screens. EventBus messages reload one list from page 1 or push a
 * changed follow status into both adapters.
 */
package uni.tanmoApp.fragment;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.UserDynamicLst;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.tanmoApp.NewsFilterActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.SendNewsActivity;
import uni.tanmoApp.adapter.DynamicAdapter;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.util.BaseFragment;

public class NewsFragment extends BaseFragment {

    private View mView;
    /**
     * Page size sent with every list request, and the cutoff for the end of a list: a later page
     * with fewer rows than this means no more data.
     */
    private final int ONE_PAGE_NUM = 10;
    QMUITabSegment mTabSegment;
    ViewPager mContentViewPager;
    TextView mReleaseNews;
    ImageView newsFilters;
    /**
     * Page views by pager position; entries are never removed, so a page the ViewPager destroys
     * and recreates keeps its list and scroll state and is not fetched again.
     */
    private Map<Integer, View> mPageMap = new HashMap<>();
    /**
     * Pager position shown first.
     */
    private int mDestPage = 0;
    /**
     * Index of the selected tab; it starts at 0 and changes only in onTabSelected.
     */
    private int CurrentPageType = 0;
    /**
     * 1-based page of the dynamicType 1 list: reset to 1 on refresh, incremented on load-more, and
     * read again when the response arrives.
     */
    private int HaveHappyPageNum = 1;
    /**
     * 1-based page of the dynamicType 2 list, with the same reset and increment rules as
     * HaveHappyPageNum.
     */
    private int DynamicPageNum = 1;
    public static final String TAG = "NewsFragment";
    /**
     * Created only when page 0 is first built, so it stays null until then.
     */
    public DynamicAdapter HaveHappyListAdapter;
    /**
     * Created only when page 1 is first built, so it stays null until then.
     */
    public DynamicAdapter dynamicListAdapter;
    public static BaseFragment that;

    public NewsFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once per fragment instance; later calls reuse it together with its
        // tabs and pager.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_news, container, false);
            mTabSegment = (QMUITabSegment)mView.findViewById(R.id.tabSegment);
            mContentViewPager = (ViewPager)mView.findViewById(R.id.contentViewPager);
            mReleaseNews = (TextView)mView.findViewById(R.id.releaseNews);
            newsFilters = (ImageView)mView.findViewById(R.id.news_filters);

            newsFilters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsFilterActivity.jumpActivity(NewsFragment.this, CurrentPageType);
                }
            });
            mView.findViewById(R.id.send_news_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendNewsActivity.jumpActivity(getContext(), CurrentPageType);
                }
            });
            initTabAndPager();
        }
        return mView;
    }

    private void initTabAndPager() {
        mContentViewPager.setAdapter(mPagerAdapter);
        mContentViewPager.setCurrentItem(mDestPage, false);
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        // Tab text is 15sp when normal and 18sp when selected, converted to pixels, with grey and
        // dark grey colors.
        builder.setTextSize(QMUIDisplayHelper.sp2px(getContext(), 15), QMUIDisplayHelper.sp2px(getContext(), 18))
                .setNormalColor(Color.parseColor("#999999"))
                .setSelectColor(Color.parseColor("#333333"));
        mTabSegment.addTab(builder.setText("动态").build(getContext()));
        mTabSegment.addTab(builder.setText("我家有囧").build(getContext()));
        // false keeps the two tabs added above instead of taking titles from the adapter, which
        // defines none.
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        // MODE_FIXED gives the tabs equal shares of the bar width instead of letting it scroll.
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
        // 2dp converted to pixels, used for the tab indicator.
        int space = QMUIDisplayHelper.dp2px(getContext(), 2);
        mTabSegment.setIndicator(new QMUITabIndicator(space, false, true));

        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Only indexes 0 and 1 exist, matching the two tabs; the button label changes to
                // suit the list shown.
                CurrentPageType = index;
                if (CurrentPageType == 0) {
                    mReleaseNews.setText("发动态");
                } else if (CurrentPageType == 1) {
                    mReleaseNews.setText("晒囧事");
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(final int index) {
                mTabSegment.clearSignCountView(index);
            }
        });
    }

    /**
     * Always two pages; each page view doubles as its own key object, which is why
     * isViewFromObject compares by identity.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            View view = getPageView(position);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager only; the instance in mPageMap is kept and added
            // back by instantiateItem.
            container.removeView(((View) object));
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    /**
     * Both positions inflate the same layout and differ only in the list they set up; the first
     * call for a position also sends that page's first request.
     */
    private View getPageView(int position) {
        View view = mPageMap.get(position);
        if (view == null) {
            if (position == 0) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_dynamic, null);
                initHaveHappyList(view);
            } else if (position == 1) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_dynamic, null);
                initDynamicList(view);
            }
            mPageMap.put(position, view);
        }
        return view;
    }

    /**
     * The page-1 list: wires the adapter, loads page 1 without a refresh layout, then sets the
     * pull and load-more handlers.
     */
    private void initDynamicList(final View v) {
        RecyclerView musicRecyclerView = v.findViewById(R.id.dynamic_list);
        musicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        musicRecyclerView.setHasFixedSize(false);
        dynamicListAdapter = new DynamicAdapter(this);
        musicRecyclerView.setAdapter(dynamicListAdapter);
        initDynamicData(v, null);

        SmartRefreshLayout refreshLayout = v.findViewById(R.id.refreshLayoutRefresh);
        // Load-more is disabled while the list does not fill the screen, so a short first page
        // cannot trigger a page 2 request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Pulling to refresh restarts from page 1, so the response replaces the adapter
                // data instead of appending.
                DynamicPageNum = 1;
                initDynamicData(v, refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                DynamicPageNum++;
                initDynamicData(v, refreshlayout);
            }
        });
    }

    /**
     * Requests one page of dynamicType 2 posts; refreshLayout is null for programmatic loads, in
     * which case only the adapter is updated.
     */
    private void initDynamicData(View v, final RefreshLayout refreshLayout)
    {
        final UserDynamicLst userDynamicLst = new UserDynamicLst();
        userDynamicLst.dynamicType = 2;
        userDynamicLst.pageNum = DynamicPageNum;
        userDynamicLst.pageSize = ONE_PAGE_NUM;
        getApiIndex().getUserDynamicLst(userDynamicLst,
                new Http.apiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        UserDynamicLst.res res = new Gson().fromJson(response, UserDynamicLst.res.class);

                        List<UserDynamicLst.resRows> newsData = res.data.rows;
                        // The counter is read when the response arrives: page 1 replaces the list,
                        // later pages append.
                        if (DynamicPageNum == 1) {
                            dynamicListAdapter.setData(newsData);
                        } else {
                            dynamicListAdapter.appendData(newsData);
                        }

                        // A page 1 response closes the pull-to-refresh spinner.
                        if (refreshLayout != null && DynamicPageNum == 1) {
                            refreshLayout.finishRefresh();
                        }

                        if (refreshLayout != null && DynamicPageNum != 1) {
                            // For example, with pages of 10, a page 3 with 7 rows marks the end
                            // and stops further load-more, while 10 rows just closes the spinner.
                            if (newsData.size() < ONE_PAGE_NUM) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * The page-0 list, set up the same way as initDynamicList but with its own adapter, counter
     * and dynamicType 1.
     */
    private void initHaveHappyList(final View v) {
        RecyclerView musicRecyclerView = v.findViewById(R.id.dynamic_list);
        musicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        musicRecyclerView.setHasFixedSize(false);
        HaveHappyListAdapter = new DynamicAdapter(this);
        musicRecyclerView.setAdapter(HaveHappyListAdapter);
        initHaveHappyData(v, null);

        SmartRefreshLayout refreshLayout = v.findViewById(R.id.refreshLayoutRefresh);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                HaveHappyPageNum = 1;
                initHaveHappyData(v, refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                HaveHappyPageNum++;
                initHaveHappyData(v, refreshlayout);
            }
        });
    }

    /**
     * Same flow as initDynamicData but for dynamicType 1 posts, HaveHappyPageNum and
     * HaveHappyListAdapter.
     */
    public void initHaveHappyData(View v, final RefreshLayout refreshLayout)
    {
        final UserDynamicLst userDynamicLst = new UserDynamicLst();
        userDynamicLst.dynamicType = 1;
        userDynamicLst.pageNum = HaveHappyPageNum;
        userDynamicLst.pageSize = ONE_PAGE_NUM;
        getApiIndex().getUserDynamicLst(userDynamicLst,
            new Http.apiCallback() {
                @Override
                public void onSuccess(String response) {
                    UserDynamicLst.res res = new Gson().fromJson(response, UserDynamicLst.res.class);

                    List<UserDynamicLst.resRows> newsData = res.data.rows;
                    if (HaveHappyPageNum == 1) {
                        HaveHappyListAdapter.setData(newsData);
                    } else {
                        HaveHappyListAdapter.appendData(newsData);
                    }

                    if (refreshLayout != null && HaveHappyPageNum == 1) {
                        refreshLayout.finishRefresh();
                    }

                    if (refreshLayout != null && HaveHappyPageNum != 1) {
                        if (newsData.size() < ONE_PAGE_NUM) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageWrap messageEvent)
    {
        if (messageEvent.message.equals("update_news_dynamc")) {
            // getPageView builds and caches the position-1 page if it does not exist yet; the
            // reload that follows fetches page 1 of the dynamicType 1 list.
            View v = getPageView(1);
            HaveHappyPageNum = 1;
            initHaveHappyData(v, null);
        } else if (messageEvent.message.equals("update_news_happy")) {
            // Same pattern: the position-0 page is built if needed, then page 1 of the dynamicType
            // 2 list is reloaded.
            View v = getPageView(0);
            DynamicPageNum = 1;
            initDynamicData(v, null);
        } else if (messageEvent.message.equals("update_follow_status")) {
            // data has the form "<id>:<status>"
            String[] split = messageEvent.data.split(":");
            // Each adapter exists only once its page has been built, so both are null-checked; for
            // example, data "123:1" passes ID "123" and status 1 to every adapter that exists.
            if (dynamicListAdapter != null) {
                dynamicListAdapter.updateFollowData(split[0], Integer.parseInt(split[1]));
            }
            if (HaveHappyListAdapter != null) {
                HaveHappyListAdapter.updateFollowData(split[0], Integer.parseInt(split[1]));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; after this the bus stops delivering list and
        // follow events here.
        EventBus.getDefault().unregister(this);
    }
}
