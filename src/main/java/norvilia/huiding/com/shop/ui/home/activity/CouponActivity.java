/*
 * Lists coupons fetched for a store id and returns the tapped coupon to the caller. On start it
 * styles the title bar, reads the store_id extra and requests the coupon list. The reply builds a
 * CouponAdapter shown in a vertical RecyclerView. A tap puts the coupon's id and money into a
 * result Intent with RESULT_OK and closes the screen, while the back button closes it without
 * result data.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.CouponAdapter;
import norvilia.huiding.com.shop.ui.my.model.CouponBean;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Sent as the only query parameter of the coupon request.
     */
    private String mStoreId;
    CouponAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        // Fits the included title layout below the status bar and switches the status bar to dark
        // icons.
        mImmersionBar.titleBar(R.id.include).statusBarDarkFont(true).init();
        mTvTitle.setText("优惠券");
        mStoreId = getIntent().getStringExtra("store_id");
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_coupon;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void requestData() {
        OkGo.<LzyResponse<List<CouponBean>>>get("http://shop.example/api/myCoupon/store.html?")
                .params("store_id", mStoreId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<CouponBean>>>() {
                             @Override
                             public void onSuccess(Response<LzyResponse<List<CouponBean>>> response) {
                                 // retval carries the coupon list that initData shows.
                                 initData(response.body().retval);
                             }
                         }
                );
    }

    /**
     * Builds a new adapter and layout manager on every reply, replacing whatever the list showed
     * before.
     */
    private void initData(List<CouponBean> list) {
        mAdapter = new CouponAdapter(R.layout.item_coupon, list);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                Intent intent = new Intent();
                // The extra keys coupon_id and money must match what ConfirmOrderActivity reads in
                // its coupon result.
                intent.putExtra("coupon_id", mAdapter.getItem(position).getCoupon_id());
                intent.putExtra("money", mAdapter.getItem(position).getMoney());
                // The result is set before finish so that the caller's onActivityResult receives
                // this Intent.
                setResult(RESULT_OK, intent);
                finish();
        });
    }
}
