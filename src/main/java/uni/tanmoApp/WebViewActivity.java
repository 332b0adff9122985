/*
 * Shows the page named by the "url" extra in a WebView with JavaScript and DOM storage on. Links
 * stay inside the view. Both the system back and the back icon step back through the page's
 * history before closing the screen.
 */
package uni.tanmoApp;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import uni.tanmoApp.databinding.ActivityWebViewBinding;
import uni.tanmoApp.util.newBaseActivity;

/**
 * Shows the page of the "url" extra; back goes back in the page history first.
 */
public class WebViewActivity extends newBaseActivity<ActivityWebViewBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the icon also goes back in the page history
                // first.
                onBackPressed();
            }
        });
        WebView webView = viewBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages that use localStorage work.
        webView.getSettings().setDomStorageEnabled(true);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without the extra the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity to release its resources.
        viewBinding.webView.destroy();
        super.onDestroy();
    }
}
