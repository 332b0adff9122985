// Stands in for TUIKit (Tencent IM UI kit): builds messages to send.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** data (JSON by the app's convention) becomes the custom element's bytes. */
    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()));
    }
}
