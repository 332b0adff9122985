/*
 * Lets the user edit a remark, prefilled with the nickname passed in, and hands the trimmed text
 * back to the caller as an activity result. jumpActivity starts the screen for a result. The
 * submit button puts the text under CHANGE_REMARK, sets RESULT_OK and finishes, so the caller
 * reads the remark in onActivityResult.
 */
package uni.tanmoApp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import uni.tanmoApp.databinding.ActivityEditUserInfoReMarkBinding;
import uni.tanmoApp.util.newBaseActivity;

public class EditUserInfoReMarkActivity extends newBaseActivity<ActivityEditUserInfoReMarkBinding> {

    static final public String OLD_NICK_NAME = "old_nick_name";
    static final public String CHANGE_REMARK = "change_remark";

    /**
     * Needs an Activity rather than any Context because startActivityForResult is an Activity
     * method. Callers that filter results by request code should check for 101.
     */
    static public void jumpActivity(Activity context, String oldNickName) {
        Intent intent = new Intent(context, EditUserInfoReMarkActivity.class);
        intent.putExtra(OLD_NICK_NAME, oldNickName);
        context.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(viewBinding.getRoot());
        // Alpha 00 in "#00ffffff" makes the navigation bar fully transparent.
        getWindow().setNavigationBarColor(Color.parseColor("#00ffffff"));
        String oldNickName = getIntent().getStringExtra(OLD_NICK_NAME);
        viewBinding.filterChatListEdit.setText(oldNickName);
        viewBinding.subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns "  a b  " into "a b". A blank field still returns RESULT_OK, with
                // an empty string.
                String inputRemark = viewBinding.filterChatListEdit.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra(CHANGE_REMARK, inputRemark);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
