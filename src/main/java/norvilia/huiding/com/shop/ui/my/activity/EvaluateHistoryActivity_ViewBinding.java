/*
 * Connects EvaluateHistoryActivity's four view fields and its back-button click handler to views
 * under a source view. The constructor resolves each id, failing on a missing or mistyped view,
 * and keeps the back button so unbind can detach its listener later. unbind clears its own target
 * first, so a repeated call throws IllegalStateException, then nulls the fields and removes the
 * click listener.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class EvaluateHistoryActivity_ViewBinding implements Unbinder {
  private EvaluateHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View view2131230936;

  @UiThread
  public EvaluateHistoryActivity_ViewBinding(EvaluateHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateHistoryActivity_ViewBinding(final EvaluateHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230936 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, then
    // forwards the clicked view to onClick.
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
    EvaluateHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
