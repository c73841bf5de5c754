/*
 * Connects MineFragment to its inflated layout and tears that link down again. The constructor
 * looks up each view by id in source and stores those the fragment declares as fields. It also
 * gives every view in the fragment's click list a debouncing listener that forwards to the single
 * onClick method. Each clicked view is kept in a field here, so unbind can detach its listener and
 * drop it after nulling the fragment's view fields. unbind may run only once per binding.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import norvilia.huiding.com.shop.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each View field below holds one of the 24 views that get a click listener, kept only so unbind
   * can remove that listener.
   */
  private View view2131230951;

  private View view2131231362;

  private View view2131231297;

  private View view2131231277;

  private View view2131231333;

  private View view2131231426;

  private View view2131231466;

  private View view2131230935;

  private View view2131231449;

  private View view2131231259;

  private View view2131231396;

  private View view2131231257;

  private View view2131231290;

  private View view2131231288;

  private View view2131231352;

  private View view2131231480;

  private View view2131231379;

  private View view2131231370;

  private View view2131231353;

  private View view2131231287;

  private View view2131231391;

  private View view2131231291;

  private View view2131230949;

  private View view2131231314;

  /**
   * Must run on the UI thread; source is the root the views are searched under. A missing id or
   * wrong view type makes the lookup throw, so the layout and the fragment's ids must match.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // mRl is only looked up and typed, with no listener.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    // Scratch variable reused for each view that is both looked up and wired for clicks.
    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when source
    // has no view with the id.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    // castView then checks the type, so a layout that used a different view class for iv_avatar
    // would fail here instead of at first use.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    // Kept so unbind can reach the view after the fragment's own field has been nulled.
    view2131230935 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // re-enabled on the main thread, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners forward the clicked view to the same onClick, which picks its branch from
        // the view's id.
        target.onClick(p0);
      }
    });
    // These four labels are bound as fields only; setData writes the name, id, points and sign
    // count into them.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'mTvIntegralCount'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    // A view that is both a field and a click target needs one lookup: the same reference feeds
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_car_service, "field 'mTvCarService' and method 'onClick'");
    target.mTvCarService = Utils.castView(view, R.id.tv_car_service, "field 'mTvCarService'", TextView.class);
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The level icon's image is set by setData, and its click opens the level screen.
    view = Utils.findRequiredView(source, R.id.iv_level, "field 'mIvLevel' and method 'onClick'");
    target.mIvLevel = Utils.castView(view, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification, "field 'mTvCertification' and method 'onClick'");
    target.mTvCertification = Utils.castView(view, R.id.tv_certification, "field 'mTvCertification'", TextView.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "method 'onClick'");
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onClick'");
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browse_history, "method 'onClick'");
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onClick'");
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_promotion clicks are ignored by onClick until a profile has been loaded, since its url
    // comes from that profile.
    view = Utils.findRequiredView(source, R.id.tv_promotion, "method 'onClick'");
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_sign, "method 'onClick'");
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClick'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onClick'");
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_house_keeping is one of four entries, with tv_missing, tv_house_service and tv_car_pool,
    // that all reach MyPublishContractActivity; onClick tells them apart by id and sends a
    // different type extra for each.
    view = Utils.findRequiredView(source, R.id.tv_house_keeping, "method 'onClick'");
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_used, "method 'onClick'");
    view2131231480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_missing, "method 'onClick'");
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_service, "method 'onClick'");
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_service, "method 'onClick'");
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_pool, "method 'onClick'");
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The news entry needs certification in onClick but no loaded profile.
    view = Utils.findRequiredView(source, R.id.tv_news_service, "method 'onClick'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the 24 listeners, one for each id in the fragment's click annotation.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onClick'");
    view2131231314 = view;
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
    MineFragment target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the binding no longer refers to the fragment.
    this.target = null;

    // Nulls the nine view fields of the fragment so it keeps no references into the view hierarchy
    // after unbinding; mData and other non-view state are untouched.
    target.mRl = null;
    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvId = null;
    target.mTvIntegralCount = null;
    target.mTvSign = null;
    target.mTvCarService = null;
    target.mIvLevel = null;
    target.mTvCertification = null;

    // Removing each listener also drops the anonymous listener's reference to the fragment, which
    // it captured as target.
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    // After the last pair every stored view field is null, matching the 24 set in the constructor.
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
  }
}
