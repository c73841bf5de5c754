/*
 * Connects a GoodsDetailFragment to its layout. The constructor finds each required view in the
 * given root, stores it in the fragment's fields and wires the two order buttons to the fragment's
 * onClick. unbind reverses all of this. The two button views are kept in this binder only so
 * unbind can detach their listeners. Construction comes first, and unbind may run only once; a
 * second call throws.
 */
package norvilia.huiding.com.shop.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private GoodsDetailFragment target;

  private View view2131231266;
  private View view2131231358;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error, so a layout change that drops a view fails here rather than
    // later.
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'mTvServiceNumber'", TextView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // Only presence is required here, with no cast, since the field holds a plain View.
    target.mLineView = Utils.findRequiredView(source, R.id.view, "field 'mLineView'");
    view = Utils.findRequiredView(source, R.id.tv_appointment_order, "method 'onClick'");
    view2131231266 = view;
    // Debouncing means a fast double tap reaches onClick once. Both buttons call the same onClick
    // and pass the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediately_order, "method 'onClick'");
    view2131231358 = view;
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
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second call fails at the check above.
    this.target = null;

    target.mLlParent = null;
    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvServiceNumber = null;
    target.mTvGood = null;
    target.mTvPrice = null;
    target.mTvAddress = null;
    target.mWebView = null;
    target.mLineView = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable through the
    // anonymous listeners that capture it.
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
  }
}
