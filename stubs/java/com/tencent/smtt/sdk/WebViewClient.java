// Stand-in for com.tencent.smtt.sdk.WebViewClient (X5 web view): the page-navigation callbacks of
// com.tencent.smtt.sdk.WebView, which hands them over from the platform web view.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /**
     * True when the app loads url itself; false lets the web view load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
