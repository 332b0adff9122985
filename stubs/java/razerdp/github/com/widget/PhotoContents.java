package razerdp.github.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import razerdp.github.com.widget.layoutmanager.NineGridLayoutManager;

/**
 * Stand-in for razerdp's PhotoContents (FriendCircle widget; no served artifact): a view group
 * that shows one view per item of its Adapter, laid out by a NineGridLayoutManager. Only the
 * members this app calls.
 */
public class PhotoContents extends ViewGroup {

    private Adapter mAdapter;
    private NineGridLayoutManager mLayoutManager = new NineGridLayoutManager(0);
    private final List<ViewHolder> mHolders = new ArrayList<>();

    public PhotoContents(Context context) {
        this(context, null);
    }

    public PhotoContents(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(NineGridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        recycleAll();
        if (mAdapter != null) {
            mAdapter.mHost = null;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mHost = this;
        }
        populate();
    }

    private void recycleAll() {
        if (mAdapter != null) {
            for (ViewHolder holder : mHolders) {
                mAdapter.onViewRecycled(holder);
            }
        }
        mHolders.clear();
        removeAllViews();
    }

    /**
     * Creates and binds a fresh view for every item.
     */
    void populate() {
        recycleAll();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
            mAdapter.onBindViewHolder(holder, i);
            mHolders.add(holder);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = mLayoutManager.measure(this, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mLayoutManager.layout(this);
    }

    public abstract static class Adapter {
        PhotoContents mHost;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void onViewRecycled(ViewHolder holder) {
        }

        /**
         * Rebuilds the views of the PhotoContents showing this adapter.
         */
        public void notifyDataSetChanged() {
            if (mHost != null) {
                mHost.populate();
            }
        }
    }

    public static class ViewHolder {
        final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
