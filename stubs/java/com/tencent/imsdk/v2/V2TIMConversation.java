// Stands in for Tencent IM SDK (imsdk): a conversation with one user (or group) and its messages.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String id;
    final int type;
    String showName;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(String id, int type, String showName) {
        this.id = id;
        this.type = type;
        this.showName = showName;
    }

    /** The peer's user id, or the group id of a group conversation. */
    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getShowName() {
        return showName;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
