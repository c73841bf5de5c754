/*
 * Connects DomesticServicesActivity's annotated fields to views in its layout and sends clicks
 * from six views to its onClick. The one-argument constructor searches the activity window's decor
 * view. Each lookup uses a required-view helper, so a layout without one of these ids fails when
 * binding starts. unbind clears the fields and listeners and is allowed only once.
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

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class DomesticServicesActivity_ViewBinding implements Unbinder {
  private DomesticServicesActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View tvPriceView;

  private View tvAllView;

  private View tvNearbyView;

  private View tvSmartView;

  private View ivBackView;

  private View tvContentView;

  @UiThread
  public DomesticServicesActivity_ViewBinding(DomesticServicesActivity target) {
    // Uses the window's decor view as the root, so all of the ids below are searched in the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DomesticServicesActivity_ViewBinding(final DomesticServicesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mTopBanner'", Banner.class);
    target.mBottomBanner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'mBottomBanner'", Banner.class);
    target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
    // tv_price is both a field and a click target, so one lookup serves both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    tvPriceView = view;
    // A debounced listener, so a quick double tap does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_smart, "method 'onClick'");
    tvSmartView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onClick'");
    tvContentView = view;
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
    DomesticServicesActivity target = this.target;
    // A second call throws; target is cleared right after the check, which is what makes the check
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTopBanner = null;
    target.mBottomBanner = null;
    target.mRvCate = null;
    target.mTvPrice = null;
    target.mRvList = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNearbyView.setOnClickListener(null);
    tvNearbyView = null;
    tvSmartView.setOnClickListener(null);
    tvSmartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
