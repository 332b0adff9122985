// Stands in for TUIKit (Tencent IM UI kit): the chat's message list, one row per message; custom
// messages are drawn by the app's IOnCustomMessageDrawListener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * TUIKit's MessageLayout is a RecyclerView; this stub is a ScrollView that removes and rebuilds
 * one view per message on every setMessages call.
 */
public class MessageLayout extends ScrollView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final LinearLayout mRows;
    private final List<MessageInfo> mMessages = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;

    public MessageLayout(Context context) {
        super(context);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        addView(mRows);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        setMessages(new ArrayList<>(mMessages));
    }

    /** Shows messages, oldest first, and scrolls to the newest. */
    public void setMessages(List<MessageInfo> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        mRows.removeAllViews();
        for (int i = 0; i < mMessages.size(); i++) {
            mRows.addView(buildRow(i, mMessages.get(i)));
        }
        post(() -> fullScroll(FOCUS_DOWN));
    }

    /** Copy / delete menu for the message at position (an index into the shown messages). */
    public void showItemPopMenu(int position, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageInfo.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            menu.getMenu().add("复制").setOnMenuItemClickListener(item -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
                return true;
            });
        }
        menu.getMenu().add("删除").setOnMenuItemClickListener(item -> {
            V2TIMManager.getMessageManager().deleteMessage(messageInfo.getTimMessage());
            List<MessageInfo> rest = new ArrayList<>(mMessages);
            rest.remove(messageInfo);
            setMessages(rest);
            return true;
        });
        menu.show();
    }

    private View buildRow(int index, final MessageInfo info) {
        Context context = getContext();
        int pad = QMUIDisplayHelper.dpToPx(8);
        // TUIKit's list has a header row, so item positions start at 1 (ChatFragment passes
        // position - 1 back to showItemPopMenu).
        final int position = index + 1;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        row.setPadding(pad, pad, pad, pad);

        TextView icon = new TextView(context);
        String from = info.getFromUser() == null ? "" : info.getFromUser();
        icon.setText(from.isEmpty() ? "?" : from.substring(0, 1));
        icon.setGravity(Gravity.CENTER);
        icon.setBackgroundColor(Color.LTGRAY);
        icon.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onUserIconClick(v, position, info);
            }
        });

        View content;
        if (info.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            final FrameLayout box = new FrameLayout(context);
            if (mOnCustomMessageDrawListener != null) {
                mOnCustomMessageDrawListener.onDraw(new ICustomMessageViewGroup() {
                    @Override
                    public void addMessageContentView(View view) {
                        box.addView(view);
                    }
                }, info);
            }
            content = box.getChildCount() > 0 ? box : bubble(info);
        } else {
            content = bubble(info);
        }
        content.setOnLongClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onMessageLongClick(v, position, info);
            }
            return true;
        });

        int size = QMUIDisplayHelper.dpToPx(36);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(pad, 0, pad, 0);
        if (info.isSelf()) {
            row.addView(content, contentParams);
            row.addView(icon, iconParams);
        } else {
            row.addView(icon, iconParams);
            row.addView(content, contentParams);
        }
        return row;
    }

    private TextView bubble(MessageInfo info) {
        TextView bubble = new TextView(getContext());
        int pad = QMUIDisplayHelper.dpToPx(10);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setText(info.getExtra());
        bubble.setBackgroundColor(info.isSelf() ? Color.parseColor("#D5EFFF") : Color.WHITE);
        return bubble;
    }
}
