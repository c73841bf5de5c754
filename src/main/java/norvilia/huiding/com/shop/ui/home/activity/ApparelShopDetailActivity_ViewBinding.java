/*
 * Fills ApparelShopDetailActivity's nine annotated fields from its layout and wires tv_collect and
 * iv_back to the activity's onClick(View). tv_collect is both a field and a click target, so it is
 * looked up once and stored twice; iv_back is a click target only. unbind() undoes both parts and
 * throws if called a second time.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class ApparelShopDetailActivity_ViewBinding implements Unbinder {
  private ApparelShopDetailActivity target;

  /**
   * Held only so unbind() can clear the listener on the collect label; view2131230936 does the
   * same for the back button.
   */
  private View view2131231296;

  private View view2131230936;

  /**
   * Looks up views under the window's decor view, so the content view must be set before this
   * runs.
   */
  @UiThread
  public ApparelShopDetailActivity_ViewBinding(ApparelShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApparelShopDetailActivity_ViewBinding(final ApparelShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collection_count, "field 'mTvCollectCount'", TextView.class);
    // castView checks the view already found against TextView, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRgSort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'mRgSort'", RadioGroup.class);
    // The activity has no field for iv_back, so this private reference is the only one kept.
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
    // target is cleared first, so a second unbind() throws instead of nulling the fields again.
    ApparelShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mTvLocation = null;
    target.mTvCollectCount = null;
    target.mTvCollect = null;
    target.mIvImg = null;
    target.mRvList = null;
    target.mRgSort = null;

    // Detaching the listeners removes the anonymous objects that hold a reference to the activity.
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
