/*
 * Shows the users who follow the current user, but only to VIP accounts. Others see a mask with a
 * sex-specific background image, their fan count and a button that opens the VIP page. The choice
 * is made once in onCreate from the cached home-page info. A user who becomes VIP therefore sees
 * the list only after the activity is created again.
 */
package uni.tanmoApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import uni.tanmoApp.adapter.FollowMeListAdapter;
import uni.tanmoApp.databinding.ActivityFollowMeListBinding;
import uni.tanmoApp.util.newBaseActivity;

public class FollowMeListActivity extends newBaseActivity<ActivityFollowMeListBinding> {




    static public void jumpActivity(final Context context) {
        Intent intent = new Intent(context, FollowMeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(viewBinding.getRoot());
        // Any non-zero whetherVip counts as VIP; for 0 the list is never loaded and the mask
        // shows the fan count.
        int vip = getmTMUserInfo().getHomePageInfo().whetherVip;
        if (vip != 0) {
            initFollowMe();
        } else {
            openNoVipMark();
        }
    }

    private void initFollowMe() {
        viewBinding.maskVip.setVisibility(View.GONE);
        // This adapter takes only the item layout. initConfig binds it to the list view, and
        // initRefresh binds it to the refresh layout.
        FollowMeListAdapter followMeListAdapter = new FollowMeListAdapter(R.layout.follow_list_item);
        followMeListAdapter.initConfig(this, viewBinding.followMeList);
        followMeListAdapter.initRefresh(viewBinding.refreshLayout);
    }

    private void openNoVipMark() {
        viewBinding.maskVip.setVisibility(View.VISIBLE);
        // A sex of 0 picks the man background. Any other value gets the women background.
        if (getmTMUserInfo().getHomePageInfo().sex == 0) {
            viewBinding.chatFollowMarkBackage.setImageResource(R.mipmap.chat_follow_me_backage_man);
        } else {
            viewBinding.chatFollowMarkBackage.setImageResource(R.mipmap.chat_follow_me_backage_women);
        }
        // The button opens the VIP page and leaves this screen on the back stack.
        viewBinding.showFollowMeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FollowMeListActivity.this, PrivilegeVipActivity.class);
                startActivity(intent);
            }
        });
        // A fansNum of 12, for example, yields "已有 12 人关注我".
        viewBinding.followMeNum.setText("已有 " + getmTMUserInfo().getHomePageInfo().fansNum + " 人关注我");
    }


}
