/*
 * Connects FeedbackActivity's five view fields and its click handler to views under a source view.
 * The back icon and the right-hand text are each looked up once and serve as both a field and a
 * click source. The confirm button is bound only for clicks. The three views with listeners are
 * kept in fields so unbind can detach them. unbind clears its own target first, so a second call
 * throws IllegalStateException.
 */
package norvilia.huiding.com.shop.ui.my.activity;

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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Each of these three fields holds one clicked view so unbind can remove its listener.
   */
  private View view2131230936;

  private View view2131231436;

  private View view2131230793;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    // One lookup serves both the field and the click, and castView then checks that the view
    // really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // Same pattern as the back icon: one lookup for the submit text, cast to TextView and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_right, "field 'mTvCommit'", TextView.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is assigned here; the confirm button exists only as a click source and must still
    // be in the layout or the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131230793 = view;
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtContent = null;
    target.mTvCommit = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
