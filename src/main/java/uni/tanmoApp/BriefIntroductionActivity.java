/*
 * Lets the user edit a short introduction text and hand it back to the caller. jumpActivity starts
 * this screen for a result, passing the current text. onCreate fills the field with that text.
 * Submit returns the trimmed text under CHANGE_BRIEF with RESULT_OK.
 */
package uni.tanmoApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

public class BriefIntroductionActivity extends BaseActivity {

    private View mBackIcon;
    private EditText mBriefText;
    private QMUIRoundButton mBriefSubBtn;

    public static final String OLD_BRIEF = "old_brief";

    public static final String CHANGE_BRIEF = "change_brief";

    /**
     * The caller's result handler must match request code 102 and read the new text from the
     * CHANGE_BRIEF extra.
     */
    public static void jumpActivity(final JumpParam packageContext, String oldBrief) {
        Intent intent = new Intent(packageContext.getContext(), BriefIntroductionActivity.class);
        intent.putExtra(OLD_BRIEF, oldBrief);
        packageContext.startActivityForResult(intent, 102);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brief_introduction);

        mBackIcon = findViewById(R.id.back_icon);
        mBriefText = findViewById(R.id.brief_text);
        mBriefSubBtn = findViewById(R.id.sub_btn);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the default RESULT_CANCELED, so the caller
                // keeps its old text.
                BriefIntroductionActivity.this.finish();
            }
        });

        String stringExtra = getIntent().getStringExtra(OLD_BRIEF);
        mBriefText.setText(stringExtra);

        mBriefSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces comes back as an empty string rather
                // than being rejected.
                String text = mBriefText.getText().toString().trim();

                Intent intent = new Intent();
                intent.putExtra(CHANGE_BRIEF, text);
                setResult(Activity.RESULT_OK, intent);
                BriefIntroductionActivity.this.finish();
            }
        });
    }
}
