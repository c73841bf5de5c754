/*
 * Binds the company verification screen: the toolbar, title, image list and five text inputs go
 * into the activity's fields. Clicks on the back arrow and the complete button both go to the
 * activity's onClick, which tells them apart by view id. unbind nulls the fields and detaches both
 * listeners. Any missing or mistyped view throws at bind time, naming the field or method.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class CompanyCertificationActivity_ViewBinding implements Unbinder {
  private CompanyCertificationActivity target;

  /**
   * References to the two clickable views, kept only so unbind can remove their listeners.
   */
  private View view7f0800d8;

  private View view7f080249;

  @UiThread
  public CompanyCertificationActivity_ViewBinding(CompanyCertificationActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertificationActivity_ViewBinding(final CompanyCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRvList'", RecyclerView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'mEtCreditCode'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    // The back arrow is looked up only for its click; it is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The complete button shares the same onClick and is told apart there by its id.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    view7f080249 = view;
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
    CompanyCertificationActivity target = this.target;
    // target is nulled first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mRvList = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCreditCode = null;
    target.mEtCompany = null;
    target.mEtAddress = null;

    // Both listeners are cleared so neither anonymous listener keeps the activity reachable.
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f080249.setOnClickListener(null);
    view7f080249 = null;
  }
}
