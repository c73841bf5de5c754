/*
 * Wires a HouseKeepingServiceActivity to its layout. The constructor looks up each required view
 * by id under a root view and stores it in the activity's fields. Taps on tv_content, iv_back and
 * iv_message go through debouncing listeners to the activity's single onClick(View). unbind
 * reverses this and may run only once.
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

public class HouseKeepingServiceActivity_ViewBinding implements Unbinder {
  private HouseKeepingServiceActivity target;

  /**
   * Holds the tv_content view so unbind can detach its listener; the next two fields do the same
   * for iv_back and iv_message.
   */
  private View view2131231310;

  private View view2131230936;

  private View view2131230951;

  @UiThread
  public HouseKeepingServiceActivity_ViewBinding(HouseKeepingServiceActivity target) {
    // Searches the window's decor view, so the activity's content must already be inflated or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseKeepingServiceActivity_ViewBinding(final HouseKeepingServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when an id is absent,
    // so a layout missing any of these ids fails here instead of later with a null.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // tv_content is both a field and a click target: it is found once as a View, cast into
    // mTvSearch, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_content, "field 'mTvSearch'", TextView.class);
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mTopBanner'", Banner.class);
    target.mBottomBanner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'mBottomBanner'", Banner.class);
    target.mViewRecommend = Utils.findRequiredView(source, R.id.ll_recommend, "field 'mViewRecommend'");
    target.mViewLine = Utils.findRequiredView(source, R.id.v_line, "field 'mViewLine'");
    target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131230951 = view;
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
    HouseKeepingServiceActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvSearch = null;
    target.mTopBanner = null;
    target.mBottomBanner = null;
    target.mViewRecommend = null;
    target.mViewLine = null;
    target.mRvCate = null;
    target.mRvList = null;

    // The listeners are removed as well, because each anonymous listener holds a reference to the
    // activity.
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
  }
}
