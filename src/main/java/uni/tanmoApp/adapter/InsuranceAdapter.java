/*
 * Shows a paged list of promise records in a RecyclerView, with a SmartRefreshLayout driving
 * pull-to-refresh and load-more. initConfig wires click handling, attaches the adapter, shows a
 * skeleton loading screen and fetches page 1. initRefresh hands over the refresh layout that every
 * load callback reports to. loadData requests pageNum, replaces the list on page 1 or appends
 * otherwise, then advances pageNum, which onRefresh resets to 1. Each row offers an exchange
 * button to the record's sender and a delete action that asks for confirmation before calling the
 * server.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.ApiIndex;
import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.LoveInsuranceDelete;
import android.bignerdranch.tanmoapi.model.LoveInsuranceGetList;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import uni.tanmoApp.ExchangeActivity;
import uni.tanmoApp.R;

public class InsuranceAdapter extends BaseQuickAdapter<LoveInsuranceGetList.resRows, BaseViewHolder> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Rows per request; a reply shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Per instance. initConfig and onRefresh set it back to 1.
     */
    private int pageNum = 1;

    public static final int ITEM_CHANGE_VISIBILITY = 901;

    private SmartRefreshLayout mSwipeRefreshLayout;

    // 骨架屏对象
    private ViewSkeletonScreen skeletonScreen;

    public InsuranceAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Starts the first request at once, so initRefresh should already have been called, because
     * the load callbacks use mSwipeRefreshLayout without a null check.
     */
    public void initConfig(Context context, RecyclerView recyclerView) {
        addChildClickViewIds(R.id.go_exchange);
        addChildClickViewIds(R.id.delete_btn);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                final LoveInsuranceGetList.resRows resData = (LoveInsuranceGetList.resRows) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.go_exchange:
                        exchangeInsurance(resData,position);
                        break;

                    case R.id.delete_btn:
                        deleteInsurance(resData,position);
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

        // Bound to the RecyclerView's parent so the loading layout covers the list area; the first
        // successful page-1 response hides it and drops the reference.
        skeletonScreen = Skeleton.bind((View)recyclerView.getParent())
                .load(R.layout.loading_view)
                .shimmer(false)
                .show();
    }

    /**
     * The delete request is sent only after the confirm action, and the dialog is dismissed only
     * from onSuccess, so it stays open if the delete does not succeed.
     */
    private void deleteInsurance(final LoveInsuranceGetList.resRows resData, final int position) {
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle("确认删除该承诺吗？")
                .setMessage("删除之后该承诺视为作废，双方不可兑换")
                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(final QMUIDialog dialog, int index) {
                LoveInsuranceDelete loveInsuranceDelete = new LoveInsuranceDelete();
                loveInsuranceDelete.id = resData.id;

                ApiIndex.getInstance(getContext()).loveInsuranceDelete(loveInsuranceDelete, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String res) {
                        // Removes the row at the position captured when the button was clicked,
                        // then notifies only that slot, so the row animates out without rebinding
                        // the others.
                        InsuranceAdapter.this.getData().remove(position);
                        InsuranceAdapter.this.notifyItemRemoved(position);
                        dialog.dismiss();
                    }
                });
            }
        }).create(R.style.QMUI_Dialog).show();
    }

    private void exchangeInsurance(final LoveInsuranceGetList.resRows resData,final int position) {
        ExchangeActivity.jumpActivity(getContext(),resData.toIdentity,resData.toName,resData.id);
    }

    public void initRefresh(SmartRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
    }
    /**
     * Sends the current pageNum with PAGE_SIZE, and the callbacks decide between replacing and
     * appending from the same field, so pageNum must not change while a request is pending.
     */
    private void loadData() {
        LoveInsuranceGetList loveInsuranceGetList = new LoveInsuranceGetList();

        loveInsuranceGetList.pageNum = pageNum;
        loveInsuranceGetList.pageSize = PAGE_SIZE;

        ApiIndex.getInstance(getContext()).loveInsuranceGetList(loveInsuranceGetList, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                LoveInsuranceGetList.res resData = new Gson().fromJson(res, LoveInsuranceGetList.res.class);

                List<LoveInsuranceGetList.resRows> rows;
                // A missing rows array is treated as an empty page, so page 1 then clears the list
                // and the empty view appears.
                if(resData.data.rows == null) {
                    rows = new ArrayList<>();
                }else {
                    rows = resData.data.rows;
                }
                mSwipeRefreshLayout.finishRefresh(true);
                // Turns load-more back on after onRefresh switched it off while the first page was
                // reloading.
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

                // For example, a full page of 10 leaves load-more available and moves pageNum to
                // the next page, while 7 rows shows the no-more-data footer. If the last page
                // holds exactly 10 rows, one more request is still needed, and it comes back
                // empty.
                if(rows.size() < PAGE_SIZE) {
                    mSwipeRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mSwipeRefreshLayout.finishLoadMore(true);
                }
                // Advanced only on success, so a failed request retries the same page next time.
                pageNum++;
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // Both refresh and load-more are finished as failed, because the callback does not
                // know which gesture started the request.
                mSwipeRefreshLayout.finishRefresh(false);
                mSwipeRefreshLayout.setEnableLoadMore(true);
                mSwipeRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onServerError(BaseRes e) {
                super.onServerError(e);
                mSwipeRefreshLayout.finishRefresh(false);
                mSwipeRefreshLayout.setEnableLoadMore(true);
                mSwipeRefreshLayout.finishLoadMore(false);
            }
        });
    }
    @Override
    protected void convert(BaseViewHolder holder, LoveInsuranceGetList.resRows item) {
        // Reset on every bind because rows are recycled; without this, a row hidden for a record
        // sent by another user would stay hidden when reused.
        holder.findView(R.id.btn_part).setVisibility(View.VISIBLE);
        holder.setText(R.id.my_name,item.fromName);
        holder.setText(R.id.other_name,item.toName);
        holder.setText(R.id.other_name,item.toName);


        // The button area stays visible only when the signed-in user's usercode matches the
        // record's fromUserId.
        if(UserInfo.getInstance().getUserInfo().data.usercode.equals(item.fromUserId)) {
            // Statuses 1 and 5 allow exchange while days is 0 or more, and statuses 2, 3 and 4
            // show a fixed label with the button disabled. Any other status leaves the text and
            // enabled state that the recycled view already had.
            switch (item.status) {
                case "1":
                    holder.setText(R.id.go_exchange,"兑换");
                    holder.setEnabled(R.id.go_exchange,item.days >= 0);
                    break;
                case "2":
                    holder.setText(R.id.go_exchange,"审核中");
                    holder.setEnabled(R.id.go_exchange,false);
                    break;
                case "3":
                    holder.setText(R.id.go_exchange,"已兑换");
                    holder.setEnabled(R.id.go_exchange,false);
                    break;
                case "4":
                    holder.setText(R.id.go_exchange,"已失效");
                    holder.setEnabled(R.id.go_exchange,false);
                    break;
                case "5":
                    holder.setText(R.id.go_exchange,"兑换");
                    holder.setEnabled(R.id.go_exchange,item.days >= 0);
                    break;
            }
        }else {
            holder.findView(R.id.btn_part).setVisibility(View.GONE);
        }


        // Zero still counts as valid: days 0 shows the highlighted count, and days -1 shows the
        // expired text.
        if(item.days >=0) {
            holder.setText(R.id.insurance_days, Html.fromHtml("此承诺有效兑现日期还剩  <font color='#44D7B6'><b><big>" + item.days + "</big></b></font>  天"));

        }else {
            holder.setText(R.id.insurance_days, "此承诺已失效");
        }

    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Load-more is disabled so it cannot run while pageNum is being reset; every load callback
        // turns it back on.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        pageNum = 1;
        loadData();
    }
}
