/*
 * Connects the car-service detail screen's fields to the views in its layout and routes clicks on
 * five views to its onClick method. The constructor finds each view by id in a source view and
 * assigns it to the activity's field. For each clickable view it installs a listener that forwards
 * to onClick, and it keeps that view here so unbind can later detach the listener. unbind clears
 * all of this once; a second call throws.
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

public class CarServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that to detect a repeated call.
   */
  private CarServiceDetailActivity target;

  /**
   * These five views are the ones given click listeners; keeping them lets unbind remove each
   * listener.
   */
  private View view2131231409;

  private View view2131230942;

  private View view2131231296;

  private View view2131230969;

  private View view2131231008;

  @UiThread
  public CarServiceDetailActivity_ViewBinding(CarServiceDetailActivity target) {
    // With no explicit source, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarServiceDetailActivity_ViewBinding(final CarServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that carries the quoted description if the id is
    // not present in the source.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvCarTitle'", TextView.class);
    // The phone view is both a bound field and a click source, so it is found once, cast to
    // TextView, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvCarPhone' and method 'onClick'");
    target.mTvCarPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvCarPhone'", TextView.class);
    view2131231409 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvCarAddress'", TextView.class);
    target.mTvCarDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvCarDistance'", TextView.class);
    target.mTvOpenDesc = Utils.findRequiredViewAsType(source, R.id.tv_open_desc, "field 'mTvOpenDesc'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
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
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    // The share icon and the dial row are click sources only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131230969 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CarServiceDetailActivity target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvCarTitle = null;
    target.mTvCarPhone = null;
    target.mTvCarAddress = null;
    target.mTvCarDistance = null;
    target.mTvOpenDesc = null;
    target.mBanner = null;
    target.mIvCollection = null;
    target.mTvCollect = null;
    target.mRvImg = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
