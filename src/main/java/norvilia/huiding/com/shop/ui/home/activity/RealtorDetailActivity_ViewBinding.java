/*
 * Connects RealtorDetailActivity to its layout. The constructor looks up each bound view under a
 * root view, checks it against the field's type and assigns it. It also puts a click listener on
 * six views that filters rapid repeat clicks and forwards each click to target.onClick. unbind
 * clears every field and listener, and it can run only once per instance.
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

public class RealtorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state is how a second unbind is
   * detected.
   */
  private RealtorDetailActivity target;

  /**
   * Each of the six view fields is kept only so unbind can detach the listener added to that view.
   */
  private View view2131231409;

  private View view2131230942;

  private View view2131231296;

  private View view2131230969;

  private View view2131231450;

  private View view2131231008;

  @UiThread
  public RealtorDetailActivity_ViewBinding(RealtorDetailActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    // Otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealtorDetailActivity_ViewBinding(final RealtorDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found under the root. The quoted description is
    // used in that error message.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'mTvStoreTitle'", TextView.class);
    // tv_phone is both a bound field and a click target, so a single lookup serves both: castView
    // checks its type and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvStorePhone' and method 'onClick'");
    target.mTvStorePhone = Utils.castView(view, R.id.tv_phone, "field 'mTvStorePhone'", TextView.class);
    view2131231409 = view;
    // The debouncing listener ignores clicks that arrive in quick succession before passing the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvStorePrice'", TextView.class);
    target.mTvStoreUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'mTvStoreUnit'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvStoreDistance'", TextView.class);
    target.mTvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mTvHouseTitle'", TextView.class);
    target.mTvHouseInfo = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'mTvHouseInfo'", TextView.class);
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
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvDesc = Utils.findRequiredViewAsType(source, R.id.rv_desc, "field 'mRvDesc'", RecyclerView.class);
    // iv_share, tv_share and ll_dial_phone are bound only for clicks, so only their
    // listener-holder fields are set.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131231450 = view;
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
    RealtorDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvStoreTitle = null;
    target.mTvStorePhone = null;
    target.mTvStorePrice = null;
    target.mTvStoreUnit = null;
    target.mTvStoreAddress = null;
    target.mTvStoreDistance = null;
    target.mTvHouseTitle = null;
    target.mTvHouseInfo = null;
    target.mIvCollection = null;
    target.mTvCollect = null;
    target.mBanner = null;
    target.mRvDesc = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
