/*
 * Connects SecondDetailActivity's annotated fields to views in a root view and sends taps on six
 * views to its onClick. The one-argument constructor uses the activity's window decor view as that
 * root. Views that carry a click listener are also kept in fields of this class, so unbind can
 * clear both the activity's view fields and every listener it set.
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

public class SecondDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a second call finds it null and throws.
   */
  private SecondDetailActivity target;

  /**
   * One field per clickable view, held only so unbind can remove its listener; the share, dial-row
   * and comment views have no field in the activity and are reachable only through these.
   */
  private View viewTvPhone;

  private View viewIvCollection;

  private View viewTvCollect;

  private View viewIvShare;

  private View viewLlDialPhone;

  private View viewTvEvaluate;

  @UiThread
  public SecondDetailActivity_ViewBinding(SecondDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondDetailActivity_ViewBinding(final SecondDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, so one lookup serves both the
    // cast and the listener.
    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvCarTitle'", TextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvCarPrice'", TextView.class);
    // The message names both the field and the onClick method, so a missing tv_phone says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvCarPhone' and method 'onClick'");
    // castView checks the type of the view already found instead of looking it up again; a view
    // that is not a TextView fails here.
    target.mTvCarPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvCarPhone'", TextView.class);
    viewTvPhone = view;
    // DebouncingOnClickListener drops repeated taps in quick succession and forwards the tapped
    // view to the activity's single onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvCarAddress'", TextView.class);
    target.mTvCarDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvCarDistance'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_open_desc, "field 'mTvDesc'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRvDesc = Utils.findRequiredViewAsType(source, R.id.rv_desc, "field 'mRvDesc'", RecyclerView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mTvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'mTvEvaluateCount'", TextView.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvEvaluation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share, dial row and comment view are bound only for clicks, so they are looked up but not
    // cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dial_phone, "method 'onClick'");
    viewLlDialPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onClick'");
    viewTvEvaluate = view;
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
    SecondDetailActivity target = this.target;
    // Guards against unbinding twice; the target is nulled before its fields are cleared, so any
    // repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mBanner = null;
    target.mTvCarTitle = null;
    target.mTvCarPrice = null;
    target.mTvCarPhone = null;
    target.mTvCarAddress = null;
    target.mTvCarDistance = null;
    target.mTvDesc = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mRvDesc = null;
    target.mRvImg = null;
    target.mTvEvaluateCount = null;
    target.mRvEvaluation = null;
    target.mIvCollection = null;
    target.mTvCollect = null;

    // Listeners are removed after the activity fields are cleared, so these views no longer hold a
    // reference back to the activity.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlDialPhone.setOnClickListener(null);
    viewLlDialPhone = null;
    viewTvEvaluate.setOnClickListener(null);
    viewTvEvaluate = null;
  }
}
