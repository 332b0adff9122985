// Stands in for TUIKit (Tencent IM UI kit): the notice bar above the chat's messages.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class NoticeLayout extends LinearLayout {
    private final TextView mContent;
    private final TextView mContentExtra;

    public NoticeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#FFF8E1"));
        int pad = QMUIDisplayHelper.dpToPx(8);
        setPadding(pad, pad, pad, pad);
        mContent = new TextView(context);
        mContentExtra = new TextView(context);
        addView(mContent);
        addView(mContentExtra);
    }

    public TextView getContent() {
        return mContent;
    }

    public TextView getContentExtra() {
        return mContentExtra;
    }
}
