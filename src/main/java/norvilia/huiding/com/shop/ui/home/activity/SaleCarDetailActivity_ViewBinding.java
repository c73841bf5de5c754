/*
 * Connects SaleCarDetailActivity's annotated fields to views from its layout and attaches click
 * listeners that forward to its onClick. The constructor looks up each id in the source view,
 * casting where the field has a narrower type. It also keeps the six clickable views in private
 * fields so unbind can detach their listeners later. unbind reverses all of this: it clears every
 * field on the activity and every listener. A second call throws because the target reference is
 * already gone.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class SaleCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null here marks the bindings as released.
   */
  private SaleCarDetailActivity target;

  /**
   * Each of these six fields holds one clickable view found in the constructor. They are kept only
   * so unbind can remove that view's listener.
   */
  private View view2131231409;

  private View view2131230942;

  private View view2131231296;

  private View view2131231319;

  private View view2131231008;

  private View view2131230969;

  @UiThread
  public SaleCarDetailActivity_ViewBinding(SaleCarDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleCarDetailActivity_ViewBinding(final SaleCarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing from the
    // layout, rather than leaving the field null.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvCarTitle'", TextView.class);
    // The phone view, collection icon and collect label each get both a field and a listener,
    // which is why the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvCarPhone' and method 'onClick'");
    target.mTvCarPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvCarPhone'", TextView.class);
    view2131231409 = view;
    // The debouncing wrapper drops a repeat click that arrives before the first has been
    // processed. It then calls the activity's onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvCarPrice'", TextView.class);
    target.mTvCarDesc = Utils.findRequiredViewAsType(source, R.id.tv_car_desc, "field 'mTvCarDesc'", TextView.class);
    target.mTvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvCarAddress'", TextView.class);
    target.mTvCarDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvCarDistance'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_saler_address, "field 'mTvAddress'", TextView.class);
    target.mTvCarUsage = Utils.findRequiredViewAsType(source, R.id.tv_car_usage, "field 'mTvCarUsage'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mTvCarConfig = Utils.findRequiredViewAsType(source, R.id.tv_car_configuration, "field 'mTvCarConfig'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvDesc = Utils.findRequiredViewAsType(source, R.id.rv_desc, "field 'mRvDesc'", RecyclerView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get listeners but no field on the activity; only the private field here
    // keeps them.
    view = Utils.findRequiredView(source, R.id.tv_deal_phone, "method 'onClick'");
    view2131231319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dial_phone, "method 'onClick'");
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131230969 = view;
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
    // Copying the reference and nulling it before anything else makes a repeated unbind fail at
    // the check instead of clearing twice.
    SaleCarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.toolbar = null;
    target.mTvCarTitle = null;
    target.mTvCarPhone = null;
    target.mTvCarPrice = null;
    target.mTvCarDesc = null;
    target.mTvCarAddress = null;
    target.mTvCarDistance = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvCarUsage = null;
    target.mTvCarInfo = null;
    target.mTvCarConfig = null;
    target.mBanner = null;
    target.mRvDesc = null;
    target.mRvImg = null;
    target.mIvCollection = null;
    target.mTvCollect = null;

    // Removing each listener detaches the anonymous listener, which captures the activity, from
    // its view.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
  }
}
