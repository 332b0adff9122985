/*
 * Shows a list of points of interest as a single-choice address picker and returns the chosen
 * title to the caller. A caller starts it through jumpActivity, which passes the items, the
 * current choice and a request code in the intent. The choice lives in selectAddressStr. A row
 * click changes it and triggers a full refresh, and getItemViewType then picks each row's layout
 * from that value. Row 0 is a "no address" option that clears the choice. The submit button
 * returns the chosen title, while the back button closes with no data.
 */
package uni.tanmoApp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;

import java.util.Arrays;
import java.util.List;

import uni.tanmoApp.util.BaseActivity;

//用于选择地址的活动类，显示地址列表并进行选择
public class SelectAddressActivity extends BaseActivity {
    private static final String TAG = "SelectAddressActivity";

    private RecyclerView mAllAddress;

    private View mBackIcon;

    private View mSubSelectAddress;

    /**
     * Static, so it is shared by every instance and holds whatever the latest jumpActivity call
     * or onCreate (from the intent) set. The submit button sends it back as the result code, so
     * the caller receives its own request code there.
     */
    private static int mRequestCode;

    private static final String REQUEST_CODE = "request_code"; // 请求代码的键

    /**
     * Copies each PoiItem into a Parcelable array so the list can travel as one intent extra.
     * Element 0 becomes the "no address" row, so it must still be a PoiItem, but its text is never
     * shown.
     */
    public static void jumpActivity(Activity context, List<PoiItem> mList, String selAddress, int requestCode) {
        mRequestCode = requestCode; // 设置请求代码
        Intent intent = new Intent(context, SelectAddressActivity.class);
        Parcelable[] items = new Parcelable[mList.size()]; // 创建Parcelable数组
        for(int i = 0; i < mList.size(); i++){
            items[i] = mList.get(i); // 将PoiItem填充到数组中
        }
        intent.putExtra(ALL_ADDRESS, items); // 将地址数组添加到意图中
        intent.putExtra(SEL_POSITION, selAddress); // 将选定地址添加到意图中
        // The request code also goes into the intent so that onCreate can recover it if the static
        // field has been reset.
        intent.putExtra(REQUEST_CODE, requestCode);
        context.startActivityForResult(intent, requestCode); // 启动活动并等待结果
    }

    public static final String ALL_ADDRESS = "all_address"; // 所有地址的键

    public static final String SEL_POSITION = "sel_position"; // 选定地址的键

    /**
     * Null or empty means the "no address" row is chosen. Any other value is a title compared
     * against each item's title.
     */
    private String selectAddressStr = ""; // 选定的地址字符串
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);

        // 设置系统UI颜色
        Window window = getWindow();
        window.setNavigationBarColor(Color.parseColor("#00111313"));

        // 初始化RecyclerView和其他视图
        mAllAddress = findViewById(R.id.all_address);
        mBackIcon = findViewById(R.id.back_icon);
        mSubSelectAddress = findViewById(R.id.sub_select_address);

        // 设置返回按钮的点击事件
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult call happens here, so the caller gets the default canceled result
                // with no extra.
                finish(); // 结束当前活动
            }
        });

        // 设置提交按钮的点击事件
        mSubSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(SEL_POSITION, selectAddressStr); // 返回选定地址
                setResult(mRequestCode, intent); // 设置返回结果
                finish(); // 结束当前活动
            }
        });

        // 从意图中获取地址数据
        poiItems = getIntent().getParcelableArrayExtra(ALL_ADDRESS);
        selectAddressStr = getIntent().getStringExtra(SEL_POSITION);
        // Saved state overrides the intent, so a choice made before the activity was recreated is
        // kept rather than reset to the caller's value.
        if (savedInstanceState != null) {
            selectAddressStr = savedInstanceState.getString(SEL_POSITION);
        }
        // Falls back to the static value only when the intent lacks the extra.
        mRequestCode = getIntent().getIntExtra(REQUEST_CODE, mRequestCode);

        // 初始化适配器并设置数据
        mHomeListAdapter = new homeListAdapter();
        // Arrays.asList wraps the same array, so the adapter's data and the poiItems read by
        // getItemViewType index the same elements.
        mHomeListAdapter.setData(Arrays.asList(poiItems)); // 将地址数据转为列表并设置

        // 设置RecyclerView的布局管理器和适配器
        mAllAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAllAddress.setAdapter(mHomeListAdapter);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SEL_POSITION, selectAddressStr);
    }

    Parcelable[] poiItems; // 地址项的数组
    private homeListAdapter mHomeListAdapter; // Adapter实例

    private class homeListItemHolder extends RecyclerView.ViewHolder {
        private View rootView;

        private TextView mAddress,mAddressDetail;

        private PoiItem mediaItem;

        private int pos; // 当前项的位置

        public homeListItemHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;

            // 初始化地址和地址详情的TextView
            mAddress = (TextView) itemView.findViewById(R.id.address);
            mAddressDetail = (TextView)itemView.findViewById(R.id.address_details);
        }

        /**
         * Row 0 gets no text and leaves pos unset. A holder for row 0 always has view type 2 or 3,
         * and RecyclerView reuses holders only within a view type. So such a holder keeps its
         * default pos of 0, while address rows always carry a nonzero pos.
         */
        public void bind(final PoiItem mediaItem, int pos) {

            if(pos != 0){
                this.mediaItem = mediaItem;
                this.pos = pos;

                // The lookup is null-checked because only some row layouts may contain this view.
                // Only row 1, the first real address, shows it.
                TextView nowAddress = rootView.findViewById(R.id.now_address);
                if(nowAddress != null){
                    if(pos == 1){
                        nowAddress.setVisibility(View.VISIBLE);
                    }else{
                        nowAddress.setVisibility(View.GONE);
                    }
                }

                String address = mediaItem.getTitle();
                // Titles of 11 or more characters keep their first 10 plus "...". For example, a
                // 12-character title shows 13 characters, while a 10-character title is shown
                // whole.
                mAddress.setText(address.length() >= 11 ? address.substring(0,10) + "..." : address); // 设置地址标题

                String addressDetail = mediaItem.getSnippet();
                // This is the same rule with a wider limit: snippets of 18 or more characters keep
                // their first 17 plus "...".
                mAddressDetail.setText(addressDetail.length() >= 18 ? addressDetail.substring(0,17) + "..." : addressDetail); // 设置地址详情
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the holder's field, so the click acts on whichever row the holder
                    // was last bound to.
                    if(homeListItemHolder.this.pos == 0){
                        selectAddressStr = null; // 如果位置为0，则清空选定地址
                    }else{
                        selectAddressStr = mediaItem.getTitle(); // 否则设置选定地址为当前项的标题
                    }
                    // A full refresh re-runs getItemViewType for every row. The previous choice
                    // swaps back to the plain layout and the clicked row gets the selected layout.
                    mHomeListAdapter.notifyDataSetChanged(); // 通知适配器数据已更改
                }
            });
        }
    }

    private class homeListAdapter extends RecyclerView.Adapter<homeListItemHolder> {
        private List<Parcelable> data;
        /**
         * Types 0 and 1 are used for address rows, and types 2 and 3 are used only for row 0.
         */
        private static final int IS_NOW_SELECT = 0;
        private static final int IS_NO_NOW_SELECT = 1;
        private static final int IS_EMPTY = 2;
        private static final int IS_EMPTY_SELECT = 3;

        public void setData(List<Parcelable> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public homeListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // Each view type has its own layout, so a change in selection is shown by inflating a
            // different layout, not by changing a view's state.
            if (viewType == IS_EMPTY) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_select_address_item_empty, parent, false);
            } else if (viewType == IS_EMPTY_SELECT) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_select_address_item_empty_sel, parent, false);
            } else if (viewType == IS_NOW_SELECT) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_select_address_item_sel, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_select_address_item, parent, false);
            }
            return new homeListItemHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull homeListItemHolder holder, int position) {
            holder.bind((PoiItem)data.get(position),position); // 绑定数据
        }

        @Override
        public int getItemViewType(int position) {
            // The cast runs before any branch, so it also applies to element 0.
            PoiItem pos = (PoiItem)poiItems[position]; // 获取当前项
            // Row 0 is drawn unselected whenever some address is chosen. It is drawn selected when
            // the choice is null or empty, for example after clicking row 0.
            if(position == 0 && selectAddressStr != null && !selectAddressStr.isEmpty()) {
                return IS_EMPTY; // 如果是第一个项并且选定地址不为空，返回空项
            }else if(position == 0 && (selectAddressStr == null || selectAddressStr.isEmpty())){
                return IS_EMPTY_SELECT; // 如果是第一个项并且选定地址为空，返回空选择项
            }else if(selectAddressStr != null && selectAddressStr.equals(pos.getTitle())){
                return IS_NOW_SELECT; // 如果选定地址等于当前项标题，返回选择项
            }else{
                return IS_NO_NOW_SELECT; // 否则返回未选择项
            }
        }

        @Override
        public int getItemCount() {
            // When no data has been set yet, the list shows zero rows.
            return data != null ? data.size() : 0; // 返回数据项的数量
        }
    }
}
