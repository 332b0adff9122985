/*
 * Shows the app version and opens the user, privacy and commitment agreement pages. Each agreement
 * row opens its fixed address in WebViewActivity, passed in the "url" extra.
 */
package uni.tanmoApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import uni.tanmoApp.databinding.ActivityAboutUsBinding;
import uni.tanmoApp.util.newBaseActivity;

/**
 * About us: the app version and the agreement pages.
 */
public class AboutUsActivity extends newBaseActivity<ActivityAboutUsBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The version comes from the build's version name, so it changes with each build.
        viewBinding.version.setText("当前版本 " + BuildConfig.VERSION_NAME);
        openPage(viewBinding.userAgreement, "http://server.example:9999/user.html");
        openPage(viewBinding.privacySettingsAgreement, "http://server.example:9999/privacy.html");
        openPage(viewBinding.singleCommitmentAgreement, "http://server.example:9999/singleCommitment.html");
    }

    /**
     * Each row's listener keeps its own url, so each row opens its own page.
     */
    private void openPage(View view, final String url) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // WebViewActivity reads this extra; without it the web view loads nothing.
                intent.putExtra("url", url);
                intent.setClass(AboutUsActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });
    }
}
