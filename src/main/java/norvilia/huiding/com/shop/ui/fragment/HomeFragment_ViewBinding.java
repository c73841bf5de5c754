/*
 * Fills HomeFragment's bound view fields from the inflated root and routes taps on the location
 * label and the scan icon to HomeFragment.onClick. unbind reverses both steps.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivScanView;

  private View tvLocationView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, and
    // castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    // The debouncing listener drops a repeated tap that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType performs the lookup and the type check in one step for views without
    // click handling.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvRecommendPage = Utils.findRequiredViewAsType(source, R.id.tv_recommend_page, "field 'mTvRecommendPage'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mIndicator1 = Utils.findRequiredView(source, R.id.v_indicator_1, "field 'mIndicator1'");
    target.mIndicator2 = Utils.findRequiredView(source, R.id.v_indicator_2, "field 'mIndicator2'");
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_like, "field 'mRvGuessLike'", RecyclerView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocation = null;
    target.mIvScan = null;
    target.mTvContent = null;
    target.mTvRecommendPage = null;
    target.mBanner = null;
    target.toolbar = null;
    target.mIndicator1 = null;
    target.mIndicator2 = null;
    target.mRvList = null;
    target.mViewPager = null;
    target.mRvGuessLike = null;
    target.mCountDownView = null;

    // Removing the listeners stops the views from holding on to the fragment after unbinding.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
