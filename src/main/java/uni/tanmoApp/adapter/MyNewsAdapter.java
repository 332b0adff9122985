/*
 * Shows the current user's own posts in a vertical RecyclerView, fetched PAGE_SIZE rows at a time,
 * with pull-to-refresh and load-more driven by a SmartRefreshLayout. initConfig attaches the
 * adapter and starts the first load. initRefresh must have set mSwipeRefreshLayout before any load
 * response arrives, because every loadData callback uses it. pageNum is shared by initConfig,
 * onRefresh and loadData: the first two reset it and a successful load advances it. Each row has a
 * delete button and a visibility label; both open a QMUI dialog, call the API, and on success
 * update only that row.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.ApiIndex;
import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.CurrentUserDynamicList;
import android.bignerdranch.tanmoapi.model.FocusOnVisibleSet;
import android.bignerdranch.tanmoapi.model.UserDynDelete;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import razerdp.github.com.widget.PhotoContents;
import razerdp.github.com.widget.layoutmanager.NineGridLayoutManager;

import uni.tanmoApp.R;
import uni.tanmoApp.util.DateTime;

public class MyNewsAdapter extends BaseQuickAdapter<CurrentUserDynamicList.resRows, BaseViewHolder> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Per instance. It is the next page to request, starting at 1;
     * initConfig and onRefresh reset it.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request; a page returning fewer rows than this is treated as the last
     * one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * dynamicType value whose text gets a red tag prefixed in convert.
     */
    private static final int FOCUS_ON_TYPE = 2;

    /**
     * Set by initRefresh; the loadData callbacks call it without a null check.
     */
    private SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Loading placeholder laid over the list's parent until the first page arrives; it is nulled
     * once hidden, so later page-1 loads skip hiding it.
     */
    private ViewSkeletonScreen skeletonScreen;

    /**
     * Indexed by visibleType - 1, so server values 1 to 4 map to indexes 0 to 3;
     * changeNewsVisibility converts back with which + 1.
     */
    final String[] VisibilityItems = new String[]{"所有人可见", "关注我的人可见", "相互关注的人可见", "仅自己可见"};
    /**
     * Payload passed to notifyItemChanged so that the payload overload of convert rewrites only
     * the visibility label instead of rebinding the whole row.
     */
    public static final int ITEM_CHANGE_VISIBILITY = 901;

    public MyNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Registers row button clicks, attaches a vertical layout manager and this adapter, sets the
     * empty view, then starts loading page 1. The skeleton is bound after loadData is started; the
     * page-1 success path hides it only if it is non-null by then.
     */
    public void initConfig(Context context, RecyclerView recyclerView) {
        // Only these two child ids reach onItemChildClick; taps on other children of the row are
        // not dispatched to it.
        addChildClickViewIds(R.id.remove_news_btn);
        addChildClickViewIds(R.id.visibility);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The row is looked up by the position reported for the click, and that same
                // position is captured by the dialog callbacks.
                CurrentUserDynamicList.resRows data = (CurrentUserDynamicList.resRows) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.remove_news_btn:
                        deleteNews(data, position);
                        break;
                    case R.id.visibility:
                        changeNewsVisibility(data, position);
                        break;
                }
            }
        });

        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this);
        setEmptyView(R.layout.empty_view);

        pageNum = 1;
        loadData();

        skeletonScreen = Skeleton.bind((View) recyclerView.getParent())
                .load(R.layout.loading_view)
                .shimmer(false)
                .show();
    }

    /**
     * Asks for confirmation; only the confirm action calls userDynDelete, and the dialog is
     * dismissed only in onSuccess, after the row is removed.
     */
    private void deleteNews(CurrentUserDynamicList.resRows resData, int position) {
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle("删除动态")
                .setMessage("确定要删除吗？")
                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        UserDynDelete apiModel = new UserDynDelete();
                        apiModel.id = resData.id;
                        ApiIndex.getInstance(getContext()).userDynDelete(apiModel, new Http.apiCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // The backing list is changed before notifyItemRemoved, so the
                                // RecyclerView animates out just this row and the remaining
                                // positions shift up by one.
                                getData().remove(position);
                                notifyItemRemoved(position);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Opens a single-choice list preselected at the post's current visibility. Tapping an entry
     * sends its 1-based number; for example, tapping the third entry (which = 2) sends "3", and
     * after success stores 3, which shows label index 2.
     */
    private void changeNewsVisibility(CurrentUserDynamicList.resRows resData, int position) {
        new QMUIDialog.CheckableDialogBuilder(getContext())
                .setCheckedIndex(resData.visibleType - 1)
                .addItems(VisibilityItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        FocusOnVisibleSet apiModel = new FocusOnVisibleSet();
                        apiModel.id = resData.id;
                        // The API model takes the value as a string, hence the concatenation with
                        // "".
                        apiModel.visibleType = which + 1 + "";
                        ApiIndex.getInstance(getContext()).focusOnVisibleSet(apiModel, new Http.apiCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // The local item is changed only after the server accepts, so a
                                // failed call leaves the old label and selection in place.
                                resData.visibleType = which + 1;
                                getData().set(position, resData);
                                notifyItemChanged(position, ITEM_CHANGE_VISIBILITY);

                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    public void initRefresh(SmartRefreshLayout swipeRefreshLayout) {
        this.mSwipeRefreshLayout = swipeRefreshLayout;
        // Load-more is not offered while the list is shorter than the screen.
        mSwipeRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Requests page pageNum. On success, page 1 replaces the list and later pages are appended.
     * pageNum is incremented only on success, so a failed load-more retries the same page.
     * Example: page 1 returns 10 rows, so load-more stays open and pageNum becomes 2; page 2
     * returns 4 rows, which are appended, load-more is closed with no more data, and pageNum
     * becomes 3.
     */
    private void loadData() {
        CurrentUserDynamicList model = new CurrentUserDynamicList();
        model.pageNum = pageNum;
        model.pageSize = PAGE_SIZE;

        ApiIndex.getInstance(getContext()).getCurrentUserDynamicLst(model, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                CurrentUserDynamicList.res res = new Gson().fromJson(response, CurrentUserDynamicList.res.class);
                List<CurrentUserDynamicList.resRows> list;
                // Null rows become an empty list: on page 1 this clears the list and shows the
                // empty view, and since 0 < PAGE_SIZE it also closes load-more.
                if (res.data.rows == null) list = new ArrayList<>();
                else list = res.data.rows;

                mSwipeRefreshLayout.finishRefresh(true);
                // Re-enables the load-more that onRefresh switched off for the duration of the
                // refresh.
                mSwipeRefreshLayout.setEnableLoadMore(true);

                if (pageNum == 1) {
                    setList(list);
                    if (skeletonScreen != null) {
                        skeletonScreen.hide();
                        skeletonScreen = null;
                    }
                } else {
                    addData(list);
                }

                if (list.size() < PAGE_SIZE) {
                    mSwipeRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSwipeRefreshLayout.finishLoadMore(true);
                }

                pageNum++;
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);

                // Both failure paths end any running refresh and load-more as failed and re-enable
                // load-more; pageNum is left unchanged.
                mSwipeRefreshLayout.finishRefresh(false);
                mSwipeRefreshLayout.setEnableLoadMore(true);
                mSwipeRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onServerError(BaseRes baseRes) {
                super.onServerError(baseRes);

                mSwipeRefreshLayout.finishRefresh(false);
                mSwipeRefreshLayout.setEnableLoadMore(true);
                mSwipeRefreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Full bind for one row: avatar, name, optional HTML text, time, visibility label and an
     * optional image grid.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CurrentUserDynamicList.resRows resRows) {
        // The avatar is loaded only when a path exists, otherwise cleared; the path is relative to the media host.
        if (resRows.profilePhotoPath != null) {
            Glide.with(getContext()).load("http://oss.media-host.example/" + resRows.profilePhotoPath).into((ImageView) baseViewHolder.findView(R.id.photo_icon));
        } else {
            Glide.with(getContext()).clear((ImageView) baseViewHolder.findView(R.id.photo_icon));
        }
        baseViewHolder.setText(R.id.name, resRows.nickName);

        TextView mContent = (TextView) baseViewHolder.findView(R.id.content_text);
        if (resRows.dynamicContent != null && resRows.dynamicContent.length() > 0) {
            mContent.setVisibility(View.VISIBLE);
            // Html.fromHtml collapses raw newlines like other HTML whitespace, so they are turned
            // into <br> to keep the line breaks.
            String text = resRows.dynamicContent.replace("\n", "<br>");
            // Posts of FOCUS_ON_TYPE get a red tag before their text; other types show the text
            // alone.
            mContent.setText(Html.fromHtml((resRows.dynamicType == FOCUS_ON_TYPE ? "<font color=\"red\">#晒囧事</font> " : "") + text));
        } else {
            mContent.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.crt_time, DateTime.getTimeString(resRows.crtTime));
        baseViewHolder.setText(R.id.visibility, VisibilityItems[resRows.visibleType - 1]);

        PhotoContents mediaList = (PhotoContents) baseViewHolder.findView(R.id.content_imgs);
        // Only the file paths are passed to the grid; a new layout manager and adapter are created
        // on every bind, so a recycled row never keeps the previous item's images.
        if (resRows.baseFileVOList != null && resRows.baseFileVOList.size() > 0) {
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < resRows.baseFileVOList.size(); i++) {
                imgList.add(resRows.baseFileVOList.get(i).filePath);
            }

            mediaList.setLayoutManager(new NineGridLayoutManager(8));
            mediaList.setAdapter(new InnerContainerAdapter(getContext(), imgList));
            mediaList.setVisibility(View.VISIBLE);
        } else {
            mediaList.setVisibility(View.GONE);
        }
    }

    /**
     * Partial rebind used when notifyItemChanged carries payloads. Each payload in this file is an
     * Integer, and only ITEM_CHANGE_VISIBILITY is acted on; any other value leaves the row
     * untouched.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, CurrentUserDynamicList.resRows item, @NotNull List<?> payloads) {
        for (int position : (List<Integer>) payloads) {
            switch (position) {
                case ITEM_CHANGE_VISIBILITY:
                    holder.setText(R.id.visibility, VisibilityItems[item.visibleType - 1]);
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Load-more is switched off so it cannot run alongside the refresh; loadData's callbacks
        // switch it back on.
        mSwipeRefreshLayout.setEnableLoadMore(false);

        pageNum = 1;
        loadData();
    }
}
