/*
 * Shows the list of users the current user follows, with the VIP mask always hidden.
 * MyFollowListAdapter handles loading and pull-to-refresh once it is given the activity, the list
 * view and the refresh layout.
 */
package uni.tanmoApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import uni.tanmoApp.adapter.MyFollowListAdapter;
import uni.tanmoApp.databinding.ActivityFollowListBinding;
import uni.tanmoApp.util.newBaseActivity;

public class FollowListActivity extends newBaseActivity<ActivityFollowListBinding> {


    static public void jumpActivity(Context context) {
        Intent intent = new Intent(context, FollowListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(viewBinding.getRoot());

        // Hidden without any VIP check, unlike on the followers screen.
        viewBinding.maskVip.setVisibility(View.GONE);
        MyFollowListAdapter myFollowListAdapter = new MyFollowListAdapter(R.layout.follow_list_item, this);
        myFollowListAdapter.initConfig(this, viewBinding.followList);
        myFollowListAdapter.initRefresh(viewBinding.refreshLayout);
    }
}
