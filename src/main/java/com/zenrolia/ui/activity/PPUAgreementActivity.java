/*
 * Shows the user agreement page in a WebView, with page handling delegated to an
 * AgreementWebViewClient built with this activity.
 */
package com.zenrolia.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrolia.ui.R;

public class PPUAgreementActivity extends BaseActivity {
    private WebView webView;
    private WebViewClient webViewClient = new AgreementWebViewClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so findViewById in initViews has views to find
        // if it is called from there.
        setContentView(R.layout.activity_user_agreement);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initViews() {
        webView = (WebView) findViewById(R.id.id_for_ppu_user_agreement);
        webView.loadUrl("http://www.company.example/usersign.html");
        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected final void initTitle() {
        // The title comes from a string resource so it can be localised.
        showTitle(getResources().getString(R.string.ppu_login_user_agreement_title));
    }
}
