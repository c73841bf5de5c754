/*
 * Wires DecorationDetailActivity to its layout: the constructor looks up each view by id, stores
 * it in the activity's matching field and gives seven views a click listener that forwards to the
 * activity's onClick. Those seven views are also kept in fields here so unbind can later detach
 * their listeners and drop every reference. The one-argument constructor searches the activity
 * window's decor view.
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

import com.hedgehog.ratingbar.RatingBar;
import com.youth.banner.Banner;

import norvilia.huiding.com.shop.R;

public class DecorationDetailActivity_ViewBinding implements Unbinder {
  private DecorationDetailActivity target;

  /**
   * Each of these seven fields holds a view that received a click listener; unbind uses them to
   * remove the listener.
   */
  private View view2131297045;

  private View view2131297259;

  private View view2131297174;

  private View view2131297210;

  private View view2131297214;

  private View view2131296502;

  private View view2131297264;

  @UiThread
  public DecorationDetailActivity_ViewBinding(DecorationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view has
   * the wrong type, so a layout mismatch fails here rather than later as a null field.
   */
  @UiThread
  public DecorationDetailActivity_ViewBinding(final DecorationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvEvaluation'", RecyclerView.class);
    target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvTeam'", RecyclerView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvStoreName'", TextView.class);
    // The phone text is both a field and a click source, so it is looked up once, cast, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvStorePhone' and method 'onClick'");
    target.mTvStorePhone = Utils.castView(view, R.id.tv_phone, "field 'mTvStorePhone'", TextView.class);
    view2131297264 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStorePopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'mTvStorePopular'", TextView.class);
    target.mTvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'mTvEvaluateCount'", TextView.class);
    target.mTopStoreRating = Utils.findRequiredViewAsType(source, R.id.top_ratingbar, "field 'mTopStoreRating'", RatingBar.class);
    target.mTvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvStorePrice'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_evaluate, "field 'mRatingBar'", RatingBar.class);
    target.mTvStoreUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'mTvStoreUnit'", TextView.class);
    target.mTvStoreIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvStoreIdentity'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvStoreDistance'", TextView.class);
    target.mTvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'mTvCompanyTitle'", TextView.class);
    target.mTvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'mTvCompanyInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two are bound as plain View since the activity only toggles their visibility.
    target.mLlCompanyInfo = Utils.findRequiredView(source, R.id.ll_company_info, "field 'mLlCompanyInfo'");
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate' and method 'onClick'");
    target.mTvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Share icon, share text and the dial row have no activity field; they are looked up only to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dial_phone, "method 'onClick'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Calling unbind twice throws IllegalStateException, because the first call clears target.
   * Fields are nulled before listeners are removed; the stored views are used after that, so they
   * stay valid.
   */
  @Override
  @CallSuper
  public void unbind() {
    DecorationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mBanner = null;
    target.mRvImg = null;
    target.mRvEvaluation = null;
    target.mRvTeam = null;
    target.mTvStoreName = null;
    target.mTvStorePhone = null;
    target.mTvStorePopular = null;
    target.mTvEvaluateCount = null;
    target.mTopStoreRating = null;
    target.mTvStorePrice = null;
    target.mRatingBar = null;
    target.mTvStoreUnit = null;
    target.mTvStoreIdentity = null;
    target.mTvStoreAddress = null;
    target.mTvStoreDistance = null;
    target.mTvCompanyTitle = null;
    target.mTvCompanyInfo = null;
    target.mIvCollection = null;
    target.mTvCollect = null;
    target.mLlCompanyInfo = null;
    target.mViewLine = null;
    target.mTvEvaluate = null;

    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
