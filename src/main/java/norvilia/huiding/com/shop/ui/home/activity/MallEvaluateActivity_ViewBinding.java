/*
 * Binds MallEvaluateActivity's toolbar, title text and review list from a root view, and forwards
 * back-button clicks to its onClick. unbind clears those fields and removes the listener.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class MallEvaluateActivity_ViewBinding implements Unbinder {
  private MallEvaluateActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131230936;

  @UiThread
  public MallEvaluateActivity_ViewBinding(MallEvaluateActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallEvaluateActivity_ViewBinding(final MallEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvEvaluation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230936 = view;
    // Repeat clicks are ignored until the first has been handled, so a double tap calls onClick
    // once.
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
    MallEvaluateActivity target = this.target;
    // A second unbind fails here, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mRvEvaluation = null;

    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
