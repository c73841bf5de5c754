/*
 * Binds ShopVIPListActivity's views and click handlers by resource id, writing directly into the
 * activity's fields. The constructor looks up each required view, assigns the four field views,
 * and routes five clickable views to the activity's single onClick method. unbind reverses every
 * step and may run only once.
 */
package norvilia.huiding.com.shop.ui.home.activity;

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

public class ShopVIPListActivity_ViewBinding implements Unbinder {
  private ShopVIPListActivity target;

  private View viewTvAll;

  private View viewTvNearby;

  private View viewTvPrice;

  private View viewTvSmart;

  private View viewIvBack;

  @UiThread
  public ShopVIPListActivity_ViewBinding(ShopVIPListActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopVIPListActivity_ViewBinding(final ShopVIPListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field or method in that error.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    viewTvAll = view;
    // The debouncing listener ignores clicks that arrive in quick succession. Each accepted click
    // is forwarded with its view, so onClick can switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearby, "method 'onClick'");
    viewTvNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onClick'");
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart, "method 'onClick'");
    viewTvSmart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    ShopVIPListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // Removes each listener so the views no longer reference the activity through the anonymous
    // forwarding listeners.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvNearby.setOnClickListener(null);
    viewTvNearby = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewTvSmart.setOnClickListener(null);
    viewTvSmart = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
