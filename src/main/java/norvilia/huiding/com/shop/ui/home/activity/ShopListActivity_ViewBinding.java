/*
 * Binds a ShopListActivity's toolbar, title, refresh layout and list to its fields, and sends taps
 * on five controls to the activity's onClick. unbind later undoes all of it. The constructor looks
 * up each view by id in the source view and keeps every clickable view, so unbind can detach the
 * listener it set. unbind may run only once: the first call clears target, and a second call then
 * throws.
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

public class ShopListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set to null in unbind and then serves as the
   * "already unbound" marker.
   */
  private ShopListActivity target;

  /**
   * These views are held only so unbind can remove the listeners that the constructor attached.
   */
  private View tvAllView;
  private View tvNearbyView;
  private View tvPriceView;
  private View tvSmartView;
  private View ivBackView;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, if the id is absent from source. A layout
    // that lacks any of these ids therefore fails here at bind time.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    // All five controls share one onClick, which tells them apart by the view it receives. The
    // debouncing listener filters rapid repeat taps before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearby, "method 'onClick'");
    tvNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onClick'");
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart, "method 'onClick'");
    tvSmartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    ShopListActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here rather than null the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNearbyView.setOnClickListener(null);
    tvNearbyView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvSmartView.setOnClickListener(null);
    tvSmartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
