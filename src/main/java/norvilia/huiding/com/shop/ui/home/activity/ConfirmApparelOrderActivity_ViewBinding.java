/*
 * Binds ConfirmApparelOrderActivity's views to its fields, and sends clicks on the name/phone
 * line, the address line, the confirm button and the back icon to the activity's onClick. The
 * constructor finds each required view by id and casts it to its field type. For each clickable
 * view it stores the view and sets a debouncing listener. unbind may run once; it clears the
 * activity's fields, detaches the stored listeners and drops the activity reference.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class ConfirmApparelOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null so a repeat call can be detected.
     */
    private ConfirmApparelOrderActivity target;

    /**
     * Views with listeners, held so unbind can clear them. The confirm and back views are held
     * only here, not in activity fields.
     */
    private View view7f090216;
    private View view7f090277;
    private View view7f090245;
    private View view7f090073;

    @UiThread
    public ConfirmApparelOrderActivity_ViewBinding(ConfirmApparelOrderActivity target) {
        // Uses the window's decor view as the root, which requires the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmApparelOrderActivity_ViewBinding(final ConfirmApparelOrderActivity target, View source) {
        this.target = target;

        View view;
        // toolbar is declared as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
        target.toolbar = view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The description names both the field and the method, since a missing view breaks both.
        view = Utils.findRequiredView(source, R.id.tv_name_phone, "field 'mTvNamePhone' and method 'onClick'");
        target.mTvNamePhone = Utils.castView(view, R.id.tv_name_phone, "field 'mTvNamePhone'", TextView.class);
        view7f090277 = view;
        // Uses the same onClick as the other clickable views; the activity switches on the view
        // id. Tapping the name/phone line or the location line leads to the same action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
        target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        view7f090245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The price, order-id, count and list fields are bound without listeners.
        view = Utils.findRequiredView(source, R.id.tv_logistics_price, "field 'mTvLogisticsPrice'");
        target.mTvLogisticsPrice = Utils.castView(view, R.id.tv_logistics_price, "field 'mTvLogisticsPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'");
        target.mTvCouponPrice = Utils.castView(view, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
        target.mTvOrderId = Utils.castView(view, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_product_count, "field 'mTvProductCount'");
        target.mTvProductCount = Utils.castView(view, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_price, "field 'mTvConfirmPrice'");
        target.mTvConfirmPrice = Utils.castView(view, R.id.tv_confirm_price, "field 'mTvConfirmPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_list, "field 'mRvGoods'");
        target.mRvGoods = Utils.castView(view, R.id.rl_list, "field 'mRvGoods'", RecyclerView.class);
        // tv_confirm is bound only for clicks, yet a missing tv_confirm still fails binding even
        // though no field refers to it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090073 = view;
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
        ConfirmApparelOrderActivity target = this.target;
        // A second unbind throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTvTitle = null;
        target.mTvNamePhone = null;
        target.mTvLocation = null;
        target.mTvLogisticsPrice = null;
        target.mTvCouponPrice = null;
        target.mTvOrderId = null;
        target.mTvProductCount = null;
        target.mTvConfirmPrice = null;
        target.mRvGoods = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through their anonymous listeners.
        view7f090277.setOnClickListener(null);
        view7f090277 = null;
        view7f090245.setOnClickListener(null);
        view7f090245 = null;
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f090073.setOnClickListener(null);
        view7f090073 = null;
    }
}
