/*
 * Shows one points product and hands it on to IntegralReceiptAddressActivity. initEventAndData
 * reads the "goods_id" extra and requests the product's detail. setData stores the returned bean,
 * builds image addresses for the banner and fills in the name, price, score and description. The
 * commit button works only after that bean is stored; it passes the bean on as the "data" extra
 * and closes this screen.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.model.IntegralGoodsDetailBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class IntegralProductDetailActivity extends BaseActivity {

    @BindView(R.id.include)
    View   toolbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_product_title)
    TextView mTvProductName;
    @BindView(R.id.tv_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_integral)
    TextView mTvProductIntegral;
    @BindView(R.id.tv_desc_content)
    TextView mTvProductDesc;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String mGoodId;
    /**
     * Null until the detail loads, and the commit button does nothing while it is null.
     */
    private IntegralGoodsDetailBean mBean;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("商品详情");
        mGoodId = getIntent().getStringExtra("goods_id");
        requestData();
    }

    private void requestData() {
        OkGo.<LzyResponse<IntegralGoodsDetailBean>>get("http://shop.example/api/score/detail.html?")
                .params("goods_id", mGoodId)
                .tag(this).execute(new JsonCallback<LzyResponse<IntegralGoodsDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<IntegralGoodsDetailBean>> response) {
                setData(response.body().retval);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData(IntegralGoodsDetailBean bean) {
        mBean = bean;
        List<String> imageList = new ArrayList<>();
        // Each image path is appended to the fixed host prefix with no separator handling, so a
        // path that starts with a slash gives a double slash.
        for (String url : bean.getImages_list()) {
            imageList.add("http://shop.example/"+url);
        }
        // The images and the loader must both be set before start() is called, since start()
        // displays what is already configured.
        mBanner.setImages(imageList).setImageLoader(new GlideImageLoader()).start();
        mTvProductName.setText(bean.getGoods_name());
        mTvProductPrice.setText("￥"+bean.getPrice());
        mTvProductIntegral.setText("积分 "+bean.getScore());
        mTvProductDesc.setText(bean.getDescription());
    }

    @OnClick({R.id.btn_commit,R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_commit:
            if (mBean != null) {
                // Passing the bean as an extra needs IntegralGoodsDetailBean to be Serializable or
                // Parcelable for this putExtra call to compile. finish() follows so this screen is
                // not kept behind the address screen.
                startActivity(new Intent(this,IntegralReceiptAddressActivity.class).putExtra("data",mBean));
                finish();
            }

            break;
        case R.id.iv_back:
            onBackPressed();
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_product_detail;
    }
}
