/*
 * Connects ConfirmOrderActivity's annotated view fields and its click handler to the inflated
 * layout, and disconnects them again. The constructor looks up each required view by id under
 * source, casts it into the matching activity field, and gives the five clickable views a
 * DebouncingOnClickListener that forwards to target.onClick, which then switches on the view id.
 * Those five views are also kept in this class's View fields so that unbind can remove their
 * listeners. unbind clears the activity's fields and may run only once.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Each View field holds one clickable view so unbind can detach its listener; tv_confirm has no
   * field in the activity and is held only here.
   */
  private View view2131230936;

  private View view2131231315;

  private View view2131231388;

  private View view2131231374;

  private View view2131231306;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, so a layout without this view fails at binding time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131230936 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name_phone, "field 'mTvNamePhone' and method 'onClick'");
    target.mTvNamePhone = Utils.castView(view, R.id.tv_name_phone, "field 'mTvNamePhone'", TextView.class);
    view2131231388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvShouldPrice = Utils.findRequiredViewAsType(source, R.id.tv_should_price, "field 'mTvShouldPrice'", TextView.class);
    target.mTvConfirmPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_price, "field 'mTvConfirmPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_price, "field 'mTvCouponPrice' and method 'onClick'");
    target.mTvCouponPrice = Utils.castView(view, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    view2131231315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view is bound only for its click and never stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131231306 = view;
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
    ConfirmOrderActivity target = this.target;
    // Calling unbind twice fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvImg = null;
    target.mTvServiceName = null;
    target.mTvContent = null;
    target.mTvPrice = null;
    target.mTvNamePhone = null;
    target.mTvLocation = null;
    target.mTvOrderPrice = null;
    target.mTvShouldPrice = null;
    target.mTvConfirmPrice = null;
    target.mTvCouponPrice = null;

    // Removing each listener drops the anonymous listener that references the activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131231315.setOnClickListener(null);
    view2131231315 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
  }
}
