/*
 * Shows a web page in a WebView. The URL and an optional title arrive as intent extras, a progress
 * bar follows loading, and back navigation steps through page history before closing.
 * WebProgressClient drives the progress bar, while WebPageClient defers every callback to the
 * default WebViewClient behavior.
 */
package com.zenrolia.module.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zenrolia.BaseActivity;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ActivityWebviewBinding;
import com.zenrolia.util.WebViewUtil;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the intent extra keys: callers put the page URL under EXTRA_URL and an optional
     * display title under EXTRA_TITLE.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    ProgressBar progressBar;
    WebView webView;
    String url;
    ActivityWebviewBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        binding = getBinding();
        binding.setClickListener(this);

        webView = binding.webView;
        progressBar = binding.progressBar;

        // Settings from WebViewUtil are applied before the clients are attached and before the
        // first load.
        WebViewUtil.configure(webView);
        webView.setWebChromeClient(new WebProgressClient());
        webView.setWebViewClient(new WebPageClient());

        url = getIntent().getStringExtra(EXTRA_URL);
        webView.loadUrl(url);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // An empty or absent title leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The left title button acts like the back key. The right one closes the screen at once,
        // even when the page has history.
        if (vId == R.id.title_left_btn) {
            goBackOrFinish();
        }
        else if (vId == R.id.title_right_btn) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * Steps back in the page history when there is one, otherwise finishes. The null check lets a
     * back press still close the screen while webView is unassigned.
     */
    private void goBackOrFinish() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            else {
                finish();
            }
        }
        else {
            finish();
        }
    }



    class WebProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // At 100, the bar is hidden after 300 ms by HideProgressRunnable, so the full bar
            // stays visible briefly. Any lower value makes the bar visible again, which brings it
            // back when a new page starts loading after it was hidden.
            if (newProgress == 100) {
                view.postDelayed(new HideProgressRunnable(WebViewActivity.this), 300);
            } else {
                if (progressBar.getVisibility() == ProgressBar.GONE) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


    class WebPageClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }


}
