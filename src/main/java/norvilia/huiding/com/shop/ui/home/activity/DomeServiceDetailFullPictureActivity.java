/*
 * Shows one store's detail page. It reads a store id from the launching intent, fetches that store
 * from the server, and fills a banner, the store text fields, a product list and an evaluation
 * list from the reply. initEventAndData creates both lists with empty adapters before requestData
 * runs, so the asynchronous callback only has to pass new data to initData. The store id, the
 * collect flag and the ratio strings are set by the loaded data and read by the click handler.
 * That handler first requires a login, then opens related screens, dials the phone, toggles the
 * collect state on the server or shows the share popup.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.ServiceDetailProductAdapter;
import norvilia.huiding.com.shop.ui.home.model.DomesticServiceDetailBean;
import norvilia.huiding.com.shop.ui.home.model.MerchantProductBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.ui.my.adapter.EvaluateAdapter;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.ui.order.activity.OrderEvaluateActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

public class DomeServiceDetailFullPictureActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_product)
    RecyclerView mRvProduct;
    @BindView(R.id.tv_title)
    TextView mTvStoreName;
    @BindView(R.id.tv_phone)
    TextView mTvStorePhone;
    @BindView(R.id.tv_popular)
    TextView mTvStorePopular;
    @BindView(R.id.top_ratingbar)
    RatingBar mTopStoreRating;
    @BindView(R.id.tv_price)
    TextView mTvStorePrice;
    @BindView(R.id.text_unit)
    TextView mTvStoreUnit;
    @BindView(R.id.tv_identity)
    TextView mTvStoreIdentity;
    @BindView(R.id.tv_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_distance)
    TextView mTvStoreDistance;
    @BindView(R.id.tv_open_info)
    TextView mTvOpenInfo;
    @BindView(R.id.tv_open_desc)
    TextView mTvOpenDesc;
    @BindView(R.id.tv_evaluate_count)
    TextView mTvEvaluateCount;
    @BindView(R.id.ratingbar_evaluate)
    RatingBar mRatingEvaluate;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.rv_list)
    RecyclerView mRvEvaluation;

    /**
     * Created on the first share click and reused after that.
     */
    private SharePopupWindow sharePop;
    /**
     * Starts as the "store_id" intent extra and is replaced by the store id from the server reply
     * once the data loads. Every later request and every launched screen uses the current value.
     */
    private String mStoreId;
    private ServiceDetailProductAdapter mProductAdapter;
    /**
     * Mirrors the server's collect state. Only the loaded store data or a successful add or delete
     * reply changes it, and setCollectRes draws the icons from it.
     */
    private boolean isCollect;
    private EvaluateAdapter mAdapter;
    /**
     * Ratio and its display string come from the store data and are only forwarded to the payment
     * screen. They stay null until the data has loaded.
     */
    private String mRatio;
    private String mRatioStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo_service_detail_full_picture;
    }

    @Override
    protected void initEventAndData() {
        // If the launcher passed no extra this stays null, and the tv_buy branch refuses to
        // continue while the id is empty.
        mStoreId = getIntent().getStringExtra("store_id");

        //状态栏占位
        mImmersionBar.statusBarView(R.id.top_view).init();

        // The back button is wired here directly rather than through onClick, so it works without
        // a login.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        // The adapters exist with no data before the request is sent, so initData can replace
        // their contents whenever the reply arrives.
        initProduct();
        initEvaluation();
        requestData();
    }

    private void initProduct() {
        mRvProduct.setLayoutManager(new LinearLayoutManager(this));
        mProductAdapter = new ServiceDetailProductAdapter(null);
        mRvProduct.setAdapter(mProductAdapter);

        // Opens the single-product detail for the tapped row with the current store id and that
        // row's goods id. requireNonNull throws if the adapter has no item at that position.
        mProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mActivity, DomeServiceDetailActivity.class)
                    .putExtra("store_id", mStoreId)
                    .putExtra("goods_id", Objects.requireNonNull(mProductAdapter.getItem(position)).getGoods_id()));
        });
    }

    private void initEvaluation() {
        mRvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EvaluateAdapter(null);
        mRvEvaluation.setAdapter(mAdapter);
    }

    private void requestData() {
        // Tagged with the activity so the request can be cancelled by tag. Only success is
        // handled, so a failed request leaves the page with empty lists.
        OkGo.<LzyResponse<DomesticServiceDetailBean>>get("http://shop.example/api/local/store.html?")
                .tag(this)
                .params("store_id", mStoreId)
                .execute(new JsonCallback<LzyResponse<DomesticServiceDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DomesticServiceDetailBean>> response) {
                        DomesticServiceDetailBean retval = response.body().retval;
                        initData(retval);
                    }
                });
    }

    private void initData(DomesticServiceDetailBean retval) {
        // Either missing level stops loading with nothing filled in, and the collect icons keep
        // their layout defaults.
        if (retval == null) return;

        DomesticServiceDetailBean.StoreInfoBean store_info = retval.getStore_info();
        if (store_info == null) return;

        // Only this reply and a successful collect request set the flag; it is drawn right away.
        isCollect = store_info.is_collect();
        //收藏状态
        setCollectRes();

        initBanner(store_info.getBanner());

        setTvData(store_info);

        // Each server goods entry is copied field by field, in order, into the MerchantProductBean
        // type the product adapter shows. An empty goods list gives an empty product list.
        List<MerchantProductBean> list = new ArrayList<>();
        for (DomesticServiceDetailBean.StoreInfoBean.GoodsListBean.DataBean data : store_info.getGoods_list().getData()) {
            MerchantProductBean mBean = new MerchantProductBean();
            mBean.setGoods_id(data.getGoods_id());
            mBean.setGoods_images(data.getGoods_images());
            mBean.setGoods_name(data.getGoods_name());
            mBean.setPrice(data.getPrice());
            mBean.setRatio(data.getRatio());
            mBean.setSale(data.getSale());
            mBean.setTips(data.getTips());
            list.add(mBean);
        }
        mProductAdapter.setNewData(list);

        // Evaluations are copied the same way into EvaluateBean. setNewData replaces whatever each
        // adapter held before.
        List<EvaluateBean> evaluateList = new ArrayList<>();
        for (DomesticServiceDetailBean.StoreInfoBean.EvaluateListBean bean : store_info.getEvaluate_list()) {
            EvaluateBean mBean = new EvaluateBean();
            mBean.setNickname(bean.getNickname());
            mBean.setContent(bean.getContent());
            mBean.setStar(bean.getStar());
            mBean.setLogo(bean.getLogo());
            mBean.setAdd_time(bean.getAdd_time());
            evaluateList.add(mBean);
        }
        mAdapter.setNewData(evaluateList);
    }

    @SuppressLint("SetTextI18n")
    private void setTvData(DomesticServiceDetailBean.StoreInfoBean store_info) {
        mTvStoreName.setText(store_info.getStore_name());
        mTvStorePhone.setText(store_info.getTelephone());
        mTvStoreAddress.setText(store_info.getAddress());
        // The star value arrives as a string and must parse as a float, or Float.valueOf throws.
        // The same value drives both rating bars.
        mTopStoreRating.setStar(Float.valueOf(store_info.getEvaluate_star()));
        mTvStoreDistance.setText(store_info.getDistance());
        mTvStorePopular.setText(store_info.getPopularity());
        // Wraps the price with a currency sign and unit; for example, a price "30" shows as
        // "￥30元".
        mTvStorePrice.setText("￥" + store_info.getPrice() + "元");

        mTvOpenInfo.setText("商家信息");
        mTvOpenDesc.setText(store_info.getDesc());
        mTvEvaluateCount.setText("(" + store_info.getEvaluate_count() + ")");
        mRatingEvaluate.setStar(Float.valueOf(store_info.getEvaluate_star()));


        // Popularity is filled in but then hidden, so it never shows on this page.
        mTvStorePopular.setVisibility(View.GONE);
        // From here on the server's store id replaces the intent extra for the collect, buy,
        // more-products and evaluation actions.
        mStoreId = store_info.getStore_id();

        mRatio = store_info.getRatio();
        mRatioStr = store_info.getRatio_str();
    }

    private void initBanner(List<String> banner) {
        // Each banner entry is a relative path, so the shop's base address is put in front of
        // every entry before the list reaches the image loader.
        List<String> list = new ArrayList<>();
        for (String url : banner) {
            list.add("http://shop.example/" + url);
        }
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @OnClick({R.id.tv_more, R.id.tv_buy, R.id.ll_evaluate, R.id.tv_phone, R.id.tv_connect,
            R.id.tv_collect, R.id.iv_collection, R.id.iv_share, R.id.tv_evaluate, R.id.tv_share})
    public void onClick(View view) {

        // Every listed view, including phone, share and collect, is blocked until the "login" flag
        // in shared preferences is true. A tap without it only shows a toast and opens the login
        // screen.
        if (!SPUtils.getInstance().getBoolean("login")) {
            ToastUtils.showShort("请先登录");
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        switch (view.getId()) {
            case R.id.tv_more:
                startActivity(new Intent(mActivity, MoreProductActivity.class)
                        .putExtra("goods_id", "goods_id")
                        .putExtra("store_id", mStoreId));
                break;
            case R.id.tv_buy:
                // Buying needs a store id; without one the tap does nothing. The goods id "0" is
                // sent, and the ratio values are null if the store data has not loaded yet.
                if (TextUtils.isEmpty(mStoreId)) return;
                startActivity(new Intent(mActivity, PreferentialPayActivity.class)
                        .putExtra("storeId", mStoreId)
                        .putExtra("goodsId", "0") //产品id
                        .putExtra("ratio", mRatio)
                        .putExtra("ratioStr", mRatioStr));
                break;
            case R.id.ll_evaluate:
                startActivity(new Intent(mActivity, MerchantEvaluateActivity.class)
                        .putExtra("store_id", mStoreId));
                break;
            case R.id.tv_phone:
            case R.id.tv_connect:
                // Dials whatever text the phone view shows: the loaded telephone, or the layout's
                // own text before loading.
                CommonUtils.dialPhone(mTvStorePhone.getText().toString());
                break;
            case R.id.tv_collect:
            case R.id.iv_collection://收藏
                collectGoods();
                break;
            case R.id.tv_share://分享
            case R.id.iv_share:
                showSharePop();
                break;
            case R.id.tv_evaluate://评价
                startActivity(new Intent(this, OrderEvaluateActivity.class)
                        .putExtra("", ""));
                break;
            default:
                break;
        }
    }

    /**
     * 收藏商品
     */
    private void collectGoods() {
        if (isCollect) {//已收藏-->取消收藏
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    /**
     * Adds the store to the collection; on success the flag is set and the icons are redrawn.
     * Because isCollect changes only when the server answers, a second tap before then sends
     * another add request.
     */
    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .tag(this)
                .params("type", "city_store") // 收藏商户源为city_store--目前为本地商家--商家收藏
                .params("store_id", mStoreId) // 商家、商品id
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = true;
                        setCollectRes();
                    }
                });
    }

    /**
     * Counterpart of collectRequest: it removes the store and clears the flag only after a
     * successful reply.
     */
    private void deleCollectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/delete.html?")
                .tag(this)
                .params("type", "city_store") // 收藏商户源为city_store--目前为本地商家--商家收藏
                .params("store_id", mStoreId) // 商家、商品id
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = false;
                        setCollectRes();
                    }
                });
    }

    /**
     * Two states. Collected shows "已关注" with the selected icons; otherwise it shows "关注" with the
     * plain icons. Both the image and the text's top drawable change together, so they always
     * match the flag.
     */
    private void setCollectRes() {
        if (isCollect) {
            mTvCollect.setText("已关注");
            mIvCollection.setImageResource(R.mipmap.ic_top_collection_select);
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_collection_full_white, 0, 0);
        } else {
            mIvCollection.setImageResource(R.mipmap.ic_top_collection);
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_news_collection, 0, 0);
            mTvCollect.setText("关注");
        }
    }

    private void showSharePop() {
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this);
        }
        // Anchored to the toolbar at the top of the window.
        sharePop.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay runs only while the page is visible: it starts here and stops in onStop.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //qq or qq空间回调
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());

        // When resultCode equals 11101, the returned data is also passed to handleResultData with
        // a fresh QQCallBack, on top of the general dispatch above.
        if (resultCode == 11101) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }

    }
}
