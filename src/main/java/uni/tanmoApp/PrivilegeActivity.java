/*
 * Hub screen with a back button and two entries, one opening the VIP privilege page and one
 * opening the recommendation privilege page.
 */
package uni.tanmoApp;

import android.os.Bundle;
import android.view.View;

import uni.tanmoApp.util.BaseActivity;

/**
 * 特权
 */
public class PrivilegeActivity extends BaseActivity {

    View mBackIcon, mGoVipDetailBtn, mGoRecommDetailBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege);
        mBackIcon = (View) findViewById(R.id.back_icon);
        mGoVipDetailBtn = (View) findViewById(R.id.go_vip_detail);
        mGoRecommDetailBtn = (View) findViewById(R.id.go_recomm_detail);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mGoVipDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each detail page opens through its own jumpActivity, with this activity as the
                // starting context.
                PrivilegeVipActivity.jumpActivity(PrivilegeActivity.this);
            }
        });

        mGoRecommDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This one first fetches the recommendation info and opens its page only when that
                // request succeeds.
                PrivilegeRecommActivity.jumpActivity(PrivilegeActivity.this);
            }
        });
    }
}
