/*
 * Connects HomeGoodsListActivity's fields to views found under a root view and routes the back
 * button's clicks to the activity's onClick; unbind undoes both. The one-argument constructor uses
 * the window's decor view as that root. Each lookup is required, so a layout missing one of these
 * ids fails at bind time with the quoted field description.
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

public class HomeGoodsListActivity_ViewBinding implements Unbinder {
  private HomeGoodsListActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131230936;

  @UiThread
  public HomeGoodsListActivity_ViewBinding(HomeGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGoodsListActivity_ViewBinding(final HomeGoodsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131230936 = view;
    // The debouncing listener filters clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRvCate = null;
    target.mRvList = null;
    target.mBanner = null;

    // Removing the listener drops the last reference from the view back to the activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
