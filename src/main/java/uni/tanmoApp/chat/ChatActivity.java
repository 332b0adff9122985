/*
 * Shows the chat passed in the "chatInfo" extra, at creation and again for each new intent. Every
 * time it builds a fresh ChatFragment with the extras as its arguments, or closes the screen if
 * the extra is missing.
 */
package uni.tanmoApp.chat;

import android.content.Intent;
import android.os.Bundle;

import uni.tanmoApp.databinding.ChatActivityBinding;
import uni.tanmoApp.util.newBaseActivity;

/**
 * Hosts the chat of the ChatInfo passed in the "chatInfo" extra; the extras become the
 * ChatFragment's arguments.
 */
public class ChatActivity extends newBaseActivity<ChatActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new chat's extras.
        setIntent(intent);
        chat(intent);
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without a ChatInfo there is nothing to show, so the screen closes.
        if (bundle == null || bundle.getSerializable("chatInfo") == null) {
            finish();
            return;
        }
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        // replace drops the previous chat's fragment. commitAllowingStateLoss still commits if a
        // new intent arrives after the state was saved, where commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(viewBinding.emptyView.getId(), chatFragment)
                .commitAllowingStateLoss();
    }
}
