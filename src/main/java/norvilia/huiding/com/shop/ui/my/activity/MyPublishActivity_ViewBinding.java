/*
 * Binds MyPublishActivity's toolbar, back arrow, title and WebView fields, and routes back-arrow
 * clicks to its onClick. The back arrow is both stored in a field and given a listener, so unbind
 * nulls the field and detaches the listener. unbind throws if called again.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import norvilia.huiding.com.shop.R;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener after the field itself is nulled.
   */
  private View view7f0b00b6;

  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    // Searches from the window's decor view, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishActivity_ViewBinding(final MyPublishActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    // One lookup serves both the mIvBack field and the click listener. The quoted text names both
    // uses in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView throws if the iv_back view is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0b00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The WebView field expects the com.tencent.smtt WebView type, not the platform one.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mWebView = null;

    // Removes the listener so the back view no longer references the activity.
    view7f0b00b6.setOnClickListener(null);
    view7f0b00b6 = null;
  }
}
