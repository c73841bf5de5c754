/*
 * Binds CustomCaptureActivity's toolbar, back icon, title and input box for ButterKnife, and
 * routes clicks on the back icon and the confirm button to its onClick. Both click targets are
 * kept in fields so unbind can remove their listeners, and unbind then clears every bound field;
 * calling it twice throws.
 */
package norvilia.huiding.com.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class CustomCaptureActivity_ViewBinding implements Unbinder {
  private CustomCaptureActivity target;

  private View viewIvBack;

  private View viewBtnConfirm;

  @UiThread
  public CustomCaptureActivity_ViewBinding(CustomCaptureActivity target) {
    // Without a source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCaptureActivity_ViewBinding(final CustomCaptureActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The confirm button has no field, only the click handler, so it is held in viewBtnConfirm
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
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
    CustomCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
