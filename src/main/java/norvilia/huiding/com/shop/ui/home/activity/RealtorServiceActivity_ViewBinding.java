/*
 * Connects RealtorServiceActivity to its layout by looking up five views under a root and
 * assigning them to its fields. Clicks on iv_back are filtered for rapid repeats and forwarded to
 * target.onClick. unbind clears those fields and the listener, and throws if called a second time.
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

public class RealtorServiceActivity_ViewBinding implements Unbinder {
  private RealtorServiceActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View view2131230936;

  @UiThread
  public RealtorServiceActivity_ViewBinding(RealtorServiceActivity target) {
    // The decor view is the root, so the content layout must already be set for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealtorServiceActivity_ViewBinding(final RealtorServiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtorServiceActivity target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mBanner = null;
    target.mTvTitle = null;
    target.mRvCate = null;
    target.mRvList = null;

    // Detaching the listener stops the back view from holding a reference to the activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
