/*
 * Binds the views of the exchange confirmation screen to IntegralReceiptAddressActivity and sends
 * clicks on four views to its onClick: the commit button, the back icon, the name/phone line and
 * the location line. The name/phone and location views are stored as activity fields and also kept
 * here for listener removal; the commit and back views are kept only for that removal.
 * Construction must happen after the layout is set, and unbind reverses it once, nulling every
 * field and detaching every listener.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class IntegralReceiptAddressActivity_ViewBinding implements Unbinder {
  private IntegralReceiptAddressActivity target;

  /**
   * The location view, kept so that unbind can clear its click listener.
   */
  private View view7f0901d8;

  /**
   * The name/phone view, kept for the same reason.
   */
  private View view7f0901d9;

  private View view7f090059;

  private View view7f0902a2;

  @UiThread
  public IntegralReceiptAddressActivity_ViewBinding(IntegralReceiptAddressActivity target) {
    // Binds against the decor view, so a view with a listed id anywhere in the window satisfies
    // the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralReceiptAddressActivity_ViewBinding(final IntegralReceiptAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvProductIntegral'", TextView.class);
    target.mTvConfirmCost = Utils.findRequiredViewAsType(source, R.id.tv_confirm_cost, "field 'mTvConfirmCost'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView and names the field in the failure message if it is not.
    view = Utils.findRequiredView(source, R.id.tv_name_phone, "field 'mTvNamePhone' and method 'onClick'");
    target.mTvNamePhone = Utils.castView(view, R.id.tv_name_phone, "field 'mTvNamePhone'", TextView.class);
    view7f0901d9 = view;
    // The debouncing listener ignores clicks until the previous one has been handled on the main
    // thread, so a fast double tap opens the address list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902a2 = view;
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
    IntegralReceiptAddressActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvProductName = null;
    target.mTvProductPrice = null;
    target.mTvProductIntegral = null;
    target.mTvConfirmCost = null;
    target.mIvImg = null;
    target.mTvNamePhone = null;
    target.mTvLocation = null;

    // Listeners are removed so these views stop referring to the activity through the anonymous
    // listeners.
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
