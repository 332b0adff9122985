package uni.tanmoApp.components;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation list that can be narrowed to the conversations whose title contains a text.
 */
public class ChatFilterList extends ConversationLayout {

    public interface FilterListEvent {
        void filterListIsEmpty();

        void filterListIsNoEmpty();
    }

    public ChatFilterList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the conversations whose title contains text (all of them for an empty text) and
     * tells the event whether any is left.
     */
    public void filterList(String text, FilterListEvent event) {
        List<ConversationInfo> list = new ArrayList<>();
        for (V2TIMConversation conversation : V2TIMManager.getMessageManager().getConversationList()) {
            ConversationInfo info = new ConversationInfo(conversation);
            if (info.getTitle() != null && info.getTitle().contains(text)) {
                list.add(info);
            }
        }
        getConversationList().setDataSource(list);
        if (list.isEmpty()) {
            event.filterListIsEmpty();
        } else {
            event.filterListIsNoEmpty();
        }
    }
}
