/*
 * Binds InputPayPasswordActivity's toolbar, title and password view from a root view. Taps on
 * iv_back go through a debouncing listener to the activity's onClick. unbind clears these fields
 * and the listener, and it throws if called a second time.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.widget.PasswordView;

public class InputPayPasswordActivity_ViewBinding implements Unbinder {
  private InputPayPasswordActivity target;

  private View view2131230936;

  @UiThread
  public InputPayPasswordActivity_ViewBinding(InputPayPasswordActivity target) {
    // Searches the window's decor view, so the content layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPayPasswordActivity_ViewBinding(final InputPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing and puts the quoted name in the message;
    // the typed variant also fails when the view is not of the given class.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.pwd_view, "field 'mPasswordView'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230936 = view;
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
    InputPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTitle = null;
    target.mPasswordView = null;

    // The back view is stored only so its listener can be detached here; the listener holds the
    // activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
