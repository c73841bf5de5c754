/*
 * Connects the annotated fields and the click handler of ApparelOrderPayActivity to the views in
 * its layout. The constructor looks up each required view by id and assigns the typed ones to the
 * activity's fields. It routes clicks on the three payment rows, the confirm button and the back
 * button to the activity's onClick through debouncing listeners. It keeps its own references to
 * the five clickable views, so that unbind can clear their listeners after nulling the activity's
 * fields; unbind may run only once.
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

public class ApparelOrderPayActivity_ViewBinding implements Unbinder {
    private ApparelOrderPayActivity target;

    private View viewAlipay;
    private View viewWechat;
    private View viewBalance;
    private View viewConfirm;
    private View viewBack;

    @UiThread
    public ApparelOrderPayActivity_ViewBinding(ApparelOrderPayActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApparelOrderPayActivity_ViewBinding(final ApparelOrderPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, and the quoted text names the field or
        // method in the error message.
        target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvBottomCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvBottomCount'", TextView.class);
        target.mTvConfirmPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_price, "field 'mTvConfirmPrice'", TextView.class);
        // For rows that are both a field and a click target, the view is looked up once, cast to
        // TextView for the field, and kept in its own reference for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay' and method 'onClick'");
        target.mTvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
        viewAlipay = view;
        // DebouncingOnClickListener ignores a tap that comes right after another, so a quick
        // double tap on confirm reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onClick'");
        target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance' and method 'onClick'");
        target.mTvBalance = Utils.castView(view, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        viewBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRvGoods'", RecyclerView.class);
        // Confirm and back have no field in the activity, so only the view reference for the
        // listener is stored.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApparelOrderPayActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.toolbar = null;
        target.mTvTitle = null;
        target.mTvBottomCount = null;
        target.mTvConfirmPrice = null;
        target.mTvAlipay = null;
        target.mTvWechat = null;
        target.mTvBalance = null;
        target.mRvGoods = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that refer
        // to the activity.
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewBalance.setOnClickListener(null);
        viewBalance = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
