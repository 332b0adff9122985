// Stands in for Tencent IM SDK (imsdk): listener for new messages, see V2TIMMessageManager.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
