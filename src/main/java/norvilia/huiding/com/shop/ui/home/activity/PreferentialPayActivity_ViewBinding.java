/*
 * Binds PreferentialPayActivity's views and click handlers to a root view, and later clears them.
 * The constructor looks up each required id under the root and stores the result in the activity's
 * fields. Clickable views also get a DebouncingOnClickListener that forwards to the activity's
 * single onClick, and they are kept in private fields so unbind can detach those listeners. unbind
 * works once per binding; after it clears the target, a second call throws IllegalStateException.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class PreferentialPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and a null value is what marks
   * the binding as already cleared.
   */
  private PreferentialPayActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener. Bound fields on the
   * activity may not cover it, as with tv_confirm and iv_back.
   */
  private View view2131231314;

  private View view2131231260;

  private View view2131231488;

  private View view2131231275;

  private View view2131231306;

  private View view2131230936;

  @UiThread
  public PreferentialPayActivity_ViewBinding(PreferentialPayActivity target) {
    // Searches the window's decor view, so every bound id must already be in the activity's layout
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferentialPayActivity_ViewBinding(final PreferentialPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text only names the
    // binding in that error.
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both a field and a click handler: the view is cast for the field and also
    // given a listener below.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'mTvCoupon' and method 'onClick'");
    target.mTvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    view2131231314 = view;
    // ButterKnife's debouncing listener ignores a click when another debounced click has already
    // fired and its re-enable has not yet run on the main thread. Rapid taps across these views
    // therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which has to branch on the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.mTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'mTvRealPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay' and method 'onClick'");
    target.mTvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    view2131231260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onClick'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance' and method 'onClick'");
    target.mTvBalance = Utils.castView(view, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtInputMoney = Utils.findRequiredViewAsType(source, R.id.tv_input_money, "field 'mEtInputMoney'", EditText.class);
    // Bound for its click only, so the view is kept nowhere but view2131231306.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    PreferentialPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated or re-entrant unbind fails at the
    // guard instead of running again.
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvCoupon = null;
    target.mTvRealPrice = null;
    target.mTvAlipay = null;
    target.mTvWechat = null;
    target.mTvBalance = null;
    target.mEtInputMoney = null;

    // The anonymous listeners capture the final target. Detaching them drops the views' reference
    // back to the activity.
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
