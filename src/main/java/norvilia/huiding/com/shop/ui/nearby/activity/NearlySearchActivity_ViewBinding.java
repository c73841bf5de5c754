/*
 * Wires the activity's three view fields by id. The one-argument constructor looks them up in the
 * window's decor view, and the two-argument one fills toolbar, mEtContent and mRvList from any
 * given root. unbind nulls those fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package norvilia.huiding.com.shop.ui.nearby.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class NearlySearchActivity_ViewBinding implements Unbinder {
  private NearlySearchActivity target;

  @UiThread
  public NearlySearchActivity_ViewBinding(NearlySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearlySearchActivity_ViewBinding(NearlySearchActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, naming the field in the message;
    // the AsType variants also check the view's class.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearlySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEtContent = null;
    target.mRvList = null;
  }
}
