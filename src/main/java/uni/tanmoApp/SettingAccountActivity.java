/*
 * Account settings screen: shows the signed-in user's phone number with its middle digits masked,
 * and opens the bind-mobile and change-password screens from two rows. The number comes from the
 * cached user info held by the base activity.
 */
package uni.tanmoApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import uni.tanmoApp.util.BaseActivity;

public class SettingAccountActivity extends BaseActivity {

    View mBackIcon;//返回按钮

    View mScreenPart;//屏蔽区域
    View mAccountPart;//安全区域
    TextView mMobilePhoneText;//电话号码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_account);
        mBackIcon = findViewById(R.id.back_icon);
        mScreenPart = findViewById(R.id.screen_part);
        mAccountPart = findViewById(R.id.account_part);
        mMobilePhoneText = (TextView) findViewById(R.id.mobile_phone_text);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingAccountActivity.this.finish();
            }
        });
        // Keeps the first three characters and everything from index 7, so "abcdefghijk" shows as
        // "abc****hijk"; a value shorter than 7 characters makes substring throw.
        String mobile_phone=getmTMUserInfo().getUserInfo().data.mobilePhone;
        mMobilePhoneText.setText(mobile_phone.substring(0,3)+"****"+mobile_phone.substring(7));

        // The screen_part row opens the bind-mobile screen and the account_part row opens the
        // change-password screen.
        mScreenPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SettingAccountActivity.this,SettingBindMobileActivity.class);
                startActivity(intent);
            }
        });

        mAccountPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SettingAccountActivity.this,SettingChangePassActivity.class);
                startActivity(intent);
            }
        });
    }
}
