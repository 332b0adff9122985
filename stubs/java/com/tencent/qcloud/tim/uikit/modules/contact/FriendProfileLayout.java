// Stands in for TUIKit (Tencent IM UI kit): a friend's profile: name, id, and buttons for the
// app's OnButtonClickListener plus a report button.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class FriendProfileLayout extends LinearLayout {

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean info);

        void onDeleteFriendClick(String id);

        void onShowUserInfo(ContactItemBean info);
    }

    private final TextView mName;
    private final TextView mId;
    private final Button mReportBtn;
    private ContactItemBean mContact;
    private OnButtonClickListener mListener;

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = QMUIDisplayHelper.dpToPx(16);
        setPadding(pad, pad, pad, pad);
        mName = new TextView(context);
        mName.setTextSize(20);
        mId = new TextView(context);
        addView(mName);
        addView(mId);
        addButton("查看资料").setOnClickListener(v -> {
            if (mListener != null && mContact != null) {
                mListener.onShowUserInfo(mContact);
            }
        });
        addButton("发送消息").setOnClickListener(v -> {
            if (mListener != null && mContact != null) {
                mListener.onStartConversationClick(mContact);
            }
        });
        // Only the listener is told, unlike TUIKit, which first removes the friend through the SDK
        // and then calls onDeleteFriendClick.
        addButton("删除好友").setOnClickListener(v -> {
            if (mListener != null && mContact != null) {
                mListener.onDeleteFriendClick(mContact.getId());
            }
        });
        mReportBtn = addButton("举报");
    }

    /**
     * Shows only the chatInfo name (or the id when there is no name) and the id; TUIKit fetches
     * the profile from the SDK.
     */
    public void initData(ChatInfo chatInfo) {
        mContact = new ContactItemBean(chatInfo.getId(), chatInfo.getChatName());
        mName.setText(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
        mId.setText("ID：" + chatInfo.getId());
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public Button getReportBtn() {
        return mReportBtn;
    }

    private Button addButton(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button);
        return button;
    }
}
