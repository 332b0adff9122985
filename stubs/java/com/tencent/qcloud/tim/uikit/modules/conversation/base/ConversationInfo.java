// Stands in for TUIKit (Tencent IM UI kit): one row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final boolean group;
    private final MessageInfo lastMessage;

    public ConversationInfo(V2TIMConversation conversation) {
        id = conversation.getId();
        String name = conversation.getShowName();
        title = name == null || name.isEmpty() ? id : name;
        group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        lastMessage = conversation.getLastMessage() == null ? null : new MessageInfo(conversation.getLastMessage());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }
}
