// Stands in for TUIKit (Tencent IM UI kit): base of a fragment that sends through a ChatLayout.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class BaseInputFragment extends Fragment {
    private ChatLayout mChatLayout;

    public ChatLayout getChatLayout() {
        return mChatLayout;
    }

    public BaseInputFragment setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
        return this;
    }
}
