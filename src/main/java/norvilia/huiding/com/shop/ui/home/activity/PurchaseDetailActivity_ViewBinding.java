/*
 * Binds PurchaseDetailActivity's ten view fields and five click targets from a root view. tv_phone
 * and iv_collection are both fields and click targets. iv_share, ll_collection and ll_dial_phone
 * are click targets only and are not stored on the activity. Every click target forwards to the
 * activity's onClick through a debouncing listener. iv_back is not bound here, because the
 * activity attaches its own listener. unbind clears the fields and detaches all five listeners,
 * and throws if called a second time.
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

import norvilia.huiding.com.shop.R;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the null value is the marker that unbind checks against a second call.
   */
  private PurchaseDetailActivity target;

  /**
   * The five view fields keep the click targets reachable for unbind, which needs them to remove
   * the listeners.
   */
  private View view2131231409;

  private View view2131230942;

  private View view2131230969;

  private View view2131231004;

  private View view2131231008;

  @UiThread
  public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
    // The decor view is the lookup root, so every bound id must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'mTvStoreTitle'", TextView.class);
    // The phone view is looked up once. The same view instance becomes mTvStorePhone and gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvStorePhone' and method 'onClick'");
    target.mTvStorePhone = Utils.castView(view, R.id.tv_phone, "field 'mTvStorePhone'", TextView.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each forwarded click reaches the same onClick, which applies its login check before
        // acting on the id.
        target.onClick(p0);
      }
    });
    target.mTvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvStorePrice'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvStoreDistance'", TextView.class);
    target.mTvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mTvHouseTitle'", TextView.class);
    target.mTvHouseTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'mTvHouseTitleInfo'", TextView.class);
    // Both iv_collection and ll_collection end in the same collect toggle in onClick.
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
    // Clickable-only views are reachable solely through these private fields after binding.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Both this and the tv_phone listener lead to dialing in onClick.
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
    PurchaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any further unbind call fail the guard.
    this.target = null;

    target.toolbar = null;
    target.mTvStoreTitle = null;
    target.mTvStorePhone = null;
    target.mTvStorePrice = null;
    target.mTvStoreAddress = null;
    target.mTvStoreDistance = null;
    target.mTvHouseTitle = null;
    target.mTvHouseTitleInfo = null;
    target.mIvCollection = null;
    target.mTvCollect = null;

    // Removing the listeners drops their captured references to the activity. These fields must
    // still be set here, which holds after a single constructor call.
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
