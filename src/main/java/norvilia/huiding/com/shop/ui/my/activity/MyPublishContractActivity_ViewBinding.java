/*
 * Binds MyPublishContractActivity's views: the constructor finds the toolbar, title and right text
 * view in the source view and assigns them to the activity's fields. It also attaches a debounced
 * click listener to iv_back that forwards to target.onClick. unbind clears those fields and
 * detaches the listener; a second call throws.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class MyPublishContractActivity_ViewBinding implements Unbinder {
  private MyPublishContractActivity target;

  /**
   * Keeps the iv_back view so unbind can remove its listener.
   */
  private View view7f0900d8;

  @UiThread
  public MyPublishContractActivity_ViewBinding(MyPublishContractActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishContractActivity_ViewBinding(final MyPublishContractActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishContractActivity target = this.target;
    // Bindings can be cleared only once; target is nulled right after this check to enforce that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvRight = null;

    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
