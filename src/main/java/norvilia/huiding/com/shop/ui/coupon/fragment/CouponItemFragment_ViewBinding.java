/*
 * Sets the fragment's two view fields by looking them up by id in the inflated root view, and
 * clears them again on unbind.
 */
package norvilia.huiding.com.shop.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class CouponItemFragment_ViewBinding implements Unbinder {
  private CouponItemFragment target;

  @UiThread
  public CouponItemFragment_ViewBinding(CouponItemFragment target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, the lookup throws an error that names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind call reaches the exception
    // above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
