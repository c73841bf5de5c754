/*
 * Shows one service product from one store, identified by the "store_id" and "goods_id" intent
 * extras; a "param" extra of "vip" switches to a per-day layout. initEventAndData reads the
 * extras, starts the detail request, loads the product web page and installs an empty evaluation
 * adapter. When the detail response arrives, initData fills the banner, the evaluation list and
 * the store fields, and replaces the id and ratio fields that the buy and collect actions later
 * send. Every tap routed through onClick first checks a stored "login" flag, and the collect
 * toggle changes isCollect only inside successful server callbacks.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.model.DomeProductDetailBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.ui.my.adapter.EvaluateAdapter;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.ui.order.activity.OrderEvaluateActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

/**
 * @description:服务产品详情及vip体验卡
 */

public class DomeServiceDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvStoreName;
    @BindView(R.id.tv_phone)
    TextView mTvStorePhone;
    @BindView(R.id.tv_popular)
    TextView mTvStorePopular;//人气
    @BindView(R.id.top_ratingbar)
    RatingBar mTopStoreRating;//店铺评分
    @BindView(R.id.tv_price)
    TextView mTvStorePrice;//商品价格
    @BindView(R.id.text_unit)
    TextView mTvStoreUnit;//计价单位
    @BindView(R.id.tv_identity)
    TextView mTvStoreIdentity;//门店标识
    @BindView(R.id.tv_address)
    TextView mTvStoreAddress;//门店地址
    @BindView(R.id.tv_distance)
    TextView mTvStoreDistance;//距离
    @BindView(R.id.tv_desc_content)
    TextView mTvStoreDesc;//店铺描述
    @BindView(R.id.tv_evaluate_count)
    TextView mTvEvaluteCount;//评论人数
    @BindView(R.id.ratingbar_evaluate)
    RatingBar mRbEvalute;//评论星级
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.rv_list)
    RecyclerView mRvEvaluation;
    @BindView(R.id.ll_web)
    LinearLayout mLlWeb;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Collect state from the detail response or the last successful add or delete call;
     * collectGoods reads it to pick which request to send.
     */
    private boolean isCollect;
    /**
     * Starts as the intent extra and is replaced by the server's store id in setStoreInfo, so
     * later buy requests use the server value.
     */
    private String mStoreId;
    private String mGoodsId;
    /**
     * The "param" extra; only the exact string "vip" changes the layout, and null or any other
     * value keeps the default.
     */
    private String from;
    /**
     * Both ratio fields stay null until the detail response arrives; they are forwarded to
     * PreferentialPayActivity.
     */
    private String mRatio;
    private String mRatioStr;
    private EvaluateAdapter mAdapter;
    /**
     * Built on the first share tap and reused afterwards.
     */
    private SharePopupWindow sharePop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dome_service_detail;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.statusBarView(R.id.top_view)
                .init();
        // The back button is wired here rather than in onClick, so it works without the login
        // check.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        mLlWeb.setVisibility(View.VISIBLE);
        mStoreId = getIntent().getStringExtra("store_id");
        mGoodsId = getIntent().getStringExtra("goods_id");
        from = getIntent().getStringExtra("param");

        if (TextUtils.equals("vip", from)) {//vip产品
            mTopStoreRating.setVisibility(View.GONE);
            mTvStoreDesc.setVisibility(View.VISIBLE);
            // VIP products hide the store rating, show the description and price per day.
            mTvStoreUnit.setText("/天");
        }
        // initData uses mAdapter, which is assigned a few lines below, so this relies on the
        // response arriving after this method returns.
        requestData();
        // The web page uses the intent ids, not the ids the detail response later supplies.
        mWebView.loadUrl("http://shop.example/api/goods/view.html?goods_id=" + mGoodsId + "&store_id=" + mStoreId);

        mRvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; initData replaces it through setNewData.
        mAdapter = new EvaluateAdapter(null);
        mRvEvaluation.setAdapter(mAdapter);
    }

    //设置轮播
    private void initBanner(List<String> list) {
        List<String> listPhoto = new ArrayList<>();
        for (String s : list) {
            listPhoto.add("http://shop.example/" + s);
        }
        // 设置banner样式
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(listPhoto)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    /**
     * A user who is not logged in is sent to LoginActivity and the tap is dropped, so they must
     * tap again after logging in.
     */
    @OnClick({R.id.iv_collection, R.id.tv_collect, R.id.iv_share, R.id.tv_buy, R.id.tv_phone, R.id.tv_connect, R.id.tv_evaluate})
    public void onClick(View view) {
        if (!SPUtils.getInstance().getBoolean("login")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_collection:
            case R.id.tv_collect:
                collectGoods();
                break;
            case R.id.iv_share://分享
                showSharePop();
                break;
            case R.id.tv_buy:
                // Before the detail response, ratio and ratioStr are still null here.
                startActivity(new Intent(mActivity, PreferentialPayActivity.class).putExtra("storeId", mStoreId).putExtra("goodsId", mGoodsId).putExtra("ratio", mRatio).putExtra("ratioStr", mRatioStr));
                break;
            case R.id.tv_connect://在线联系
            case R.id.tv_phone://联系电话
                // Both contact buttons dial whatever text the phone view shows, which is the
                // layout's text until setStoreInfo runs.
                CommonUtils.dialPhone(mTvStorePhone.getText().toString());
                break;
            case R.id.tv_evaluate://评论
                startActivity(new Intent(this, OrderEvaluateActivity.class).putExtra("", ""));
                break;
        }
    }

    private void showSharePop() {
        // Lazy creation keeps a single popup per screen, anchored to the top of the banner.
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this);
        }
        sharePop.showAtLocation(mBanner, Gravity.TOP, 0, 0);
    }

    //服务商品详情
    private void requestData() {
        // GET with both ids; tagging with this activity lets the request be found and cancelled by
        // tag. Only the success path is handled here.
        OkGo.<LzyResponse<DomeProductDetailBean>>get("http://shop.example/api/local/storeGoodsDetail.html?")
                .params("goods_id", mGoodsId)
                .params("store_id", mStoreId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DomeProductDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DomeProductDetailBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    private void initData(DomeProductDetailBean bean) {
        // A null retval leaves every view at its layout default and the ids unchanged.
        if (bean == null) {
            return;
        }
        DomeProductDetailBean.GoodsInfoBean goodsInfo = bean.getGoods_info();

        //商品收藏状态
        isCollect = goodsInfo.is_collect();
        // Collect icons are set from server state before the list and store fields are filled.
        setCollectRes();

        //轮播
        initBanner(goodsInfo.getBanner());

        List<EvaluateBean> mAdapterList = new ArrayList<>();
        // Copies each evaluation into the adapter's bean type; add_time is turned into text by
        // concatenation, e.g. 42 becomes "42".
        for (DomeProductDetailBean.GoodsInfoBean.EvaluateListBean listBean : goodsInfo.getEvaluate_list()) {
            EvaluateBean bean1 = new EvaluateBean();
            bean1.setNickname(listBean.getNickname());
            bean1.setContent(listBean.getContent());
            bean1.setStar(listBean.getStar());
            bean1.setAdd_time(listBean.getAdd_time() + "");
            bean1.setLogo(listBean.getLogo());
            mAdapterList.add(bean1);
        }
        // Replaces the adapter's whole list rather than appending.
        mAdapter.setNewData(mAdapterList);

        //门店信息
        setStoreInfo(bean);
    }

    /**
     * Fills the header, store and price views from the response, then stores the server's ids and
     * ratio for the buy and collect actions.
     */
    @SuppressLint("SetTextI18n")
    private void setStoreInfo(DomeProductDetailBean bean) {
        mTvStoreName.setText(bean.getGoods_info().getGoods_name());
        mTvStorePhone.setText(bean.getStore_info().getTelephone());
        mTvStoreAddress.setText(bean.getStore_info().getAddress());
        // Both rating bars show the same store evaluate_star; Float.valueOf throws
        // NumberFormatException for non-numeric text.
        mTopStoreRating.setStar(Float.valueOf(bean.getStore_info().getEvaluate_star()));
        mTvStoreDistance.setText(bean.getStore_info().getDistance());
        // Appends the currency character, e.g. price "99" shows as "99元".
        mTvStorePrice.setText(bean.getGoods_info().getPrice() + "元");
        mTvEvaluteCount.setText(bean.getStore_info().getEvaluate_count());
        mRbEvalute.setStar(Float.valueOf(bean.getStore_info().getEvaluate_star()));
        mTvStoreDesc.setText(bean.getGoods_info().getTips());

        // From here on buy and collect use the server's ids instead of the intent extras.
        mStoreId = bean.getStore_info().getStore_id();
        mRatio = bean.getGoods_info().getRatio();
        mGoodsId = bean.getGoods_info().getGoods_id();
        mRatioStr = bean.getGoods_info().getRatio_str();
    }

    //商品收藏
    private void collectGoods() {
        // The flag is not flipped here; it changes only when the server call succeeds, so a failed
        // request leaves the icons as they were.
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    //收藏商品
    private void collectRequest() {
        // Adds the goods to the collection under type "city_goods"; on success the flag becomes
        // true and the icons are refreshed.
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .params("type", "city_goods")
                .params("item_id", mGoodsId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = true;
                        setCollectRes();
                    }
                });
    }

    //取消收藏
    private void deleCollectRequest() {
        // Same parameters as collectRequest, sent to the delete endpoint; on success the flag
        // becomes false.
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/delete.html?")
                .params("type", "city_goods")
                .params("item_id", mGoodsId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = false;
                        setCollectRes();
                    }
                });
    }

    /**
     * Keeps the star icon and the text label's top drawable in step with isCollect; both views
     * change in each branch.
     */
    private void setCollectRes() {
        if (isCollect) {
            mTvCollect.setText("已关注");
            mIvCollection.setImageResource(R.mipmap.ic_rating_star_fill);
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_collection_full_white, 0, 0);
        } else {
            mTvCollect.setText("关注");
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_news_collection, 0, 0);
            mIvCollection.setImageResource(R.mipmap.ic_service_collection);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is offered to the Tencent SDK so share results reach
        // SharePopupWindow's QQ callback.
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());

        if (resultCode == 11101) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
