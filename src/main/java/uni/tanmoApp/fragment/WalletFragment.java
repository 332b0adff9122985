/*
 * Shows a paged list of wallet records for one recharge type and query time, with pull-to-refresh
 * and load-more on a SmartRefreshLayout. initData builds the request from pageNum, ONE_PAGE_NUM,
 * queryTime and Recharge_Type, then parses the JSON reply with Gson. A first-page reply replaces
 * the adapter data and, when this fragment is current in WalletActivity, writes the total label.
 * Later pages are appended. pageNum is shared mutable state: refresh and changeNewQueryTime reset
 * it to 1 and load-more increments it, each before initData runs.
 */
package uni.tanmoApp.fragment;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.ConsumeIncomeList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.List;

import uni.tanmoApp.R;
import uni.tanmoApp.WalletActivity;
import uni.tanmoApp.util.BaseFragment;
import uni.tanmoApp.util.JumpParam;

public class WalletFragment extends BaseFragment {

    /**
     * Set only by newInstanceFragment, sent as rechargeType and used to pick the total label;
     * initData calls equals on it, so it must be non-null by the first-page reply.
     */
    public String Recharge_Type;

    // 分页查询
    public static final int ONE_PAGE_NUM = 20;
    /**
     * Read by the reply callback when the response arrives, not when the request is made, so its
     * value then decides whether rows replace or append.
     */
    public int pageNum = 1;

    // 查询时间
    public String queryTime = "1";

    RecyclerView mRecyList;
    FunctionViewListAdapter listAdapter;

    SmartRefreshLayout refreshLayout;

    /**
     * Total from the last reply, formatted to two decimals, e.g. "12.5" becomes "12.50".
     */
    public String amount;

    public class FunctionViewListItemHolder extends RecyclerView.ViewHolder {

        private ImageView mIcon;

        private TextView mTitle;
        private TextView mTime;
        private TextView mPrice;

        private TextView mShowDetail;

        private ConsumeIncomeList.resList mediaItem;

        private View rootView;

        public FunctionViewListItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            mIcon = itemView.findViewById(R.id.icon);
            mTitle = itemView.findViewById(R.id.title);
            mTime = itemView.findViewById(R.id.time);
            mPrice = itemView.findViewById(R.id.price);
            mShowDetail = itemView.findViewById(R.id.show_detail);
        }

        /**
         * Holders are reused across rows, so every visible field is reassigned here, including the
         * detail label's visibility.
         */
        public void bind(final ConsumeIncomeList.resList mediaItem) {
            this.mediaItem = mediaItem;
            if (mediaItem.profilePhotoPath != null) {
                Glide.with(getContext()).load("http://media.example/" + mediaItem.profilePhotoPath).into(mIcon);
            }

            mTitle.setText(mediaItem.operatorContext);

            mTime.setText(mediaItem.crtTime);

            // Sign flag plus an amount with at least one integer digit and exactly two decimals,
            // e.g. flag "+" and 3.456 show "+3.46".
            DecimalFormat decimal=new DecimalFormat("#0.00");
            String sta=decimal.format(mediaItem.rechargeAmount);
            mPrice.setText(mediaItem.addAndSubFlag + sta);

            // 复用的条目可能之前被隐藏
            if (mShowDetail != null) {
                mShowDetail.setVisibility(View.VISIBLE);
            }

            // Status "5", "6" and "7" each get their own text and color, with "7" showing
            // withdrawFailureReason; any other status hides the label.
            if (mShowDetail != null && mediaItem.paymentStatus.equals("5")) {

                mShowDetail.setText("-审核中");
                mShowDetail.setTextColor(Color.parseColor("#5ADBBD"));

            } else if (mShowDetail != null && mediaItem.paymentStatus.equals("6")) {

                mShowDetail.setText("-提现成功");
                mShowDetail.setTextColor(Color.parseColor("#4AD8B8"));

            } else if (mShowDetail != null && mediaItem.paymentStatus.equals("7")) {

                mShowDetail.setText("-" + mediaItem.withdrawFailureReason);
                mShowDetail.setTextColor(Color.parseColor("#FE6C5D"));

            } else {
                mShowDetail.setVisibility(View.GONE);
            }
        }

    }

    public class FunctionViewListAdapter extends RecyclerView.Adapter<FunctionViewListItemHolder> {

        private List<ConsumeIncomeList.resList> data;

        /**
         * Replaces the list reference and redraws every row; used for page 1.
         */
        public void setData(List<ConsumeIncomeList.resList> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        /**
         * Inserts after the existing rows and notifies only that range, e.g. 20 rows plus 20 new
         * gives insert at 20 with count 20; setData must have supplied a list first.
         */
        public void appendData(List<ConsumeIncomeList.resList> data) {
            int start = this.data.size();
            this.data.addAll(start, data);
            notifyItemRangeInserted(start, data.size());
        }

        @Override
        public FunctionViewListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wallet_item, parent, false);
            return new FunctionViewListItemHolder(view);
        }

        @Override
        public void onBindViewHolder(FunctionViewListItemHolder holder, int position) {
            holder.bind(data.get(position));
        }

        @Override
        public int getItemCount() {

            if (data != null) {
                return data.size();
            }

            return 0;
        }

    }

    /**
     * Stores the recharge type on the new fragment; no arguments Bundle is written.
     */
    public static WalletFragment newInstanceFragment(JumpParam jumpParam, String type) {
        WalletFragment fragment = new WalletFragment();

        fragment.Recharge_Type = type;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        mRecyList = view.findViewById(R.id.recy_list);
        mRecyList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        listAdapter = new FunctionViewListAdapter();

        // First load passes no refresh layout, so the callback makes no finish call for it.
        pageNum = 1;
        initData(null);

        mRecyList.setAdapter(listAdapter);

        refreshLayout = view.findViewById(R.id.refreshLayoutRefresh);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//列表数据不满时不允许加载

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so the reply replaces the list instead of appending.
                pageNum = 1;
                initData(refreshlayout);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so the callback treats the reply as a later page.
                pageNum++;
                initData(refreshlayout);
            }
        });

        return view;
    }


    public void initData(final RefreshLayout refreshLayout) {

        ConsumeIncomeList req = new ConsumeIncomeList();
        req.pageNum = pageNum;
        req.pageSize = ONE_PAGE_NUM;
        req.queryTime = queryTime;
        req.rechargeType = Recharge_Type;


        getApiIndex().consumeIncomeList(req, new Http.apiCallback() {
            @Override
            public void onSuccess(String resp) {
                ConsumeIncomeList.res resdata = new Gson().fromJson(resp, ConsumeIncomeList.res.class);

                List<ConsumeIncomeList.resList> dataList = resdata.data.list;

                DecimalFormat decimal=new DecimalFormat("#0.00");
                // The total arrives as a string and is parsed to double before formatting.
                amount=decimal.format(Double.parseDouble(resdata.data.amount));

                if (pageNum == 1){

                    // Only the fragment WalletActivity reports as current writes the total,
                    // through a static TextView on the activity.
                    if(WalletActivity.getCurrentFragment() == WalletFragment.this){
                        // 总额
                        String sta = "总金额 ¥";
                        // Types "3" and "2" and the pair "1"/"7" get their own prefixes; any other
                        // type shows the amount with no prefix.
                        if (Recharge_Type.equals("3")) {
                            sta = "总收入 ¥";
                        } else if (Recharge_Type.equals("2")) {
                            sta = "总支出 ¥";
                        } else if (Recharge_Type.equals("1") || Recharge_Type.equals("7")) {
                            sta = "总金额 ¥";
                        }else{
                            sta = "";
                        }

                        WalletActivity.mTotalAmount.setText(sta + amount);
                    }

                    listAdapter.setData(dataList);
                }else{
                    listAdapter.appendData(dataList);
                }

                // Page 1 ends a refresh; later pages end load-more and mark no more data when
                // fewer than 20 rows came back, e.g. 13.
                if (refreshLayout != null && pageNum == 1) {
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout != null && pageNum != 1) {
                    if (dataList.size() < ONE_PAGE_NUM) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * autoRefresh fires onRefresh, which resets pageNum again and calls initData with the new
     * queryTime; onCreateView must have run so refreshLayout is set.
     */
    public void changeNewQueryTime(String newQueryTime) {

        queryTime = newQueryTime;
        pageNum = 1;

        refreshLayout.autoRefresh();
    }
}
