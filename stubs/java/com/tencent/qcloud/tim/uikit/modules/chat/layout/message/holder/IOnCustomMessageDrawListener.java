// Stands in for TUIKit (Tencent IM UI kit): draws custom messages (MessageLayout.setOnCustomMessageDrawListener).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
