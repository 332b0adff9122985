/*
 * Lets the user share an invitation text with QQ or WeChat, or open the screen for entering a
 * friend's invitation code. Both share buttons go through one helper that sends the text only to
 * the chosen app.
 */
package uni.tanmoApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import uni.tanmoApp.databinding.ActivityInvitationBinding;
import uni.tanmoApp.util.newBaseActivity;

/**
 * Invite friends through QQ or WeChat, or enter the invitation code of the friend who invited
 * you (EditInvitationCodeActivity).
 */
public class InvitationActivity extends newBaseActivity<ActivityInvitationBinding> {

    /**
     * Starts the screen from the given context.
     */
    static public void jumpActivity(Context context) {
        context.startActivity(new Intent(context, InvitationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 填写邀请码
        viewBinding.addUserInfoTo2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInvitationCodeActivity.jumpActivity(InvitationActivity.this);
            }
        });
        viewBinding.qqLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share("com.tencent.mobileqq", "QQ");
            }
        });
        viewBinding.weixinLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share("com.tencent.mm", "微信");
            }
        });
    }

    /**
     * Hands the invitation text to the given app's share screen.
     */
    private void share(String packageName, String appName) {
        // A plain-text ACTION_SEND limited by setPackage to the one app, so no chooser appears.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "我在这里认真找对象，邀请你一起来！");
        intent.setPackage(packageName);
        // resolveActivity is null when that app is not installed or takes no text share. Calling
        // startActivity then would throw ActivityNotFoundException, so a toast names the app
        // instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "未安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }
}
