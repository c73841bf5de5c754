/*
 * Connects HotelActivity's toolbar, two banners and two lists to views under a root view, and
 * attaches a debouncing click listener to five views that forwards to the activity's onClick. The
 * one-argument constructor searches the window's decor view. Every lookup is required, so a layout
 * missing any of these ids fails at bind time. unbind clears the fields and all five listeners and
 * refuses a second call.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class HotelActivity_ViewBinding implements Unbinder {
  private HotelActivity target;

  /**
   * These five fields keep the clickable views, so unbind can remove their listeners.
   */
  private View view2131231261;

  private View view2131231389;

  private View view2131231458;

  private View view2131231338;

  private View view2131230936;

  @UiThread
  public HotelActivity_ViewBinding(HotelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelActivity_ViewBinding(final HotelActivity target, View source) {
    this.target = target;

    View view;
    // toolbar is bound as a plain View; the banners and lists are cast to their declared types.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mTopBanner'", Banner.class);
    target.mBottomBanner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'mBottomBanner'", Banner.class);
    target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // tv_all and the three views after it have no field in the activity; they are found only so
    // their clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    view2131231261 = view;
    // Each listener is debounced, so rapid repeated taps are filtered before onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearby, "method 'onClick'");
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onClick'");
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230936 = view;
    // The back button's click takes the iv_back branch in onClick.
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
    HotelActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTopBanner = null;
    target.mBottomBanner = null;
    target.mRvCate = null;
    target.mRvList = null;

    // Each view's listener is removed and its field nulled, so none of the five views still holds
    // the activity.
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
