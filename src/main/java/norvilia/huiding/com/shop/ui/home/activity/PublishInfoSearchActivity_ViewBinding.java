/*
 * Binds PublishInfoSearchActivity's four fields from a root view, and wires iv_back's click to the
 * activity's onClick through a debouncing listener. unbind nulls those fields and detaches the
 * listener; it can run only once.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class PublishInfoSearchActivity_ViewBinding implements Unbinder {
  private PublishInfoSearchActivity target;

  /**
   * iv_back is the only view with a click binding, so it is the only view retained for unbind.
   */
  private View view2131230936;

  @UiThread
  public PublishInfoSearchActivity_ViewBinding(PublishInfoSearchActivity target) {
    // Uses the decor view as the search root, so setContentView must already have installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishInfoSearchActivity_ViewBinding(final PublishInfoSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLl = Utils.findRequiredView(source, R.id.ll, "field 'mLl'");
    // The single lookup both fills mIvBack and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishInfoSearchActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl = null;
    target.mIvBack = null;
    target.mEtContent = null;
    target.mRvList = null;

    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
