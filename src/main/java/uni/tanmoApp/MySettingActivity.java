/*
 * Gathers the settings entries: account and security, match preferences, about us, and logout.
 * Logout asks for confirmation in a QMUI dialog and only then clears the stored login. It then
 * starts the entry screen in a fresh task.
 */
package uni.tanmoApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import uni.tanmoApp.databinding.ActivityMySettingBinding;
import uni.tanmoApp.util.newBaseActivity;

/**
 * Settings: account security, match filter, about us and logout.
 */
public class MySettingActivity extends newBaseActivity<ActivityMySettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 账号与安全
        viewBinding.accountPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MySettingActivity.this, SettingAccountActivity.class));
            }
        });
        // 交友偏好
        viewBinding.screenPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingScreenActivity.jumpActivity(MySettingActivity.this);
            }
        });
        // 关于我们
        viewBinding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MySettingActivity.this, AboutUsActivity.class));
            }
        });
        viewBinding.logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog has two actions; only "确定" goes on to logout, while "取消" just closes
                // it.
                new QMUIDialog.MessageDialogBuilder(MySettingActivity.this)
                        .setTitle("退出登录")
                        .setMessage("确定要退出登录吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The dialog is closed before logout, since logout finishes this
                                // activity.
                                dialog.dismiss();
                                logout();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
            }
        });
    }

    /**
     * Clears the stored token and IM login, so the next start goes to the login entry.
     */
    private void logout() {
        // Clearing the token and the IM user sig and id is what sends the next start to the login
        // entry, given that each setter stores its value.
        mTMUserInfo.setToken(null);
        mUserInfo.setUserSig(null);
        mUserInfo.setUserId(null);
        Intent intent = new Intent(this, StartInfoActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so back from the entry
        // screen cannot return to screens that need a login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Also finishes this activity explicitly; the cleared task would close it anyway.
        finish();
    }
}
