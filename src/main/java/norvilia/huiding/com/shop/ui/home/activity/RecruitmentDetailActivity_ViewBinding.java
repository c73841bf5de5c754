/*
 * Connects RecruitmentDetailActivity's annotated fields and its onClick handler to the views in a
 * layout. The constructor looks up every view by id and assigns it to the activity field. For the
 * six clickable views it also stores the view and attaches a DebouncingOnClickListener that
 * forwards to target.onClick. unbind reverses this: it clears the activity's fields, detaches each
 * stored listener and drops the references, and it may run only once per binding.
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

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class RecruitmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RecruitmentDetailActivity target;

  /**
   * Clickable views are kept in fields only so unbind can remove their listeners.
   */
  private View viewPhone;

  private View viewCollection;

  private View viewCollect;

  private View viewShareIcon;

  private View viewShare;

  private View viewDialPhone;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public RecruitmentDetailActivity_ViewBinding(RecruitmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentDetailActivity_ViewBinding(final RecruitmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException naming the field when the id is not
    // found, so a layout lacking any of these ids fails at bind time rather than on first use.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'mTvStoreTitle'", TextView.class);
    // tv_phone is both a field and a click target: the found view is cast to TextView for the
    // field and also kept in viewPhone for its listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvStorePhone' and method 'onClick'");
    target.mTvStorePhone = Utils.castView(view, R.id.tv_phone, "field 'mTvStorePhone'", TextView.class);
    viewPhone = view;
    // The debouncing listener ignores rapid repeat clicks, then passes the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvStorePrice'", TextView.class);
    target.mTvStoreUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'mTvStoreUnit'", TextView.class);
    target.mTvStoreWorkHours = Utils.findRequiredViewAsType(source, R.id.tv_work_hours, "field 'mTvStoreWorkHours'", TextView.class);
    target.mTvStoreWorkClaim = Utils.findRequiredViewAsType(source, R.id.tv_work_claim, "field 'mTvStoreWorkClaim'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvStoreDistance'", TextView.class);
    target.mTvWorkDuties = Utils.findRequiredViewAsType(source, R.id.tv_work_duties, "field 'mTvWorkDuties'", TextView.class);
    target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
    target.mTvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'mTvCompanyTitle'", TextView.class);
    target.mTvPhoneResume = Utils.findRequiredViewAsType(source, R.id.tv_phone_resume, "field 'mTvPhoneResume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // iv_share, tv_share and ll_dial_phone have no field in the activity; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShareIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dial_phone, "method 'onClick'");
    viewDialPhone = view;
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
    RecruitmentDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvStoreTitle = null;
    target.mTvStorePhone = null;
    target.mTvStorePrice = null;
    target.mTvStoreUnit = null;
    target.mTvStoreWorkHours = null;
    target.mTvStoreWorkClaim = null;
    target.mTvStoreAddress = null;
    target.mTvStoreDistance = null;
    target.mTvWorkDuties = null;
    target.mTvCompanyInfo = null;
    target.mTvCompanyTitle = null;
    target.mTvPhoneResume = null;
    target.mIvCollection = null;
    target.mTvCollect = null;
    target.mBanner = null;

    // Listeners are detached so the views no longer call into the activity.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewShareIcon.setOnClickListener(null);
    viewShareIcon = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDialPhone.setOnClickListener(null);
    viewDialPhone = null;
  }
}
