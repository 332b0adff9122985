// Stands in for TUIKit (Tencent IM UI kit): the chat screen: title bar, notice, messages, input.
// Messages go through the in-memory V2TIMMessageManager.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * TUIKit's own ChatLayout adds each new message to its list as it arrives; this stub instead
 * reloads and redraws the whole history of the open conversation on every incoming message.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final NoticeLayout mNoticeLayout;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private V2TIMConversation mConversation;
    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mConversation != null && mConversation.getId().equals(msg.getConversationID())) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    loadMessages();
                } else {
                    post(() -> loadMessages());
                }
            }
        }
    };

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        mNoticeLayout = new NoticeLayout(context);
        mMessageLayout = new MessageLayout(context);
        mInputLayout = new InputLayout(context, this);
        addView(mTitleBar);
        addView(mNoticeLayout);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mInputLayout);
    }

    /** Back on the title bar closes the screen until the app sets its own listener. */
    public void initDefault() {
        mTitleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /** Opens the conversation: title, its messages, and new ones as they come. */
    public void setChatInfo(ChatInfo chatInfo) {
        mTitleBar.setTitle(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
        mInputLayout.setChatInfo(chatInfo);
        mConversation = V2TIMManager.getMessageManager().getConversation(chatInfo.getId(), chatInfo.getType(), chatInfo.getChatName());
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
        loadMessages();
    }

    /** Sends to the open conversation as the signed-in user (retry: unused, sending never fails half-way). */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (mConversation == null || !V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(), mConversation)) {
            ToastUtil.toastShortMessage("发送失败");
        }
    }

    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        AudioPlayer.getInstance().stopPlay();
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    private void loadMessages() {
        List<MessageInfo> messages = new ArrayList<>();
        for (V2TIMMessage msg : V2TIMManager.getMessageManager().getHistoryMessageList(mConversation.getId())) {
            messages.add(new MessageInfo(msg));
        }
        mMessageLayout.setMessages(messages);
    }
}
