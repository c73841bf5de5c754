/*
 * Lists the reviews of one store. The store id from the Intent is sent in a GET request to the
 * store-review endpoint, and the returned list replaces the adapter's data. Only the back button
 * has a bound click.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.EvaluateAdapter;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;

/**
 * @片头Description: 同城服务：商家评价列表
 */
public class MerchantEvaluateActivity extends BaseActivity {

    @BindView(R.id.toolbar) View toolbar;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.rv_list) RecyclerView mRvEvaluation;

    /**
     * Store id from the Intent's store_id extra; it is the only query parameter of the review
     * request.
     */
    private String mStoreId;
    private EvaluateAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        // Uses the status-bar helper inherited from BaseActivity, with dark icons over the
        // toolbar.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("评价");

        mStoreId = getIntent().getStringExtra("store_id");

        requestListData();
        mRvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the response later supplies the full list.
        mAdapter = new EvaluateAdapter(null);
        mRvEvaluation.setAdapter(mAdapter);
    }

    private void requestListData() {
        OkGo.<LzyResponse<List<EvaluateBean>>>get("http://shop.example/api/local/storeEvaluate.html?")
                .params("store_id", mStoreId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<EvaluateBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<EvaluateBean>>> response) {
                        // retval holds the review list carried inside the response wrapper.
                        initListData(response.body().retval);
                    }
                });
    }

    private void initListData(List<EvaluateBean> data) {
        // setNewData replaces the current list rather than appending to it.
        mAdapter.setNewData(data);
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_evaluate;
    }
}
