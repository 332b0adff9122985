/*
 * Builds a placeholder panel in code, with no layout file. It is a transparent flexbox 206dp tall
 * that centres a single grey text line saying there are no more actions yet.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShowMoreAction extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FlexboxLayout flexboxLayout = new FlexboxLayout(getContext());
        // The colour string is in ARGB form with alpha 00, so the background is fully transparent.
        flexboxLayout.setBackgroundColor(Color.parseColor("#00111313"));
        flexboxLayout.setJustifyContent(JustifyContent.CENTER);
        flexboxLayout.setAlignItems(AlignItems.CENTER);
        // Full parent width and a fixed height of 206dp, converted to pixels.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(206));
        flexboxLayout.setLayoutParams(layoutParams);
        TextView view = new TextView(getContext());
        view.setText("暂无更多   敬请期待");
        view.setTextColor(Color.parseColor("#333333"));
        // The text wraps its content, and the flexbox's centre justification and alignment place
        // it in the middle.
        flexboxLayout.addView(view, new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return flexboxLayout;
    }

}
