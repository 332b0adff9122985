/*
 * Screen listing the users who follow the current user. jumpActivity opens it from any context,
 * and onCreate hands the list view and the refresh layout from the base class's binding to a
 * FollowMeListAdapter, which loads and refreshes the entries.
 */
package uni.tanmoApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import uni.tanmoApp.adapter.FollowMeListAdapter;
import uni.tanmoApp.databinding.ActivityInteractionBinding;
import uni.tanmoApp.util.newBaseActivity;

public class InteractionActivity extends newBaseActivity<ActivityInteractionBinding> {
    public static void jumpActivity(final Context context){
        context.startActivity(new Intent(context,InteractionActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FollowMeListAdapter followMeListAdapter=new FollowMeListAdapter(R.layout.follow_list_item);
        followMeListAdapter.initConfig(this,viewBinding.followMeList);
        followMeListAdapter.initRefresh(viewBinding.refreshLayout);

    }
}
