/*
 * Attaches NewsSearchActivity's four view fields to views found by id under a root view, which is
 * the window's decor view unless one is given, and clears them again on unbind. Each lookup throws
 * if its view is missing or has the wrong type.
 */
package norvilia.huiding.com.shop.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    // The decor view is the root, so the activity's content must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target, View source) {
    this.target = target;

    target.mLl = Utils.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here rather
    // than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl = null;
    target.mIvBack = null;
    target.mEtContent = null;
    target.mRvList = null;
  }
}
