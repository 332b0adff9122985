// Stands in for TUIKit (Tencent IM UI kit): the list of conversations, each row its title and last
// message; a tap goes to the app's OnItemClickListener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends ScrollView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    private final LinearLayout mRows;
    private final List<ConversationInfo> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        addView(mRows);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public List<ConversationInfo> getDataSource() {
        return new ArrayList<>(mData);
    }

    public void setDataSource(List<ConversationInfo> data) {
        mData.clear();
        mData.addAll(data);
        mRows.removeAllViews();
        int pad = QMUIDisplayHelper.dpToPx(12);
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            final ConversationInfo info = mData.get(i);
            // Each row shows only a title and the last message's text. TUIKit's conversation rows
            // also show an avatar, the time and an unread count, which this stub leaves out.
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(getContext());
            title.setText(info.getTitle());
            title.setTextSize(16);
            TextView last = new TextView(getContext());
            last.setText(info.getLastMessage() == null ? "" : info.getLastMessage().getExtra());
            row.addView(title);
            row.addView(last);
            row.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, info);
                }
            });
            mRows.addView(row);
        }
    }
}
