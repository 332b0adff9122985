// Stands in for Tencent IM SDK (imsdk): keeps every conversation and its messages in memory and
// hands each new message to the registered V2TIMAdvancedMsgListeners.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> mListeners = new CopyOnWriteArrayList<>();
    private final Map<String, V2TIMConversation> mConversations = new LinkedHashMap<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(text, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    /** The conversation with id, made when first asked for; a non-empty showName renames it. */
    public synchronized V2TIMConversation getConversation(String id, int type, String showName) {
        V2TIMConversation conversation = mConversations.get(id);
        if (conversation == null) {
            conversation = new V2TIMConversation(id, type, showName);
            mConversations.put(id, conversation);
        } else if (showName != null && showName.length() > 0) {
            conversation.showName = showName;
        }
        return conversation;
    }

    /** Conversations holding at least one message, the latest first. */
    public synchronized List<V2TIMConversation> getConversationList() {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation conversation : mConversations.values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().timestamp, a.getLastMessage().timestamp));
        return list;
    }

    public synchronized List<V2TIMMessage> getHistoryMessageList(String conversationID) {
        V2TIMConversation conversation = mConversations.get(conversationID);
        return conversation == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(conversation.messages);
    }

    /** Sends as the signed-in user; false (nothing stored) when nobody is signed in. */
    public boolean sendMessage(V2TIMMessage msg, V2TIMConversation conversation) {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser == null) {
            return false;
        }
        addMessage(msg, conversation, loginUser);
        return true;
    }

    /**
     * Stores msg from sender in conversation and tells every listener. Messages from other users
     * (what Tencent's cloud would deliver) come in here too.
     */
    public void addMessage(V2TIMMessage msg, V2TIMConversation conversation, String sender) {
        synchronized (this) {
            msg.sender = sender;
            msg.conversationID = conversation.id;
            msg.timestamp = System.currentTimeMillis() / 1000;
            conversation.messages.add(msg);
        }
        for (V2TIMAdvancedMsgListener listener : mListeners) {
            listener.onRecvNewMessage(msg);
        }
    }

    public synchronized void deleteMessage(V2TIMMessage msg) {
        V2TIMConversation conversation = mConversations.get(msg.conversationID);
        if (conversation != null) {
            conversation.messages.remove(msg);
        }
    }
}
