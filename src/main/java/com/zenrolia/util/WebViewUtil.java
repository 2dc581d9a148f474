/*
 * Turns on JavaScript and DOM storage for a WebView, fits pages to its width through wide viewport
 * and overview mode, and defaults text to UTF-8.
 */
package com.zenrolia.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }
}
