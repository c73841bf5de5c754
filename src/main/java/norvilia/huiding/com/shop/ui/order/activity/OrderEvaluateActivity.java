/*
 * Collects a text review and a star rating for one order and posts them to the evaluate endpoint.
 * initEventAndData reads the order id from the launching intent and keeps mCount in step with the
 * rating bar. The confirm click then runs requestData, which stops on empty text and otherwise
 * sends content, rank and order_id in one POST. A successful reply shows a toast and starts
 * MainActivity.
 */
package norvilia.huiding.com.shop.ui.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.MainActivity;

public class OrderEvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;

    /**
     * Latest rating pushed by the rating bar listener; it stays at the float default 0 until the
     * user touches the bar, so an untouched bar submits rank 0.
     */
    private float mCount;
    private String mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("评价");

        // getStringExtra returns null when the launching intent carries no "order_id" extra.
        mOrderId = getIntent().getStringExtra("order_id");
        // The listener overwrites mCount on every change, so only the last value before confirm is
        // sent.
        mRatingBar.setOnRatingChangeListener(count -> mCount = count);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_confirm,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                requestData();
                break;
        }
    }

    private void requestData() {
        String content = mEtContent.getText().toString();
        // StringUtils.isEmpty only checks for null or zero length, so text made only of spaces
        // still passes and is submitted.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入内容");
            return;
        }

        // The tag ties this request to the activity so it can be cancelled by tag through OkGo.
        OkGo.<LzyResponse<Boolean>>post("http://api.example/api/local/evaluate.html?")
                .params("content",content)
                .params("rank",mCount)
                .params("order_id",mOrderId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        ToastUtils.showShort("评价成功");
                        // This activity is not finished here; MainActivity is started on top of
                        // it.
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                });
    }
}
