/*
 * Binds a ShopRecruitmentListActivity's toolbar, title, refresh layout and list by id, and sends
 * taps on five header controls to its onClick. The constructor keeps each clickable view so that
 * unbind can later detach its listener. unbind clears target first, so it works once and throws on
 * any later call.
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

public class ShopRecruitmentListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind and marks the binding as cleared.
   */
  private ShopRecruitmentListActivity target;

  /**
   * Held only so that unbind can remove the listeners set in the constructor.
   */
  private View tvAllView;
  private View tvNearbyView;
  private View tvSortView;
  private View tvFilterView;
  private View ivBackView;

  @UiThread
  public ShopRecruitmentListActivity_ViewBinding(ShopRecruitmentListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRecruitmentListActivity_ViewBinding(final ShopRecruitmentListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field or method, when its id is missing. A layout
    // without tv_sort or tv_filter, for example, fails here.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    // The listener filters rapid repeat taps, then hands the tapped view to the shared onClick,
    // which switches on its id.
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
    view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onClick'");
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    tvFilterView = view;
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
    ShopRecruitmentListActivity target = this.target;
    // Guards against unbinding twice; target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // Detaching each listener drops the inner class that captures the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNearbyView.setOnClickListener(null);
    tvNearbyView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
