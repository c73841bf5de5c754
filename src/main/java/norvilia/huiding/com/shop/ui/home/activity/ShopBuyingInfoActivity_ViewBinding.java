/*
 * Connects ShopBuyingInfoActivity to its layout. The constructor copies four looked-up views into
 * the activity's fields and routes clicks on four more views to its onClick method. unbind undoes
 * both steps, so the activity no longer holds these views and they no longer call back into it.
 * unbind works once after construction, and a second call throws.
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

public class ShopBuyingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the flag that unbinding has
   * already happened.
   */
  private ShopBuyingInfoActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View tvAreaView;

  private View tvTypeView;

  private View tvNearbyView;

  private View ivBackView;

  @UiThread
  public ShopBuyingInfoActivity_ViewBinding(ShopBuyingInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBuyingInfoActivity_ViewBinding(final ShopBuyingInfoActivity target, View source) {
    this.target = target;

    // This local is reused for each of the four click-view lookups.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in the error.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "method 'onClick'");
    tvAreaView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick, and therefore onClick,
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onClick'");
    tvTypeView = view;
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
    ShopBuyingInfoActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call is rejected by the check above.
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // Each listener is removed before its view reference is dropped, so the view stops calling
    // into the activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvNearbyView.setOnClickListener(null);
    tvNearbyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
