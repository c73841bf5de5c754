/*
 * Connects HouseKeepingDetailActivity's view fields and its onClick method to the views of its
 * layout. The constructor looks up each required view by id, assigns it to the matching field, and
 * attaches debounced listeners that forward taps to target.onClick. The five views that get
 * listeners are also kept in fields, so that unbind can detach the listeners and null every field.
 * unbind may run only once, because a second call throws.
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

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class HouseKeepingDetailActivity_ViewBinding implements Unbinder {
  private HouseKeepingDetailActivity target;

  /**
   * These fields hold the views that have click listeners. They are kept only so unbind can remove
   * those listeners.
   */
  private View view2131231409;

  private View view2131230942;

  private View view2131230969;

  private View view2131231004;

  private View view2131231008;

  @UiThread
  public HouseKeepingDetailActivity_ViewBinding(HouseKeepingDetailActivity target) {
    // The one-argument form searches the window's decor view, so the whole activity layout serves
    // as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseKeepingDetailActivity_ViewBinding(final HouseKeepingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field in
    // that error message.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'mTvStoreTitle'", TextView.class);
    // tv_phone is both a field and a click target, so a single lookup serves both. The view is
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvStorePhone' and method 'onClick'");
    target.mTvStorePhone = Utils.castView(view, R.id.tv_phone, "field 'mTvStorePhone'", TextView.class);
    view2131231409 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of taps
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStoreWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvStoreWorkType'", TextView.class);
    target.mTvStoreWorkClaim = Utils.findRequiredViewAsType(source, R.id.tv_work_claim, "field 'mTvStoreWorkClaim'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvStoreDistance'", TextView.class);
    target.mTvWorkDuties = Utils.findRequiredViewAsType(source, R.id.tv_work_duties, "field 'mTvWorkDuties'", TextView.class);
    // iv_collection follows the same pattern as tv_phone: one lookup gives both the field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    // iv_share is only a click target and has no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_collection and ll_dial_phone are click-only rows as well. onClick treats each of them the
    // same as its icon or text counterpart.
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    view2131231004 = view;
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
    HouseKeepingDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above fails for any later call.
    this.target = null;

    target.toolbar = null;
    target.mBanner = null;
    target.mTvStoreTitle = null;
    target.mTvStorePhone = null;
    target.mTvStoreWorkType = null;
    target.mTvStoreWorkClaim = null;
    target.mTvStoreAddress = null;
    target.mTvStoreDistance = null;
    target.mTvWorkDuties = null;
    target.mIvCollection = null;
    target.mTvCollect = null;

    // Detaching the listeners drops the anonymous classes that refer to the activity, and the view
    // fields are then released too.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
