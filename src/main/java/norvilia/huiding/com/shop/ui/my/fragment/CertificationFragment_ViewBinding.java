/*
 * Butter Knife binding for CertificationFragment: the constructor finds the badge image and the
 * level list in the inflated view and assigns them to the fragment's fields, and unbind clears
 * them again.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

// Generated code from Butter Knife. Do not modify!
public class CertificationFragment_ViewBinding implements Unbinder {
  private CertificationFragment target;

  @UiThread
  public CertificationFragment_ViewBinding(CertificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type.
    target.mIvCertification = Utils.findRequiredViewAsType(source, R.id.iv_my_certification, "field 'mIvCertification'", ImageView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationFragment target = this.target;
    // A second unbind call fails here, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCertification = null;
    target.mRvList = null;
  }
}
