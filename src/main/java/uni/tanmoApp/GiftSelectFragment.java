/*
 * Fetches the gift catalogue when the fragment is created and shows it in a four-column grid. Each
 * cell shows a gift's name, its price in peach hearts and a static image. Tapping a gift opens a
 * confirm dialog with its cost. Confirming passes that gift to the registered CallBack, while
 * cancelling only closes the dialog. The fetch starts in onCreate, but the grid is filled later in
 * the response callback through initData, which uses mGiftRecy from onCreateView.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.ApiIndex;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.GetGiftParam;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

public class GiftSelectFragment extends Fragment {
    public static final String TAG = "GiftSelectFragment";

    /**
     * Assigned in onCreateView. initData relies on it being set before the catalogue response
     * arrives.
     */
    RecyclerView mGiftRecy;
    /**
     * Optional receiver for the confirmed gift. When it is null, confirming only closes the
     * dialog.
     */
    private CallBack mCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetGiftParam giftParam = new GetGiftParam();
        ApiIndex.getInstance(this.getContext()).getGiftParam(giftParam, new Http.apiCallback() {
            @Override
            public void onSuccess(String data) {
                // Gson parses the response into GetGiftParam.res, and its data list becomes the
                // adapter's backing list.
                GetGiftParam.res res = new Gson().fromJson(data, GetGiftParam.res.class);
                initData(res.data);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.tencent.qcloud.tim.uikit.R.layout.fragment_gift_select, container, false);
        mGiftRecy = (RecyclerView) view.findViewById(com.tencent.qcloud.tim.uikit.R.id.gift_recy);
        return view;
    }

    public void initData(final List<GetGiftParam.resData> allGiftParam) {
        mGiftRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter keeps allGiftParam as its data, so the positions passed to the click
        // handlers index this same list.
        BaseQuickAdapter<GetGiftParam.resData, BaseViewHolder> giftAdapter = new BaseQuickAdapter<GetGiftParam.resData, BaseViewHolder>(com.tencent.qcloud.tim.uikit.R.layout.fragment_gift_select_item, allGiftParam) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GetGiftParam.resData resData) {
                baseViewHolder.setText(com.tencent.qcloud.tim.uikit.R.id.gift_title_1, resData.giftName);
                // A peachHeartValue of 50 is shown as "50桃心".
                baseViewHolder.setText(com.tencent.qcloud.tim.uikit.R.id.gift_price_1, resData.peachHeartValue + "桃心");
                // Only gifts with a staticFileUrl get an image load. The relative path is appended
                // to a fixed base address.
                if (resData.staticFileUrl != null) {
                    Glide.with(GiftSelectFragment.this.getContext()).load("http://oss.gift-cdn.example/" + resData.staticFileUrl).into((ImageView) baseViewHolder.getView(com.tencent.qcloud.tim.uikit.R.id.gift_img_1));
                }
            }
        };
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                GetGiftParam.resData selectGift = allGiftParam.get(position);
                final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext())
                        .setTitle("消息提示")
                        .setMessage("赠送该礼物消耗" + selectGift.peachHeartValue + "桃心")
                        .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                // The callback fires only on confirm, never on cancel, and the dialog closes in
                // both cases. The builder is created, styled with QMUI_Dialog and shown in one
                // chain.
                builder.addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (mCallBack != null) {
                            GetGiftParam.resData gift = allGiftParam.get(position);
                            mCallBack.onSuccess(gift);
                        }
                        dialog.dismiss();
                    }
                }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
            }
        });
        mGiftRecy.setAdapter(giftAdapter);
    }

    /**
     * May be called at any time before the user confirms, because the listener reads mCallBack
     * only when the confirm button is pressed.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Contract between the fragment and its host. onSuccess receives the gift item the user
     * confirmed from the grid.
     */
    public interface CallBack {
        void onSuccess(GetGiftParam.resData selectGift);

        void onError();
    }
}
