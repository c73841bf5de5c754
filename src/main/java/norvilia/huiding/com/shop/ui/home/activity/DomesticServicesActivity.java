/*
 * Shows a local-services page: a top image carousel, an optional bottom carousel, a category grid
 * and a merchant list, all filled by three requests started in initEventAndData. The intent extras
 * show_type, cate_id and param choose the grid's item layout and column count, and cate_id and
 * param go with each request. The four filter tabs share one drop-down window. Picking an entry
 * stores its value in the field chosen by mSortType and reloads only the merchant list, whose
 * query carries the category, distance, price and sort fields. Tapping a category opens a filtered
 * shop list, and tapping a merchant opens one of two detail screens, chosen by the item's own show
 * type.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.DomesticServiceCateAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.home.model.MerchantHomeBean;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;
import norvilia.huiding.com.shop.ui.home.model.MerchantSortBean;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;
import norvilia.huiding.com.shop.utils.CustomToast;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;
import norvilia.huiding.com.shop.widget.SingleFilterPopWindow;

/**
 * 本地生活（同城服务）
 */
public class DomesticServicesActivity extends BaseActivity {

    @BindView(R.id.top_banner)
    Banner mTopBanner;
    @BindView(R.id.bottom_banner)
    Banner mBottomBanner;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.toolbar)
    View   toolbar;
    private DomesticServiceCateAdapter mCateAdapter;
    private MultiShopListAdapter       mListAdapter;
    private SingleFilterPopWindow      mPopWindow;
    /**
     * Built by initSortData from the filter-option response, one list per filter tab; each stays
     * null until that response has been handled.
     */
    private List<Simplebean>           mSortAllData; //分类全部
    private List<Simplebean>           mSortDistanceData; //筛选-距离
    private List<Simplebean>           mSortPriceData; //筛选-价格
    private List<Simplebean>           mSortSmartData; //筛选智能排序
    private String mShowType; //展示类型
    /**
     * mCateId starts as the cate_id extra and is replaced when an entry in the all-categories tab
     * is picked; mDistance, mPrice and mScreen start null and are set only from the filter window.
     */
    private String     mCateId;//分类id
    private String     mDistance; //距离
    private String     mPrice; //价格
    private String     mScreen; //智能排序
    /**
     * Records which tab opened the shared filter window, so the window's single selection listener
     * knows which filter field to overwrite.
     */
    private String     mSortType;
    /**
     * Extra query parameters from the launching intent, added to every request here and passed on
     * to the search and shop-list screens.
     */
    private Map<String, String> mParam;

    @Override
    protected void onStart() {
        super.onStart();
        // The carousel plays only while the page is visible: it starts here and stops in onStop.
        mTopBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mTopBanner.stopAutoPlay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_domestic_services;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();
        mShowType = getIntent().getStringExtra("show_type");
        mCateId = getIntent().getStringExtra("cate_id");
        mParam = (Map<String, String>) getIntent().getSerializableExtra("param");
        // Starts the header, filter-option and merchant-list requests; their responses fill the
        // adapters created below.
        requestData();
        requestSortData();
        requestListData();
        Log.e("mShowType",String.valueOf(mShowType));
        //判断头部类型
        if (TextUtils.equals(mShowType, "star")) {
            mCateAdapter = new DomesticServiceCateAdapter(R.layout.item_surroud_cate, null);
        } else {
            mCateAdapter = new DomesticServiceCateAdapter(null);
        }
        mRvCate.setNestedScrollingEnabled(false);
        // Column count is 5 for hotel, 2 for star and 4 otherwise; for example, star_two gets 4
        // columns and also hides the price filter tab.
        if ("hotel".equals(mShowType)) {
            mRvCate.setLayoutManager(new GridLayoutManager(this, 5));
        } else if (TextUtils.equals(mShowType, "star")) {
            mRvCate.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            mRvCate.setLayoutManager(new GridLayoutManager(this, 4));
        }
        if ("star_two".equals(mShowType)) {
            mTvPrice.setVisibility(View.GONE);
        }
        mRvCate.setAdapter(mCateAdapter);

        // The category named 施工 only shows a not-yet-available toast; any other category opens
        // ShopListActivity with that category's id, its own param map and its name as the title.
        mCateAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.equals("施工", mCateAdapter.getItem(position).getCate_name())){
                CustomToast.INSTANCE.showToast(DomesticServicesActivity.this, "暂未开通");
            }else {
                startActivity(new Intent(mActivity, ShopListActivity.class)
                        .putExtra("cate_id", Objects.requireNonNull(mCateAdapter.getItem(position)).getCate_id()
                        ).putExtra("param", (Serializable) Objects.requireNonNull(mCateAdapter.getItem(position)).getParam()
                        ).putExtra("title", Objects.requireNonNull(mCateAdapter.getItem(position)).getCate_name()));
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new MultiShopListAdapter(null, this);
        mRvList.setAdapter(mListAdapter);

        //列表跳转详情
        mListAdapter.setOnItemClickListener(position -> {
            MerchantListBean item = mListAdapter.getItem(position);
            if (item != null) {
                if (item.getShow_type().equals("star_two")) { //装修详情
                    startActivity(new Intent(mActivity, DecorationDetailActivity.class).putExtra("store_id", item.getStore_id()));
                } else {
                    startActivity(new Intent(mActivity, DomeServiceDetailFullPictureActivity.class).putExtra("store_id", item.getStore_id()));
                }
            }
        });
    }

    /**
     * 请求商家列表
     */
    private void requestListData() {
        // Queries with the current category, distance, price and sort values plus the intent's
        // param entries. It runs once at start and again after each filter choice, and both
        // onSuccess and onError dismiss the loading shown before a reload.
        OkGo.<LzyResponse<List<MerchantListBean>>>get("http://mall.example/api/local/getLocalStore.html?")
                .params("cate_id", mCateId)
                .params("distance", mDistance)
                .params("price", mPrice)
                .params("sort", mScreen)
                .params("keywords", "")
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MerchantListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MerchantListBean>>> response) {
                        dismissLoading();
                        initListData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<MerchantListBean>>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    private void initListData(List<MerchantListBean> list) {
        // Replaces the whole list rather than appending, so each filter change shows only the
        // latest results.
        mListAdapter.setNewData(list);
    }

    //请求数据
    private void requestData() {
        // Loads the banners, the activity picture and the categories for the header; only a
        // successful response is handled.
        OkGo.<LzyResponse<MerchantHomeBean>>get("http://mall.example/api/local/index.html?")
                .params("cate_id", mCateId)
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MerchantHomeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MerchantHomeBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    //请求排序筛选数据
    private void requestSortData() {
        // Loads the option lists for the four filter tabs.
        OkGo.<LzyResponse<MerchantSortBean>>get("http://mall.example/api/screen/service.html?")
                .params("cate_id", mCateId)
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MerchantSortBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MerchantSortBean>> response) {
                        initSortData(response.body().retval);
                    }
                });
    }

    //初始化筛选排序数据
    private void initSortData(MerchantSortBean data) {

        // Each option group becomes text/value pairs for the filter window; the value is what is
        // later sent as distance, price, sort or cate_id, and categories use their name as text
        // and their id as value.
        mSortDistanceData = new ArrayList<>();
        for (MerchantSortBean.DistanceBean distance : data.getDistance()) {
            Simplebean simplebean = new Simplebean(distance.getText(), distance.getValue());
            mSortDistanceData.add(simplebean);
        }

       mSortPriceData = new ArrayList<>();
        for (MerchantSortBean.PriceBean price : data.getPrice()) {
            Simplebean simplebean = new Simplebean(price.getText(), price.getValue());
            mSortPriceData.add(simplebean);
        }

        mSortSmartData = new ArrayList<>();
        for (MerchantSortBean.ScreenBean screen : data.getScreen()) {
            Simplebean simplebean = new Simplebean(screen.getText(), screen.getValue());
            mSortSmartData.add(simplebean);
        }

       mSortAllData = new ArrayList<>();
        for (MerchantSortBean.CateListBean cate : data.getCate_list()) {
            Simplebean simplebean = new Simplebean(cate.getCate_name(), cate.getCate_id());
            mSortAllData.add(simplebean);
        }

    }

    /**
     * 初始化Data
     */
    private void initData(MerchantHomeBean data) {
        List<String> topData = new ArrayList<>();
        // A null body leaves the header as the layout defines it.
        if (data == null) {
            return;
        }
        List<HomeBean.BannerBean> banner = data.getBanner();
        List<MerchantHomeBean.ActivityBean> activity = data.getActivity();
        for (HomeBean.BannerBean bannerBean : banner) {
            topData.add("http://mall.example/" + bannerBean.getImages());
        }
        // The click position indexes the banner list directly, since topData was built from it in
        // the same order.
        mTopBanner.setOnBannerListener(position -> {
            TurnActivitylUtils.bannerTurnActivity(mContext, data.getBanner().get(position));
        });
        mTopBanner.setImages(topData).setImageLoader(new GlideImageLoader()).start();

        // Only the first activity's logo is shown; when there are no activities, the bottom
        // carousel is hidden.
        if (activity != null && activity.size() > 0) {
            List<String> bottomData = new ArrayList<>();
            bottomData.add("http://mall.example/" + activity.get(0).getLogo());
            mBottomBanner.setImages(bottomData).setImageLoader(new GlideImageLoader()).start();
        } else {
            mBottomBanner.setVisibility(View.GONE);
        }


        //初始化分类数据
        mCateAdapter.setNewData(data.getCategory());


    }


    @OnClick({R.id.tv_all, R.id.tv_nearby, R.id.tv_price, R.id.tv_smart, R.id.iv_back, R.id.tv_content})
    public void onClick(View view) {
        // Each filter tab sets mSortType before opening the shared window, so a later selection
        // goes to the right field. Search opens with the current category and the intent's params.
        switch (view.getId()) {
            case R.id.tv_all: //全部分类
                mSortType = "all";
                showFilterPop(findViewById(R.id.tv_all), mSortAllData);
                break;
            case R.id.tv_nearby: //附近
                mSortType = "nearby";
                showFilterPop(findViewById(R.id.tv_nearby), mSortDistanceData);
                break;
            case R.id.tv_price:  //人均价格
                mSortType = "price";
                showFilterPop(findViewById(R.id.tv_price), mSortPriceData);
                break;
            case R.id.tv_smart: //智能排序
                mSortType = "smart";
                showFilterPop(findViewById(R.id.tv_smart), mSortSmartData);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_content: //搜索
                startActivity(new Intent(this, DomesticSearchActivity.class).putExtra("cate_id", mCateId).putExtra("param", (Serializable) mParam));
                break;

        }
    }


    public void showFilterPop(View view, List<Simplebean> datalist) {
        // The window and its listener are created once; later calls only swap in the tapped tab's
        // list and anchor the window under that tab. For example, from the nearby tab the picked
        // value goes to mDistance, the other filters keep their values, and the list is reloaded
        // with all of them.
        if (mPopWindow == null) {
            mPopWindow = new SingleFilterPopWindow(this);
            mPopWindow.setOnSortItemClickListener(simplebean -> {
                switch (mSortType) {
                    case "nearby":
                        //筛选-距离
                        mDistance = simplebean.getValue();
                        break;
                    case "price":
                        //筛选价格
                        mPrice = simplebean.getValue();
                        break;
                    case "all": //全部分类
                        mCateId = simplebean.getValue();
                        break;
                    case "smart":
                        //智能排序
                        mScreen = simplebean.getValue();
                        break;
                }
                mPopWindow.dismiss();
                //刷新列表
                showLoading();
                requestListData();
            });
        }
        mPopWindow.setNewData(datalist);
        mPopWindow.showAsDropDown(view);
    }
}
