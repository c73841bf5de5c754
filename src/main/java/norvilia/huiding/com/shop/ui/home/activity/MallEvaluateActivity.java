/*
 * Lists the reviews of one product. The goods id from the Intent is sent in a GET request, and the
 * list that comes back replaces the adapter's data. The back button is the only bound click.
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
import norvilia.huiding.com.shop.ui.home.adapter.MallEvaluateAdapter;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;

/**
 * @片头Description: 商城评价
 */
public class MallEvaluateActivity extends BaseActivity {

    @BindView(R.id.toolbar) View toolbar;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.rv_list) RecyclerView mRvEvaluation;

    /**
     * Product id from the Intent's goods_id extra; it is the only query parameter of the review
     * request.
     */
    private String mGoodsId;
    private MallEvaluateAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        // Uses the status-bar helper inherited from BaseActivity, with dark status-bar icons over
        // the toolbar.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("评价");
        mGoodsId = getIntent().getStringExtra("goods_id");

        requestListData();
        mRvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the response later supplies the whole list through
        // setNewData.
        mAdapter = new MallEvaluateAdapter(null);
        mRvEvaluation.setAdapter(mAdapter);
    }

    private void requestListData() {
        OkGo.<LzyResponse<List<EvaluateBean>>>get("http://shop.example/api/goods/evaluate.html?")
                .params("goods_id", mGoodsId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<EvaluateBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<EvaluateBean>>> response) {
                        initListData(response.body().retval);
                    }
                });
    }

    private void initListData(List<EvaluateBean> data) {
        // setNewData replaces the adapter's list rather than appending to it, so the screen shows
        // only the latest response.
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
        return R.layout.activity_mall_evaluate;
    }
}
