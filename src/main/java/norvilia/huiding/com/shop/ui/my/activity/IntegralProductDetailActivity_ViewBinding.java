/*
 * Connects the views of the points product detail screen to fields of
 * IntegralProductDetailActivity and sends clicks on the commit button and back icon to the
 * activity's onClick. The two-argument constructor looks up each view by id under the given root
 * and fails when a view is missing or has the wrong type. unbind later clears every field and both
 * listeners, and it may run only once per binding.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class IntegralProductDetailActivity_ViewBinding implements Unbinder {
  private IntegralProductDetailActivity target;

  /**
   * Holds the commit button so that unbind can detach its listener.
   */
  private View view7f090059;

  private View view7f0902a2;

  @UiThread
  public IntegralProductDetailActivity_ViewBinding(IntegralProductDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralProductDetailActivity_ViewBinding(final IntegralProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductName'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvProductIntegral'", TextView.class);
    target.mTvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'mTvProductDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f090059 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // on the main thread, so a fast double tap on commit reaches onClick once.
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
    IntegralProductDetailActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mBanner = null;
    target.mTvProductName = null;
    target.mTvProductPrice = null;
    target.mTvProductIntegral = null;
    target.mTvProductDesc = null;

    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
