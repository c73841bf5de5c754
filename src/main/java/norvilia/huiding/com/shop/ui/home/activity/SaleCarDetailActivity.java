/*
 * Shows the detail page of one car listing. The column and item ids from the launching intent
 * drive a single GET request, and its result fills the text views, the seller avatar, a
 * three-column spec grid, a top image banner and a vertical image list. The collected flag from
 * that response becomes isCollect; the click handler flips it through add or delete requests, and
 * setCollectRes mirrors it in two views. Every click routed through onClick first checks the
 * stored login flag and opens the login screen instead when it is false. Results coming back
 * through onActivityResult are forwarded to the Tencent SDK.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.CarDescAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.SingleImageAdapter;
import norvilia.huiding.com.shop.ui.home.model.SaleCarDetail;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;
import norvilia.huiding.com.shop.ui.login.LoginActivity;
import norvilia.huiding.com.shop.utils.CommonUtils;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.widget.SharePopupWindow;

public class SaleCarDetailActivity extends BaseActivity {
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_title)
    TextView mTvCarTitle;
    @BindView(R.id.tv_phone)
    TextView mTvCarPhone;
    @BindView(R.id.tv_price)
    TextView mTvCarPrice;
    @BindView(R.id.tv_car_desc)
    TextView mTvCarDesc;
    @BindView(R.id.tv_address)
    TextView mTvCarAddress;
    @BindView(R.id.tv_distance)
    TextView mTvCarDistance;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_saler_address)
    TextView mTvAddress;

    @BindView(R.id.tv_car_usage)
    TextView mTvCarUsage;
    @BindView(R.id.tv_car_configuration)
    TextView mTvCarConfig;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;

    @BindView(R.id.rv_desc)
    RecyclerView mRvDesc;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    /**
     * Both ids are read from the intent once in initEventAndData, and the detail request and both
     * collect requests send them unchanged, so all three address the same listing.
     */
    private String mColumnId;
    private String mItemId;
    /**
     * Mirrors the server's collected flag. It is set from the detail response and afterwards only
     * by a successful add or delete, so a failed request leaves both the flag and the icons as
     * they were.
     */
    private boolean isCollect;

    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Anchor view for the share popup, bound by id like the fields above.
     */
    @BindView(R.id.toolbar)
    View toolbar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_car_detail;
    }

    @Override
    protected void initEventAndData() {

        mImmersionBar.statusBarView(R.id.top_view).init();

        // The back button finishes directly rather than going through onClick, so leaving the page
        // never requires login.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        mColumnId = getIntent().getStringExtra("column_id");
        mItemId = getIntent().getStringExtra("item_id");

        // Loading starts only after both ids are read, since requestData sends them as query
        // parameters.
        requestData();
    }

    private void requestData() {
        // Tagging the request with this activity lets OkGo cancel it by tag. Only onSuccess is
        // overridden, so on failure initData never runs and the views keep their layout defaults.
        OkGo.<LzyResponse<SaleCarDetail>>get("http://shop.example/api/info/detail.html?")
                .params("column_id", mColumnId)
                .params("item_id", mItemId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SaleCarDetail>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SaleCarDetail>> response) {
                        initData(response.body().retval);
                    }
                });
    }


    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void initData(SaleCarDetail saleCarDetail) {
        mTvCarTitle.setText(saleCarDetail.getTitle().getValue());

        // An empty mobile value makes the phone view invisible while keeping its layout space; the
        // text is still assigned below.
        if (TextUtils.isEmpty(saleCarDetail.getMobile().getValue())){
            mTvCarPhone.setVisibility(View.INVISIBLE);
        }

        mTvCarPhone.setText(saleCarDetail.getMobile().getValue());
        mTvCarDesc.setText(saleCarDetail.getTips1().getValue());
        mTvCarAddress.setText(saleCarDetail.getAddress().getValue());
        mTvCarPrice.setText("￥" + saleCarDetail.getPrice().getValue());
        mTvCarDistance.setText(saleCarDetail.getDistance());

        // The logo value is a relative path, so the host prefix is added before Glide loads it
        // into the avatar.
        Glide.with(this).load("http://shop.example/" + saleCarDetail.getUser_logo().getValue()).into(mIvAvatar);

        mTvName.setText(saleCarDetail.getNickname().getValue());
        // The push time is in seconds. Multiplying by 1000L in long arithmetic gives milliseconds,
        // for example 1500 becomes 1500000, which is then formatted as year-month-day.
        mTvAddress.setText("发布时间:" + TimeUtils.millis2String(saleCarDetail.getPushTime().getValue() * 1000L, new SimpleDateFormat("yyyy-MM-dd")));

        mTvCarUsage.setText(saleCarDetail.getHistory().getValue());
        mTvCarInfo.setText(saleCarDetail.getCart_conditions().getValue());
        mTvCarConfig.setText(saleCarDetail.getCart_config().getValue());

        // The flag must be set before setCollectRes so the icon and label match the server's state
        // on first display.
        isCollect = saleCarDetail.is_collect();

        setCollectRes();

        initRvDesc(saleCarDetail);

        // The banner gets the full gallery list, while the vertical list below gets the main
        // images.
        initBanner(saleCarDetail.getImages().getValue());
        initRvImg(saleCarDetail.getMain_images().getValue());
    }

    @SuppressLint("SimpleDateFormat")
    private void initRvDesc(SaleCarDetail saleCarDetail) {
        // Builds six label/value pairs in a fixed order: tips1 to tips4, then tips6, then tips5.
        // With three grid columns this fills two rows of three. tips5 is the only value converted
        // from seconds into a date string.
        List<Simplebean> entities = new ArrayList<>();
        entities.add(new Simplebean(saleCarDetail.getTips1().getText(), saleCarDetail.getTips1().getValue()));
        entities.add(new Simplebean(saleCarDetail.getTips2().getText(), saleCarDetail.getTips2().getValue()));
        entities.add(new Simplebean(saleCarDetail.getTips3().getText(), saleCarDetail.getTips3().getValue()));
        entities.add(new Simplebean(saleCarDetail.getTips4().getText(), saleCarDetail.getTips4().getValue()));
        entities.add(new Simplebean(saleCarDetail.getTips6().getText(), saleCarDetail.getTips6().getValue()));
        entities.add(new Simplebean(saleCarDetail.getTips5().getText(), TimeUtils.millis2String(saleCarDetail.getTips5().getValue() * 1000L, new SimpleDateFormat("yyyy-MM-dd"))));

        // Nested scrolling is off so the grid moves with the outer page instead of scrolling on
        // its own.
        mRvDesc.setNestedScrollingEnabled(false);
        mRvDesc.setLayoutManager(new GridLayoutManager(this, 3));
        CarDescAdapter descAdapter = new CarDescAdapter(R.layout.item_car_desc, entities);
        mRvDesc.setAdapter(descAdapter);
    }

    private void initRvImg(List<String> imgs) {
        mRvImg.setNestedScrollingEnabled(false);
        // The paths are passed to the adapter without the host prefix, unlike the banner list.
        mRvImg.setLayoutManager(new LinearLayoutManager(this));
        SingleImageAdapter singleImageAdapter = new SingleImageAdapter(R.layout.item_single_img, imgs);
        mRvImg.setAdapter(singleImageAdapter);
    }

    private void initBanner(List<String> images) {
        // Builds a new list of absolute image URLs by prefixing the host to each relative path. An
        // empty input starts the banner with no images.
        List<String> imgs = new ArrayList<>();
        for (String img : images) {
            imgs.add("http://shop.example/" + img);
        }
        // GlideImageLoader loads each URL once start() runs.
        mBanner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(imgs)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    /**
     * Six views share this handler. Login is checked before the switch, so dialing, sharing and
     * collecting all require it, and a tap while logged out only opens LoginActivity.
     */
    @OnClick({R.id.tv_deal_phone, R.id.ll_dial_phone, R.id.iv_share, R.id.tv_collect,R.id.iv_collection,R.id.tv_phone})
    public void onClick(View view) {
        if (!SPUtils.getInstance().getBoolean("login")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_deal_phone:
            case R.id.ll_dial_phone:
            case R.id.tv_phone:
                // Dials whatever the phone view currently shows, which is the mobile value set in
                // initData.
                CommonUtils.dialPhone(mTvCarPhone.getText().toString());
                break;
            case R.id.iv_share:
                showSharePop();
                break;
            case R.id.iv_collection:
            case R.id.tv_collect:
                collectGoods();
                break;
        }
    }
    /**
     * Picks delete when already collected and add otherwise, so each tap requests the opposite of
     * the current state.
     */
    private void collectGoods() {
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }
    /**
     * Add and delete send the same three parameters, with type fixed to info. They differ only in
     * endpoint and in the state they set on success.
     */
    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/collect/add.html?")
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId)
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
                .params("type", "info")
                .params("item_id", mItemId)
                .params("column_id", mColumnId)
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
     * Updates the label text, its left drawable and the toolbar icon together from isCollect, so
     * the three never disagree.
     */
    private void setCollectRes(){
        if (isCollect) {
            mTvCollect.setText("已收藏");
            mIvCollection.setImageResource(R.mipmap.ic_top_collection_select);
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collection_full_white, 0, 0, 0);
        } else {
            mTvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_news_collection, 0, 0, 0);
            mIvCollection.setImageResource(R.mipmap.ic_top_collection);
            mTvCollect.setText("收藏");
        }
    }
    private SharePopupWindow sharePop;
    /**
     * The popup is created on first use and reused afterwards. It is shown at the top of the
     * window, anchored on the toolbar view.
     */
    private void showSharePop() {
        if (sharePop == null) {
            sharePop = new SharePopupWindow(this);
        }
        // 显示窗口
        sharePop.showAtLocation(toolbar,
                Gravity.TOP, 0, 0);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is forwarded to the Tencent SDK along with a new QQCallBack.
        Tencent.onActivityResultData(requestCode, resultCode, data, new SharePopupWindow.QQCallBack());

        if (resultCode == 11101) {
            Tencent.handleResultData(data, new SharePopupWindow.QQCallBack());
        }
    }
}
