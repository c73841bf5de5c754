/*
 * Binds RecruitmentServiceActivity's four view fields by id, using the decor view when no source
 * view is given, and clears them again in unbind. No click listeners are attached here; the
 * activity sets its own adapter listeners. Any missing id makes the lookup throw during binding,
 * and a second call to unbind throws IllegalStateException because target is already null.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class RecruitmentServiceActivity_ViewBinding implements Unbinder {
  private RecruitmentServiceActivity target;

  @UiThread
  public RecruitmentServiceActivity_ViewBinding(RecruitmentServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentServiceActivity_ViewBinding(RecruitmentServiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'mRvCate'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mBanner = null;
    target.mRvCate = null;
    target.mRvList = null;
  }
}
