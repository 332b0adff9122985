/*
 * Shows the account's current phone number in three spaced groups and opens
 * SettingBindMobile2Activity when the bind button is pressed.
 */
package uni.tanmoApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import uni.tanmoApp.util.BaseActivity;

public class SettingBindMobileActivity extends BaseActivity {

    View mBackIcon;
    View mBindPhoneBtn;
    TextView mMobilePhoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_bind_mobile);

        mBackIcon = findViewById(R.id.back_icon);
        mBindPhoneBtn = findViewById(R.id.bindPhoneBtn);
        mMobilePhoneText = (TextView)findViewById(R.id.mobile_phone_text);

        String mobilePhone = getmTMUserInfo().getUserInfo().data.mobilePhone;
        // Splits into the first 3 characters, the next 4 and the rest, so "12345678901" becomes
        // "123  4567  8901"; a value shorter than 7 characters makes substring throw.
        mMobilePhoneText.setText(mobilePhone.substring(0,3)+"  "+mobilePhone.substring(3, 7)+"  "+mobilePhone.substring(7));

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBindPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras; the next screen collects the new number itself.
                Intent intent=new Intent(SettingBindMobileActivity.this, SettingBindMobile2Activity.class);
                startActivity(intent);
            }
        });
    }
}
