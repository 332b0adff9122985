/*
 * Builds the home pager once. NewHomeListAdapter serves one match card per page, after a header
 * page that holds the optional activity banner and the same-city recommendation list. A page
 * callback asks the adapter for the next match when the last page is selected. Two paths restart
 * the cards through reloadList: the filter popup saves changed age or height ranges to the server,
 * and a city picked in the picker or sent as an UPDATE_ADDRESS_INFO event is written into the
 * adapter's cityName. The fragment stays on the default EventBus from onCreate to onDestroy, and
 * an UPDATE_RECOMM_STATUS event fetches the recommendations again.
 */
package uni.tanmoApp.fragment;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.ActivitiesFiles;
import android.bignerdranch.tanmoapi.model.BaseFilterGetInfo;
import android.bignerdranch.tanmoapi.model.BaseFilterUpdate;
import android.bignerdranch.tanmoapi.model.SameCityRecommend;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import uni.tanmoApp.R;
import uni.tanmoApp.adapter.BannerImgAdapter;
import uni.tanmoApp.adapter.NewHomeListAdapter;
import uni.tanmoApp.adapter.RecommendAdapter;
import uni.tanmoApp.bean.provinceJsonBean;
import uni.tanmoApp.components.DoubleSlideSeekBar;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.components.RecommendPopup;
import uni.tanmoApp.databinding.FragmentHomeBinding;
import uni.tanmoApp.databinding.FragmentHomeRecommBinding;
import uni.tanmoApp.databinding.PopupHomeScreenBinding;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.BaseFragment;

/**
 * Home tab: a vertical pager whose first page holds the activity banners and the same-city
 * recommendations, followed by one match card per page. Reaching the last card loads the next
 * match; a new city or filter starts the cards over.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Used for the first render of the recommendation list, then replaced by each loadRecommend
     * response.
     */
    private SameCityRecommend.resData mRecommData;
    private ActivitiesFiles.resData mActivitiesData;
    private FragmentHomeBinding viewBinding;
    private NewHomeListAdapter mListAdapter;
    private RecommendAdapter mRecommendAdapter;

    public HomeFragment() {
    }

    /**
     * Only this constructor supplies initial data. With the no-argument one both fields stay null,
     * the banner is left out, and the recommendation list stays empty until an
     * UPDATE_RECOMM_STATUS event reloads it.
     */
    public HomeFragment(SameCityRecommend.resData recommData, ActivitiesFiles.resData activitiesData) {
        mRecommData = recommData;
        mActivitiesData = activitiesData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so events can arrive while no view exists;
        // onMoonEvent guards against that.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreations, so initList and the click listeners run
        // only once per fragment.
        if (viewBinding == null) {
            viewBinding = FragmentHomeBinding.inflate(inflater, container, false);
            initList(inflater);
            viewBinding.screenPart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openScreenPopup();
                }
            });
            viewBinding.selectAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCity();
                }
            });
        }
        return viewBinding.getRoot();
    }

    private void initList(LayoutInflater inflater) {
        mListAdapter = new NewHomeListAdapter(R.layout.component_home_item, this, "", null, 0);
        // 活动轮播图
        if (mActivitiesData != null && mActivitiesData.activitiesRespVOS != null && mActivitiesData.activitiesRespVOS.size() > 0) {
            Banner banner = new Banner(getContext());
            // The banner is 150 dp high and full width; the recommendation block below takes the
            // rest of the header page.
            banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(getContext(), 150)));
            banner.setAdapter(new BannerImgAdapter(mActivitiesData.activitiesRespVOS, this));
            banner.setIndicator(new CircleIndicator(getContext()));
            // Ties the banner to this fragment's lifecycle.
            banner.addBannerLifecycleObserver(this);
            mListAdapter.addHeaderView(banner);
        }
        // 同城推荐
        FragmentHomeRecommBinding recomm = FragmentHomeRecommBinding.inflate(inflater);
        recomm.recommendList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecommendAdapter = new RecommendAdapter(this);
        recomm.recommendList.setAdapter(mRecommendAdapter);
        // Null when the fragment was built without initial data; the list is filled later by
        // loadRecommend.
        if (mRecommData != null) {
            mRecommendAdapter.setData(mRecommData.list);
        }
        recomm.applyForRecomm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendPopup.showPopup(HomeFragment.this);
            }
        });
        // Fills the header page below the banner.
        recomm.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mListAdapter.addHeaderView(recomm.getRoot());
        // ViewPager2 pages must fill the pager, the header page too.
        mListAdapter.getHeaderLayout().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Keeps the header page shown even when the card list is empty, as it is right after
        // reloadList clears it.
        mListAdapter.setHeaderWithEmptyEnable(true);
        mListAdapter.initConfig(getContext(), viewBinding.contentViewPager);

        // 翻到最后一张卡片时加载下一位
        viewBinding.contentViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // With the header page and three cards the item count is 4, so selecting position
                // 3 requests the next match. While there are no cards, nothing is requested here.
                if (mListAdapter.getData().size() > 0 && position >= mListAdapter.getItemCount() - 1) {
                    mListAdapter.loadData();
                }
            }
        });
    }

    /**
     * Starts the match cards over with the adapter's current city and the server-side filter.
     */
    private void reloadList() {
        // Clearing first sends the pager back to the header page before the first card for the new
        // city or filter arrives.
        mListAdapter.setList(null);
        mListAdapter.loadData();
    }

    private void loadRecommend() {
        SameCityRecommend data = new SameCityRecommend();
        // Requests page 0 with up to 1000 entries, so the whole list comes in one call.
        data.pageNum = 0;
        data.pageSize = 1000;
        getApiIndex().getSameCityRecommend(data, new Http.apiCallback() {
            @Override
            public void onSuccess(String result) {
                mRecommData = new Gson().fromJson(result, SameCityRecommend.res.class).data;
                mRecommendAdapter.setData(mRecommData.list);
            }
        });
    }

    /**
     * 筛选：年龄、身高区间，关闭弹窗时保存到交友偏好并重新匹配
     */
    private void openScreenPopup() {
        // The loading indicator covers the fetch of the current filter; the popup opens only after
        // it arrives.
        showLoading();
        getApiIndex().baseFilterGetInfo(new BaseFilterGetInfo(), new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                dismissLoading();
                final BaseFilterGetInfo.resData filter = new Gson().fromJson(res, BaseFilterGetInfo.res.class).data;
                // The update starts as a full copy of the saved filter, so sex and salary, which
                // the popup does not edit, are sent back unchanged.
                final BaseFilterUpdate update = new BaseFilterUpdate();
                update.id = filter.id;
                update.sex = filter.sex;
                update.ageMin = filter.ageMin;
                update.ageMax = filter.ageMax;
                update.heightMin = filter.heightMin;
                update.heightMax = filter.heightMax;
                update.annualSalaryMin = filter.annualSalaryMin;
                update.annualSalaryMax = filter.annualSalaryMax;

                PopupHomeScreenBinding popup = PopupHomeScreenBinding.inflate(LayoutInflater.from(getContext()));
                // setInitRange does not call the listeners, so update changes only when the user
                // drags a thumb.
                popup.doubleslideAge.setInitRange(filter.ageMin, filter.ageMax);
                popup.doubleslideHeight.setInitRange(filter.heightMin, filter.heightMax);
                popup.doubleslideAge.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
                    @Override
                    public void onRange(float min, float max) {
                        // The bar reports whole values, so the casts lose nothing.
                        update.ageMin = (int) min;
                        update.ageMax = (int) max;
                    }
                });
                popup.doubleslideHeight.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
                    @Override
                    public void onRange(float min, float max) {
                        update.heightMin = (int) min;
                        update.heightMax = (int) max;
                    }
                });
                // The popup is as wide as the screen and is shown against the filter entry.
                QMUIPopups.popup(getContext(), QMUIDisplayHelper.getScreenWidth(getContext()))
                        .view(popup.getRoot())
                        .onDismiss(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // No request is sent when both ranges match the saved filter;
                                // dragging away and back to the same ages counts as unchanged.
                                if (update.ageMin == filter.ageMin && update.ageMax == filter.ageMax
                                        && update.heightMin == filter.heightMin && update.heightMax == filter.heightMax) {
                                    return;
                                }
                                getApiIndex().baseFilterUpdate(update, new Http.apiCallback() {
                                    @Override
                                    public void onSuccess(String res) {
                                        // Reloads only after the server has stored the filter,
                                        // because the card loading uses the filter saved there.
                                        reloadList();
                                    }
                                });
                            }
                        })
                        .show(viewBinding.screenPart);
            }
        });
    }

    /**
     * 选择城市：省市两级选择，选中后按该城市重新匹配
     */
    private void selectCity() {
        // The host activity must be a BaseActivity, which supplies the asset readers and JSON
        // parsers.
        BaseActivity activity = (BaseActivity) getActivity();
        final List<provinceJsonBean> provinces = activity.parseProvinceData(activity.getJson(activity, "sys_province.json"));
        List<provinceJsonBean.CityBean> cities = activity.parseCityData(activity.getJson(activity, "sys_city.json"));
        final List<List<provinceJsonBean.CityBean>> cityItems = new ArrayList<>();
        // Each city is attached to its province by province_id, and cityItems is filled in
        // province order, so index options1 in the picker names the same province in both lists.
        // Both lists are parsed again on every call.
        for (provinceJsonBean province : provinces) {
            for (provinceJsonBean.CityBean city : cities) {
                if (city.getProvince_id().equals(province.getProvince_id())) {
                    province.getCityList().add(city);
                }
            }
            cityItems.add(province.getCityList());
        }
        OptionsPickerView picker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against empty province or city lists; option2 then indexes the chosen
                // province's cities.
                if (provinces.size() > 0 && cityItems.get(options1).size() > 0) {
                    setCity(cityItems.get(options1).get(option2).getCity_name());
                }
            }
        }).setTitleText("选择城市").build();
        picker.setPicker(provinces, cityItems);
        picker.show();
    }

    private void setCity(String city) {
        // The label and the adapter's cityName are updated before reloadList, which loads cards
        // using cityName.
        viewBinding.nowAddress.setText(city);
        mListAdapter.cityName = city;
        reloadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageWrap messageEvent) {
        // Events can arrive before onCreateView has built the binding; they are ignored until
        // then.
        if (viewBinding == null) {
            return;
        }
        // An address update without data is ignored, leaving the current city in place.
        if (messageEvent.message.equals(MessageWrap.UPDATE_ADDRESS_INFO) && messageEvent.data != null) {
            setCity(messageEvent.data);
        } else if (messageEvent.message.equals(MessageWrap.UPDATE_RECOMM_STATUS)) {
            loadRecommend();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
