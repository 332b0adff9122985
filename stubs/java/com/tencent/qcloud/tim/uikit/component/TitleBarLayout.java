// Stands in for TUIKit (Tencent IM UI kit): title bar with a back button, a title and a right button.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class TitleBarLayout extends LinearLayout {
    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRight;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = QMUIDisplayHelper.dpToPx(12);
        setPadding(pad, pad, pad, pad);
        mLeft = new TextView(context);
        mLeft.setText("返回");
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(17);
        mRight = new TextView(context);
        mRight.setText("···");
        addView(mLeft);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRight);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }
}
