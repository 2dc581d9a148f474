package com.zenrolia.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links in the agreement open in the same page.
 */
class AgreementWebViewClient extends WebViewClient {
    final PPUAgreementActivity activity;

    AgreementWebViewClient(PPUAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link here and returning true keeps it in this WebView.
        view.loadUrl(url);
        return true;
    }
}
