/*
 * Lists the user's own posts, with loading, paging, deleting and visibility handled by
 * MyNewsAdapter once it is bound to the list and the refresh layout. The add button opens
 * SendNewsActivity. When a dynamic or happy post update arrives on EventBus, the list refreshes
 * through the refresh layout, which runs the adapter's load again.
 */
package uni.tanmoApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.tanmoApp.adapter.MyNewsAdapter;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.databinding.ActivityMyNewsListBinding;
import uni.tanmoApp.util.newBaseActivity;

/**
 * The user's own posts; the adapter loads, pages, deletes and sets visibility. A new post
 * refreshes the list.
 */
public class MyNewsListActivity extends newBaseActivity<ActivityMyNewsListBinding> {

    static public void jumpActivity(Context context) {
        context.startActivity(new Intent(context, MyNewsListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so an update event posted while this screen exists is caught.
        EventBus.getDefault().register(this);

        viewBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.sendNewsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendNewsActivity.jumpActivity(MyNewsListActivity.this, 0);
            }
        });
        MyNewsAdapter myNewsAdapter = new MyNewsAdapter(R.layout.component_my_news_list_item);
        // The adapter is tied to this activity and the list view before the refresh layout is
        // hooked to it.
        myNewsAdapter.initConfig(this, viewBinding.myNewsList);
        myNewsAdapter.initRefresh(viewBinding.refreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageWrap messageEvent) {
        if (messageEvent.message.equals(MessageWrap.UPDATE_NEWS_DYNAMC) || messageEvent.message.equals(MessageWrap.UPDATE_NEWS_HAPPY)) {
            // autoRefresh plays the pull animation and fires the refresh listener as if the user
            // had pulled.
            viewBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Unregisters so the bus drops its reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
