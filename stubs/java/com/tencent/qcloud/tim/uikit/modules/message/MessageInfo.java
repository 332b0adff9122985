// Stands in for TUIKit (Tencent IM UI kit): a message as the chat views show it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage mTimMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        mTimMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return mTimMessage;
    }

    public boolean isSelf() {
        return mTimMessage.isSelf();
    }

    public String getFromUser() {
        return mTimMessage.getSender();
    }

    /** The text shown for the message: its text, or "[自定义消息]" for a custom one. */
    public String getExtra() {
        return mTimMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? mTimMessage.getText() : "[自定义消息]";
    }
}
