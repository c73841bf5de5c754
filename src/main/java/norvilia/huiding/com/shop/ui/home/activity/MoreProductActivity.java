/*
 * Lists one store's products and opens a product's detail page on tap. The store id from the
 * Intent is sent in a GET request whose result fills the adapter. The adapter and its item-click
 * listener are set up right after the request is sent. Back is wired here with a plain listener
 * rather than through the binding class.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.ServiceDetailProductAdapter;
import norvilia.huiding.com.shop.ui.home.model.MerchantProductBean;

/**
 * @片头Description: 同城服务：更多商品
 */
public class MoreProductActivity extends BaseActivity {

    @BindView(R.id.toolbar) View toolbar;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.rv_list) RecyclerView mRvProduct;

    /**
     * Store id from the Intent; used for the product request and passed on with every product that
     * is opened.
     */
    private String mStoreId;
    private ServiceDetailProductAdapter mProductAdapter;

    @Override
    protected void initEventAndData() {
        mStoreId = getIntent().getStringExtra("store_id");

        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("商品列表");

        // The back view is not a bound field, so it is looked up and wired directly here.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        requestData();
        initProduct();
    }

    private void initProduct() {
        mRvProduct.setLayoutManager(new LinearLayoutManager(this));
        mProductAdapter = new ServiceDetailProductAdapter(null);
        mRvProduct.setAdapter(mProductAdapter);
        // position indexes the adapter's current list, so the tapped product's goods id goes to
        // the detail page together with this screen's store id.
        mProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mActivity, DomeServiceDetailActivity.class)
                    .putExtra("goods_id", mProductAdapter.getItem(position).getGoods_id())
                    .putExtra("store_id", mStoreId));
        });
    }

    private void requestData() {
        OkGo.<LzyResponse<List<MerchantProductBean>>>get("http://shop.example/api/local/storeGoodsList.html?")
                .params("store_id", mStoreId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MerchantProductBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MerchantProductBean>>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    private void initData(List<MerchantProductBean> data) {
        // setNewData replaces any list already shown with the response's list.
        mProductAdapter.setNewData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_product;
    }
}
