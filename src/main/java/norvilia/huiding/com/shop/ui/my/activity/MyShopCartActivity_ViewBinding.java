/*
 * Binds the shop cart screen. The title, list, select-all icon, total price, submit and delete
 * buttons and the two footer rows are looked up in the root view and stored in the activity. Six
 * views get a click listener that forwards to the activity's onClick. Both the select-all icon and
 * its text label are wired, so onClick must handle iv_choose_all and tv_choose_all. unbind nulls
 * the ten activity fields, detaches all six listeners and throws if called twice.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norvilia.huiding.com.shop.R;

public class MyShopCartActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind reads it first to detect a repeated call.
     */
    private MyShopCartActivity target;
    /**
     * Each view* field keeps one clickable view so that unbind can remove its listener. viewBack
     * and viewChooseAllText have no matching activity field, so this binding holds the only
     * reference to them here.
     */
    private View viewRight;
    private View viewChooseAll;
    private View viewSubmit;
    private View viewDelete;
    private View viewBack;
    private View viewChooseAllText;

    @UiThread
    public MyShopCartActivity_ViewBinding(MyShopCartActivity target) {
        // Roots the lookups at the decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShopCartActivity_ViewBinding(final MyShopCartActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // A view that is both a field and a click target is found once, then castView checks its
        // type. A missing id or a wrong class throws IllegalStateException with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        viewRight = view;
        // Each debouncing listener ignores a tap that arrives before the main thread has
        // re-enabled clicking. A fast double tap inside that window on submit or delete therefore
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_choose_all, "field 'mIvChooseAll' and method 'onClick'");
        target.mIvChooseAll = Utils.castView(view, R.id.iv_choose_all, "field 'mIvChooseAll'", ImageView.class);
        viewChooseAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtnSumit' and method 'onClick'");
        target.mBtnSumit = Utils.castView(view, R.id.bt_submit, "field 'mBtnSumit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mRlAccount and mRlDelete are bound as plain View with no cast, so any layout type is
        // accepted.
        target.mRlAccount = Utils.findRequiredView(source, R.id.rl_account, "field 'mRlAccount'");
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'mBtnDelete' and method 'onClick'");
        target.mBtnDelete = Utils.castView(view, R.id.bt_delete, "field 'mBtnDelete'", Button.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlDelete = Utils.findRequiredView(source, R.id.rl_delete, "field 'mRlDelete'");
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_all, "method 'onClick'");
        viewChooseAllText = view;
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
        MyShopCartActivity target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRvList = null;
        target.mIvChooseAll = null;
        target.mTvTotalPrice = null;
        target.mBtnSumit = null;
        target.mRlAccount = null;
        target.mBtnDelete = null;
        target.mRlDelete = null;

        // Listeners are removed because each anonymous listener holds the activity. Without this,
        // a view outliving the binding would keep the activity reachable.
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewChooseAll.setOnClickListener(null);
        viewChooseAll = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewChooseAllText.setOnClickListener(null);
        viewChooseAllText = null;
    }
}
