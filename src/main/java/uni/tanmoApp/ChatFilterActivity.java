/*
 * Searches the chat conversation list by typed text. On every text change it passes the full
 * current text to ChatFilterList.filterList. Its callback shows or hides the "empty" label. It
 * also re-attaches the item click listener, which opens ChatActivity for the tapped conversation
 * through the application context.
 */
package uni.tanmoApp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import uni.tanmoApp.chat.ChatActivity;
import uni.tanmoApp.components.ChatFilterList;
import uni.tanmoApp.util.BaseActivity;

public class ChatFilterActivity extends BaseActivity {

    public static final String TAG = ChatFilterActivity.class.getSimpleName();

    /**
     * initDefault must be called on this list before filterList is used, as onCreate does.
     */
    private ChatFilterList mConversationLayout;

    private EditText mFilterChatListEdit;
    View mBackPart;
    private TextView mListIsEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_filter);

        mConversationLayout = findViewById(R.id.conversation_layout);
        mBackPart = findViewById(R.id.back_part);
        mFilterChatListEdit = findViewById(R.id.filter_chat_list_edit);
        mListIsEmpty = findViewById(R.id.list_is_empty);

        // The colour string has alpha 00, so the navigation bar is made fully transparent.
        getWindow().setNavigationBarColor(Color.parseColor("#00111313"));

        mBackPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatFilterActivity.this.finish();
            }
        });

        mConversationLayout.initDefault();

        mFilterChatListEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = mFilterChatListEdit.getText().toString();

                mConversationLayout.filterList(text, new ChatFilterList.FilterListEvent() {
                    @Override
                    public void filterListIsEmpty() {
                        // The visibility check skips redundant setVisibility calls when
                        // consecutive filters give the same empty or non-empty result.
                        if (mListIsEmpty.getVisibility() != View.VISIBLE) {
                            mListIsEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void filterListIsNoEmpty() {
                        if (mListIsEmpty.getVisibility() != View.GONE) {
                            mListIsEmpty.setVisibility(View.GONE);
                        }
                    }
                });
                // The listener is replaced on every keystroke. This activity attaches no click
                // handler before the first text change.
                mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                        startChatActivity(messageInfo);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * The chat type is 2 for groups and 1 otherwise. The ID and title are copied from the
     * conversation.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // 2: group chat, 1: one-to-one chat
        chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(BaseApplication.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // The activity is started from the application context, which is not an Activity, so
        // Android requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.instance().startActivity(intent);
    }
}
