// Stands in for Tencent IM SDK (imsdk): one text or custom message, kept in memory.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    final int elemType;
    final String text;
    final V2TIMCustomElem customElem;
    // Set when the message is stored (V2TIMMessageManager.addMessage).
    String sender;
    String conversationID;
    long timestamp;

    V2TIMMessage(String text, V2TIMCustomElem customElem) {
        this.elemType = customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_TEXT;
        this.text = text;
        this.customElem = customElem;
    }

    public int getElemType() {
        return elemType;
    }

    /** The text of a text message, null for a custom one. */
    public String getText() {
        return text;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    /** The id of the peer (or group) whose conversation holds this message. */
    public String getConversationID() {
        return conversationID;
    }

    /** Seconds, as the SDK gives them. */
    public long getTimestamp() {
        return timestamp;
    }

    /** No profile pictures are kept here. */
    public String getFaceUrl() {
        return null;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
