/*
 * Looks up each bound view of AccountHomeActivity by id in the given root, assigns the fields and
 * attaches debounced click listeners; unbind reverses the same steps. The one-argument constructor
 * uses the activity's decor view as the root, so setContentView must already have run. A missing
 * or wrongly typed view throws during construction, with the field name in the message. Views that
 * only carry a listener are held in their own fields, solely so unbind can clear their listeners.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

/**
 * Binds the account screen's views, and sends the back, pay-type and recharge clicks to its
 * onClick.
 */
public class AccountHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private AccountHomeActivity target;

  /**
   * Holds the iv_back view. Each of these four view fields exists only so unbind can remove its
   * listener.
   */
  private View view7f0800d8;

  /**
   * Holds the tv_alipay view, which is also bound to mTvAlipay.
   */
  private View view7f08021c;

  /**
   * Holds the tv_wechat view, which is also bound to mTvWechat.
   */
  private View view7f08028e;

  /**
   * Holds the btn_confirm view, which has no matching activity field.
   */
  private View view7f080045;

  @UiThread
  public AccountHomeActivity_ViewBinding(AccountHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountHomeActivity_ViewBinding(final AccountHomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'mTvMoney'", TextView.class);
    target.mRvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'mRvRecharge'", RecyclerView.class);
    // tv_alipay is both a field and a click target, so one lookup serves both, and castView checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay' and method 'onClick'");
    target.mTvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    view7f08021c = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset, so a quick double tap
    // gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onClick'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view7f08028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm has no field in the activity; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f080045 = view;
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
    AccountHomeActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvMoney = null;
    target.mRvRecharge = null;
    target.mTvAlipay = null;
    target.mTvWechat = null;
    target.mRvList = null;

    // Listeners are removed before the holders are set to null, because these fields are the only
    // way back to the views once target is cleared.
    view7f08021c.setOnClickListener(null);
    view7f08021c = null;
    view7f08028e.setOnClickListener(null);
    view7f08028e = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
  }
}
