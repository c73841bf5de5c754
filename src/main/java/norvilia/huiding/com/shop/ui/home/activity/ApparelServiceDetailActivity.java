/*
 * Shows one group-buy product and lets a logged-in user buy it, add it to the cart, join or start
 * a group, share it or collect it. On start it reads goods_id and assemble_id from the launching
 * Intent and sends two independent GET requests. The detail response fills the banner, texts,
 * first evaluation and web description, and it sets mMallDetailBean, mGoodsId and mUrl. The
 * group-buy response fills the price, countdown and open-group list. The popup, share and
 * enter-store paths check mMallDetailBean, mUrl or mStoreInfo and do nothing until the detail
 * response has arrived.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.model.SimpleResponse;
import norvilia.huiding.com.shop.ui.home.adapter.AssembleAdapter;
import norvilia.huiding.com.shop.ui.home.model.AssembleBean;
import norvilia.huiding.com.shop.ui.home.model.MallDetailBean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.ui.my.model.OrderOnlineBean;
import norvilia.huiding.com.shop.ui.my.model.SpecBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.BuyProductPopupWindow;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

public class ApparelServiceDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_sale_count)
    TextView mTvProductSaleCount;
    @BindView(R.id.tv_assemble_price)
    TextView mTvAssemblePrice;
    @BindView(R.id.count_down_view)
    CountdownView mCountDownView;
    @BindView(R.id.tv_assemble_count)
    TextView mTvAssembleCount;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.iv_picture)
    ImageView mIvEvaluation;
    @BindView(R.id.tv_name)
    TextView mTvEvaluationName;
    @BindView(R.id.tv_evluate)
    TextView mEvaluationContent;
    @BindView(R.id.ratingbar)
    RatingBar mEvaluationRating;
    @BindView(R.id.tv_date)
    TextView mEvaluationDate;
    @BindView(R.id.rv_assemble_list)
    FamiliarRecyclerView mRvAssembleList;
    @BindView(R.id.rl_evaluate)
    View mRlEvaluation;

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_assemble_count_bottom)
    TextView mTvAssembleCountBottom;

    /**
     * Mirrors the server's collect state: it is set from the detail response and flipped only
     * after an add or delete request succeeds, and it decides which of the two requests
     * collectGoods sends.
     */
    private boolean isCollect = false;
    /**
     * Stays null until the detail response arrives, so enter-store taps are ignored before then.
     */
    private MallDetailBean.Store_info mStoreInfo;
    /**
     * URL of the product description page, built in setTvData; it is loaded into the WebView and
     * handed to the share popup.
     */
    private String mUrl;
    private MallDetailBean mMallDetailBean;
    /**
     * Goods id as the detail response returns it, used by the cart and order requests; the
     * collect, evaluation and group-buy requests use intentGoodsId from the Intent instead.
     */
    private String mGoodsId;
    /**
     * Created once on the first share tap with the mUrl current at that time, then reused.
     */
    private SharePopupWindow sharePop;
    private AssembleAdapter mAssembleAdapter;
    private String intentGoodsId;
    private String intentAssembleId;
    /**
     * Null until group-buy info arrives; the group-buy popup shows it via setPrice.
     */
    private String mAssemblePrice;
    /**
     * Scratch state for the open popup; mType keeps the order type so the asynchronous order
     * callback can pass it on.
     */
    private String mSpec, mQuantity, mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apparel_service_detail;
    }

    @Override
    protected void initEventAndData() {

        mImmersionBar
                .statusBarView(R.id.top_view)
                .init();

        findViewById(R.id.iv_back).setOnClickListener((v -> this.finish()));

        // Either extra may be null if the caller omitted it; the values are passed to the requests
        // unchanged.
        intentGoodsId = getIntent().getStringExtra("goods_id");
        intentAssembleId = getIntent().getStringExtra("assemble_id");

        // The two requests run concurrently, and the code does not depend on which response
        // arrives first.
        requestData();

        requestAssembleData();
        // The adapter is created in this same call, before any response is handled, so
        // initAssembleData can always hand it data.
        initRecyclerView();
    }

    private void requestAssembleData() {
        OkGo.<LzyResponse<AssembleBean>>get("http://shop.example//api/goods/ass_list.html")
                .params("goods_id", intentGoodsId)
                .params("goods_ass_id", intentAssembleId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AssembleBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<AssembleBean>> response) {
                        initAssembleData(response.body().retval);
                    }
                });


    }

    @SuppressLint("SetTextI18n")
    private void initAssembleData(AssembleBean assembleBeans) {
        AssembleBean.GoodsAssInfoBean goodsAssInfo = assembleBeans.getGoods_ass_info();
        if (goodsAssInfo != null) {
            mTvAssemblePrice.setText("￥" + goodsAssInfo.getAss_price());
            mTvAssembleCount.setText(goodsAssInfo.getAss_count() + "人拼团");
            mTvAssembleCountBottom.setText(goodsAssInfo.getAss_count() + "人拼团");
            // end_time is in seconds, so it is scaled to milliseconds before subtracting the
            // current time; an end time 90,000 ms ahead of now starts a 90-second countdown.
            mCountDownView.start(goodsAssInfo.getEnd_time() * 1000L - System.currentTimeMillis());
            mAssemblePrice = goodsAssInfo.getAss_price();
        }
        // The group list is replaced even when the group-buy info is absent.
        mAssembleAdapter.setNewData(assembleBeans.getAssemble_list());
    }

    private void initRecyclerView() {
        mRvAssembleList.setLayoutManager(new LinearLayoutManager(this));
        mAssembleAdapter = new AssembleAdapter(null);
        mRvAssembleList.setAdapter(mAssembleAdapter);
        // Tapping an open group opens the popup in group-buy mode with that group's user_ass_id,
        // which the order request sends as user_ass_id. This listener is not behind the login
        // check in onClick.
        mAssembleAdapter.setOnItemClickListener((adapter, view, position) ->
                showPop(3, mAssembleAdapter.getItem(position).getUser_ass_id()));
    }

    @OnClick({R.id.tv_buy, R.id.iv_share, R.id.tv_enter_store, R.id.tv_assemble,

            R.id.tv_add_car, R.id.iv_collection, R.id.tv_more_evaluate})
    public void onClick(View view) {
        // Every click bound here, sharing included, first checks the stored "login" flag; without
        // it the login screen opens and the click is dropped.
        if (!SPUtils.getInstance().getBoolean("login")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_share:
                showSharePop();
                break;
            case R.id.tv_more_evaluate:
                startActivity(new Intent(mActivity, MallEvaluateActivity.class)
                        .putExtra("goods_id", intentGoodsId));
                break;
            case R.id.tv_assemble:

                // Popup type codes: 1 buys, 2 adds to cart, and 3 orders as a group buy with an
                // empty user_ass_id.
                showPop(3);
                break;
            case R.id.tv_enter_store:
                if (mStoreInfo != null) {
                    startActivity(new Intent(this, ApparelShopDetailActivity.class)
                            .putExtra("store_id", mStoreInfo.getStore_id()));
                }
                break;

            case R.id.iv_collection:
                collectGoods();
                break;

            case R.id.tv_add_car:
                showPop(2);
                break;
            case R.id.tv_buy:
                showPop(1);
                break;
            default:
                break;
        }
    }

    private void showSharePop() {
        // The share popup needs the page URL, so taps before the detail response are ignored.
        if (mUrl == null) return;
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this, mUrl);
        }
        sharePop.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    private void collectGoods() {
        // The icon changes only in the request callbacks, after the server succeeds.
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }

    }

    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .params("type", "mall_goods")
                .params("item_id", intentGoodsId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = true;
                        setCollectRes();
                    }
                });
    }

    private void deleCollectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/delete.html?")
                .params("type", "mall_goods")
                .params("item_id", intentGoodsId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = false;
                        setCollectRes();
                    }
                });
    }

    private void showPop(int type) {

        // Opens the popup without a group; the empty user_ass_id is still sent on a group-buy
        // order.
        showPop(type, "");
    }

    //选择规格 价格 颜色等
    private void showPop(int type, String userAssId) {
        // Quantity and spec are reset before the null check, so a selection from an earlier popup
        // never carries over.
        mQuantity = "1";
        mSpec = "";
        if (mMallDetailBean == null) return;
        BuyProductPopupWindow window = new BuyProductPopupWindow(this, mMallDetailBean);
        window.showAtLocation(toolbar, Gravity.TOP, 0, 0);
        // Group-buy mode hides the count control and passes mAssemblePrice to setPrice.
        if (type == 3) {
            window.hideCount();
            window.setPrice(mAssemblePrice);
        }
        window.setConfirmClickListener(view -> {
            // The selected spec names from every property are joined with "::", and null
            // properties are skipped; choosing "Red" and "M" gives "Red::M", and choosing nothing
            // gives "".
            List<MallDetailBean.Spec_prop> spec_props = mMallDetailBean.getGoods_info().getSpec_prop();
            StringBuilder spec = new StringBuilder();
            for (MallDetailBean.Spec_prop spec_prop : spec_props) {
                if (spec_prop == null) continue;
                for (SpecBean specBean : spec_prop.getSpecBeanList()) {
                    if (specBean.isSelect()) {
                        if (spec.length() > 0) {
                            spec.append("::");
                        }
                        spec.append(specBean.getName());
                    }
                }
            }
            mSpec = spec.toString();
            window.dismiss();
            // Type 1 orders with "confirm", type 2 adds to the cart, and any other type orders
            // with "ass" and the group's userAssId.
            if (type == 1)
                orderConfirmRequest(mSpec, mQuantity, "confirm", "");
            else if (type == 2)
                addCartRequest(mSpec, mQuantity);
            else
                orderConfirmRequest(mSpec, mQuantity, "ass", userAssId);
        });
        // The lambda parameter shares the field's name, so the field is set through this; confirm
        // reads whatever quantity the popup last reported.
        window.setmOnSortItemClick(mQuantity -> this.mQuantity = mQuantity);
    }


    //请求商品详情数据
    private void requestData() {
        OkGo.<LzyResponse<MallDetailBean>>get("http://shop.example/api/goods/index.html?")
                .params("goods_id", intentGoodsId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MallDetailBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<MallDetailBean>> response) {
                        initData(response.body().retval);
                    }

                });
    }

    private void initData(MallDetailBean bean) {
        // A null result is ignored, which leaves the screen unfilled and the popup and share
        // actions inactive.
        if (bean == null) return;
        mMallDetailBean = bean;
        // The collect state is set before setCollectRes, because the icon is drawn from it.
        isCollect = bean.is_collect();
        mStoreInfo = bean.getStore_info();
        setCollectRes();
        // The images are copied into a new list before initBanner builds the prefixed URL list.
        initBanner(new ArrayList<>(bean.getGoods_info().getGoods_images()));
        setTvData(bean);
    }

    private void setCollectRes() {
        if (isCollect) {
            mIvCollection.setImageResource(R.mipmap.ic_top_collection_select);
        } else {
            mIvCollection.setImageResource(R.mipmap.ic_top_collection);
        }
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void setTvData(MallDetailBean bean) {
        MallDetailBean.Goods_info goodsInfo = bean.getGoods_info();
        mTvProductTitle.setText(goodsInfo.getGoods_name());
        mTvProductPrice.setText("￥" + goodsInfo.getPrice());
        mTvProductSaleCount.setText("已售:" + goodsInfo.getSales());
        mTvOriginalPrice.setText("原价:" + goodsInfo.getPrice());
        List<EvaluateBean> evaluate = bean.getEvaluate();
        // Only the first evaluation is shown, and the section is hidden when the list is null or
        // empty.
        if (evaluate == null || evaluate.size() <= 0) {
            mRlEvaluation.setVisibility(View.GONE);
        } else {
            mRlEvaluation.setVisibility(View.VISIBLE);
            EvaluateBean eva = evaluate.get(0);
            Glide.with(this)
                    .load("http://shop.example/" + eva.getLogo())
                    .into(mIvEvaluation);
            mEvaluationContent.setText(eva.getContent());
            mTvEvaluationName.setText(eva.getNickname());
            // add_time is a string of seconds, scaled to milliseconds and formatted as a date;
            // Long.valueOf throws NumberFormatException on non-numeric text.
            mEvaluationDate.setText(TimeUtils.millis2String(Long.valueOf(eva.getAdd_time()) * 1000L, new SimpleDateFormat("yyyy-MM-dd")));
            // The rating is set to five stars whatever the evaluation holds.
            mEvaluationRating.setStar(Float.valueOf("5"));
        }

        mGoodsId = goodsInfo.getGoods_id() + "";

        // mUrl must be set before requestWeb, which loads it.
        mUrl = "http://shop.example/api/goods/view.html?goods_id=" + goodsInfo.getGoods_id();

        requestWeb();
    }

    private void requestWeb() {
        WebSettings webSettings = mWebView.getSettings();
        //支持https和http
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport together with overview mode scales the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.requestFocus();
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        //加载需要显示的网页
        mWebView.loadUrl(mUrl);
        // With a plain WebViewClient, links open inside this WebView instead of being handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());

    }

    private void initBanner(List<String> list) {

        // Each relative image path is prefixed with the same site root the requests use.
        List<String> images = new ArrayList<>();
        for (String s : list) {
            images.add("http://shop.example/" + s);
        }
        mBanner.setBannerStyle(0)
                .setIndicatorGravity(7)
                .setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
    }


    private void addCartRequest(String spec, String quantity) {
        // The loading dialog is dismissed in onFinish, which runs after success or failure.
        showLoading();
        OkGo.<SimpleResponse>post("http://shop.example/api/cart/add.html?")
                .params("spec", spec)
                .params("quantity", quantity)
                .params("goods_id", mGoodsId)
                .tag(this)
                .execute(new JsonCallback<SimpleResponse>() {

                    @Override
                    public void onSuccess(Response<SimpleResponse> response) {
                        // Only the server message is shown; the cart request stays on this screen.
                        ToastUtils.showShort(response.body().msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialog();
                    }

                });
    }

    private void orderConfirmRequest(String spec, String quantity, String type, String userAssId) {
        mType = type;
        showLoading();
        // The order data is a JSON array holding one object, with goods_ass_id added only for
        // "ass" orders. For spec "Red::M", quantity "2" and goods id 15 it is
        // [{"spec":"Red::M","quantity":"2","goods_id":"15"}]. If put throws, the exception is only
        // printed and the array may be empty.
        JSONArray dataArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spec", spec);
            jsonObject.put("quantity", quantity);
            jsonObject.put("goods_id", mGoodsId);
            if (TextUtils.equals("ass", type))
                jsonObject.put("goods_ass_id", intentAssembleId);
            dataArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the payload at error level under the tag "json".
        Log.e("json", dataArray.toString());

        OkGo.<LzyResponse<OrderOnlineBean>>post("http://shop.example/api/order/online.html?")
                .params("type", type)
                .params("data", dataArray.toString())
                .params("user_ass_id", userAssId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<OrderOnlineBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<OrderOnlineBean>> response) {
                        // The toast shows the HTTP response message, not the body's msg, and the
                        // confirm screen receives retval as "data" with the stored order type.
                        ToastUtils.showShort(response.message());
                        startActivity(new Intent(mContext, ConfirmApparelOrderActivity.class)
                                .putExtra("data", response.body().retval)
                                .putExtra("type", mType));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is passed to the Tencent SDK with QQCallBack so results from QQ
        // sharing in SharePopupWindow reach that callback; when resultCode equals 11101,
        // handleResultData is also called.
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());
        if (resultCode == 11101) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
