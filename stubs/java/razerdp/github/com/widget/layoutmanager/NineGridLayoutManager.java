package razerdp.github.com.widget.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for razerdp's NineGridLayoutManager (no served artifact): lays the photos of a
 * PhotoContents out as a grid of three square cells per row with the given gap (in dp) between
 * cells. A single photo keeps the size its own layout asks for.
 */
public class NineGridLayoutManager {

    private static final int COLUMNS = 3;
    private final int mItemSpace;

    public NineGridLayoutManager(int itemSpace) {
        mItemSpace = itemSpace;
    }

    private int space(ViewGroup parent) {
        return Math.round(mItemSpace * parent.getResources().getDisplayMetrics().density);
    }

    /**
     * Measures the children and returns the group's width and height.
     */
    public int[] measure(ViewGroup parent, int widthSpec, int heightSpec) {
        int count = parent.getChildCount();
        int padH = parent.getPaddingLeft() + parent.getPaddingRight();
        int padV = parent.getPaddingTop() + parent.getPaddingBottom();
        int width = View.MeasureSpec.getSize(widthSpec);
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED) {
            width = parent.getResources().getDisplayMetrics().widthPixels;
        }
        if (count == 0) {
            return new int[]{View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY ? width : padH, padV};
        }
        if (count == 1) {
            View child = parent.getChildAt(0);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(ViewGroup.getChildMeasureSpec(widthSpec, padH, lp.width),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), padV, lp.height));
            int w = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY ? width : child.getMeasuredWidth() + padH;
            return new int[]{w, child.getMeasuredHeight() + padV};
        }
        int space = space(parent);
        int cell = Math.max(0, (width - padH - space * (COLUMNS - 1)) / COLUMNS);
        int cellSpec = View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            parent.getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (count + COLUMNS - 1) / COLUMNS;
        return new int[]{width, rows * cell + (rows - 1) * space + padV};
    }

    public void layout(ViewGroup parent) {
        int space = space(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = parent.getPaddingLeft() + (i % COLUMNS) * (w + space);
            int top = parent.getPaddingTop() + (i / COLUMNS) * (h + space);
            child.layout(left, top, left + w, top + h);
        }
    }
}
