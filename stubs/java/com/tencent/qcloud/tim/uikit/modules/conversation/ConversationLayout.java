// Stands in for TUIKit (Tencent IM UI kit): shows the in-memory conversations (ConversationListLayout)
// and refreshes on every new message while on screen.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationLayout extends FrameLayout {
    private final ConversationListLayout mConversationList;
    private boolean mInited;
    /**
     * TUIKit refreshes its list from the SDK's conversation-change events; here the whole list is
     * rebuilt from scratch on each received message.
     */
    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            post(() -> loadConversations());
        }
    };

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mConversationList = new ConversationListLayout(context, null);
        addView(mConversationList);
    }

    /** Loads the conversations; while attached, every new message reloads them. */
    public void initDefault() {
        mInited = true;
        loadConversations();
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
        loadConversations();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        super.onDetachedFromWindow();
    }

    private void loadConversations() {
        if (!mInited) {
            return;
        }
        List<ConversationInfo> list = new ArrayList<>();
        for (V2TIMConversation conversation : V2TIMManager.getMessageManager().getConversationList()) {
            list.add(new ConversationInfo(conversation));
        }
        mConversationList.setDataSource(list);
    }
}
