// Stand-in for com.tencent.smtt.sdk.ValueCallback (X5 web view): the platform callback under the
// X5 name, so it goes straight to android.webkit.WebView.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
