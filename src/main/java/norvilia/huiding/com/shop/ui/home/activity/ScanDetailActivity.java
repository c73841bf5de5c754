/*
 * Shows a coupon decoded from a scanned JSON string and lets the user claim it. The data extra is
 * parsed once on start: money and title fill the views, and coupon_id is kept for the claim
 * request. An empty extra or any missing key shows an error toast and finishes. Confirm posts the
 * kept coupon_id; on success it shows a toast and closes the screen.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;

public class ScanDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private String mResult;
    /**
     * Only set when parsing reaches the coupon_id key; the claim request sends it as its sole
     * parameter.
     */
    private String mCouponId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_detail;
    }

    @Override
    protected void initEventAndData() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("优惠券");

        mResult = getIntent().getStringExtra("data");
        if (StringUtils.isEmpty(mResult)) {
            ToastUtils.showShort("扫描结果数据异常");
            finish();
        } else {
            // getString throws on a missing key, so parsing stops at the first gap. For
            // {"money":"10","title":"t"}, the money and title views are filled, then the missing
            // coupon_id raises the exception and the screen finishes.
            try {
                JSONObject jsonObject = new JSONObject(mResult);
                mTvMoney.setText(jsonObject.getString("money"));
                mTvDes.setText(jsonObject.getString("title"));
                mCouponId = jsonObject.getString("coupon_id");
            } catch (JSONException ignored) {
                ignored.printStackTrace();
                ToastUtils.showShort("扫描结果数据异常");
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                //领取优惠券
                requestLoginData();
                break;
        }
    }

    /**
     * Only onSuccess is handled, so a failed claim keeps the screen open and the user can tap
     * confirm again.
     */
    private void requestLoginData() {
        OkGo.<LzyResponse<String>>post("http://shop.example/api/coupon/scan.html?")
                .params("coupon_id",mCouponId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        ToastUtils.showShort("领取成功");
                        finish();
                    }
                });
    }
}
