/*
 * Fills CarPoolServiceActivity's toolbar and list fields and routes clicks on iv_back, rl_search
 * and iv_right to its onClick(View). Those three views have no activity fields, so the private
 * view fields are the binding's only hold on them. unbind() nulls the two activity fields,
 * detaches the three listeners, and can run only once.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class CarPoolServiceActivity_ViewBinding implements Unbinder {
  private CarPoolServiceActivity target;

  private View view2131230936;

  private View view2131231114;

  private View view2131230963;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set, or the
   * required lookups throw.
   */
  @UiThread
  public CarPoolServiceActivity_ViewBinding(CarPoolServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPoolServiceActivity_ViewBinding(final CarPoolServiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230936 = view;
    // The debounced listener passes the tapped view on, so onClick can tell the three sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view2131230963 = view;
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
    CarPoolServiceActivity target = this.target;
    // A null target means unbind() already ran; clearing it before anything else makes a second
    // call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRvList = null;

    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
