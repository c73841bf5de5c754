/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id under the source view, stores it in the target's field, and gives each
 * clickable view a listener that forwards to target.onClick. Clickable views are also kept in this
 * object's own fields, so unbind can later detach their listeners. unbind clears every target
 * field and listener, and it may run only once because a second call throws IllegalStateException.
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

public class DomeServiceDetailFullPictureActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind. unbind uses the null value to detect a repeated call.
     */
    private DomeServiceDetailFullPictureActivity target;

    /**
     * Each of these holds one clickable view, for example view2131297136 holds R.id.iv_collection.
     * Keeping them lets unbind remove each listener from the same object it was set on.
     */
    private View view2131297136;
    private View view2131297906;
    private View view2131297896;
    private View view2131297647;
    private View view2131297635;
    private View view2131296801;
    private View view2131297636;
    private View view2131297153;
    private View view2131297138;
    private View view2131297917;

    @UiThread
    public DomeServiceDetailFullPictureActivity_ViewBinding(DomeServiceDetailFullPictureActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DomeServiceDetailFullPictureActivity_ViewBinding(final DomeServiceDetailFullPictureActivity target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw, with a message naming the field, if
        // the id is missing from the layout. The typed form also checks the view's class, so every
        // id listed here must exist with a matching type.
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvStoreName'", TextView.class);
        // tv_phone is both a field and a click source. It is found once, cast to TextView for the
        // field, and given the forwarding listener.
        view2131297906 = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvStorePhone' and method 'onClick'");
        target.mTvStorePhone = Utils.castView(view2131297906, R.id.tv_phone, "field 'mTvStorePhone'", TextView.class);
        // DebouncingOnClickListener suppresses rapid repeat clicks, then doClick passes the view
        // to onClick, which switches on its id.
        view2131297906.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvStorePopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'mTvStorePopular'", TextView.class);
        target.mTopStoreRating = Utils.findRequiredViewAsType(source, R.id.top_ratingbar, "field 'mTopStoreRating'", RatingBar.class);
        target.mTvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvStorePrice'", TextView.class);
        target.mTvStoreUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'mTvStoreUnit'", TextView.class);
        target.mTvStoreIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvStoreIdentity'", TextView.class);
        target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvStoreAddress'", TextView.class);
        target.mTvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvStoreDistance'", TextView.class);
        target.mTvOpenInfo = Utils.findRequiredViewAsType(source, R.id.tv_open_info, "field 'mTvOpenInfo'", TextView.class);
        target.mTvOpenDesc = Utils.findRequiredViewAsType(source, R.id.tv_open_desc, "field 'mTvOpenDesc'", TextView.class);
        target.mTvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'mTvEvaluateCount'", TextView.class);
        target.mRatingEvaluate = Utils.findRequiredViewAsType(source, R.id.ratingbar_evaluate, "field 'mRatingEvaluate'", RatingBar.class);
        // The collect icon and the collect text both route to onClick, where either one triggers
        // collectGoods.
        view2131297136 = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onClick'");
        target.mIvCollection = Utils.castView(view2131297136, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        view2131297136.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297917 = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
        target.mTvCollect = Utils.castView(view2131297917, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        view2131297917.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvEvaluation'", RecyclerView.class);
        // The remaining views are only click sources with no field in the activity, so they are
        // found without a type and only get the listener.
        view2131297647 = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        view2131297647.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297635 = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
        view2131297635.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296801 = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClick'");
        view2131296801.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_connect shares the dialing branch with tv_phone, and iv_share below shares the share
        // branch with tv_share.
        view2131297636 = Utils.findRequiredView(source, R.id.tv_connect, "method 'onClick'");
        view2131297636.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297153 = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view2131297153.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297896 = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onClick'");
        view2131297896.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297138 = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        view2131297138.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before clearing the field marks this binding as released
        // while still letting it null out the activity's fields.
        DomeServiceDetailFullPictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the activity's references to the bound views.
        target.toolbar = null;
        target.mBanner = null;
        target.mRvProduct = null;
        target.mTvStoreName = null;
        target.mTvStorePhone = null;
        target.mTvStorePopular = null;
        target.mTopStoreRating = null;
        target.mTvStorePrice = null;
        target.mTvStoreUnit = null;
        target.mTvStoreIdentity = null;
        target.mTvStoreAddress = null;
        target.mTvStoreDistance = null;
        target.mTvOpenInfo = null;
        target.mTvOpenDesc = null;
        target.mTvEvaluateCount = null;
        target.mRatingEvaluate = null;
        target.mIvCollection = null;
        target.mTvCollect = null;
        target.mRvEvaluation = null;

        // Each stored view first loses its listener, so a click after unbind can no longer reach
        // the activity, and then its reference is cleared.
        view2131297906.setOnClickListener(null);
        view2131297906 = null;
        view2131297136.setOnClickListener(null);
        view2131297136 = null;
        view2131297917.setOnClickListener(null);
        view2131297917 = null;
        view2131297647.setOnClickListener(null);
        view2131297647 = null;
        view2131297635.setOnClickListener(null);
        view2131297635 = null;
        view2131296801.setOnClickListener(null);
        view2131296801 = null;
        view2131297636.setOnClickListener(null);
        view2131297636 = null;
        view2131297153.setOnClickListener(null);
        view2131297153 = null;
        view2131297896.setOnClickListener(null);
        view2131297896 = null;
        view2131297138.setOnClickListener(null);
        view2131297138 = null;
    }
}
