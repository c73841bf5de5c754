/*
 * Shows the user's points in mTvIntegral and opens the store, exchange record and points log
 * screens from their buttons. The title bar and title are set up once in initEventAndData. The
 * points are fetched again on each onResume, and the returned string is written straight into the
 * label.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.utils.Urls;

/**
 * 我的积分: the user's points, with entries to the points store, the exchange records and the
 * points log.
 */
public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl)
    RelativeLayout mRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initEventAndData() {
        // Fits the title bar layout mRl under the status bar through the base class's ImmersionBar
        // instance.
        mImmersionBar.titleBar(mRl).init();
        mTvTitle.setText("我的积分");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so points spent in the store show on return.
        requestData();
    }

    private void requestData() {
        // retval is the user's current points.
        OkGo.<LzyResponse<String>>get(Urls.SCORE_GETMYSCORE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // The label changes only here, so after a failed request it keeps its
                        // previous text.
                        mTvIntegral.setText(response.body().retval);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_integral_store, R.id.tv_integral_record, R.id.tv_integral_detail})
    public void onClick(View view) {
        // Only the four ids in the @OnClick list reach this switch. Each listed id needs a case,
        // or a tap on that view does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_integral_store:
                startActivity(new Intent(mContext, IntegralStoreActivity.class));
                break;
            case R.id.tv_integral_record:
                startActivity(new Intent(mContext, IntegralRecordActivity.class));
                break;
            case R.id.tv_integral_detail:
                startActivity(new Intent(mContext, IntegralDetailActivity.class));
                break;
        }
    }
}
