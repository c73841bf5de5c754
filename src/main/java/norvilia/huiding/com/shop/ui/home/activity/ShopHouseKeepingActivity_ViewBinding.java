/*
 * Connects ShopHouseKeepingActivity to its layout: the constructor finds each required view under
 * a source view, assigns it to the activity's fields and routes five clickable views to the
 * activity's onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * detaching the listeners, and it can run only once.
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

public class ShopHouseKeepingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private ShopHouseKeepingActivity target;

  /**
   * Clickable views kept so that unbind can detach their listeners.
   */
  private View viewTvAll;
  private View viewIvBack;
  private View viewTvNearby;
  private View viewTvPrice;
  private View viewTvSmart;

  @UiThread
  public ShopHouseKeepingActivity_ViewBinding(ShopHouseKeepingActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHouseKeepingActivity_ViewBinding(final ShopHouseKeepingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mClSort = Utils.findRequiredView(source, R.id.cl_sort, "field 'mClSort'");
    target.mViewTopList = Utils.findRequiredView(source, R.id.ll_top_list, "field 'mViewTopList'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
    // tv_all is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
    // DebouncingOnClickListener drops a click that comes before an earlier click's handling has
    // been released, so quick double taps reach onClick once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHouseKeepingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mClSort = null;
    target.mViewTopList = null;
    target.mTvTitle = null;
    target.mRvList = null;
    target.mRvCate = null;
    target.mTvAll = null;

    // Detaching the listeners drops their references to the activity.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNearby.setOnClickListener(null);
    viewTvNearby = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewTvSmart.setOnClickListener(null);
    viewTvSmart = null;
  }
}
