/*
 * Shows the success page for a discounted checkout, using the order id passed in as "order_id".
 * The user can go back, which reports RESULT_OK to the caller, or open the evaluation screen for
 * that order; a RESULT_OK from the evaluation screen then closes this page.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.order.activity.OrderEvaluateActivity;

/**
 * 优惠买单支付成功页面
 */
public class PreFerentialPaySuccessActivity extends BaseActivity {

    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_ferential_pay_success;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("支付成功");
        mImmersionBar.titleBar(toolbar).
                statusBarDarkFont(true).
                init();
        mOrderId = getIntent().getStringExtra("order_id");
    }

    @OnClick({R.id.iv_back, R.id.tv_back_store, R.id.tv_to_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back_store:
                // Setting RESULT_OK before leaving lets the calling screen close as well, as
                // PreferentialPayActivity does for any request code other than its coupon code.
                setResult(RESULT_OK, new Intent());
                onBackPressed();
                break;
            case R.id.tv_to_evaluate:
                startActivityForResult(new Intent(mContext, OrderEvaluateActivity.class).putExtra("order_id", mOrderId), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is started here, so resultCode alone decides whether this page
        // closes after the evaluation screen returns.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
