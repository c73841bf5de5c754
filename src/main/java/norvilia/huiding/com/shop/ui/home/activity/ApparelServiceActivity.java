/*
 * Shows an apparel category page: a top banner, an optional bottom banner, a four-column category
 * grid and a goods list that the user can re-sort. On start it reads cate_id and an extra
 * parameter map from the Intent and fires two requests, one for the page content and one for the
 * goods list. The content callback fills both banners and the grid, and the list callback replaces
 * the adapter's data. Tapping a sort label stores a new sort key, resets the label colours,
 * refetches the list with that key and then highlights the chosen label.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.ApparelListAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.DomesticServiceCateAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.home.model.MallListBean;
import norvilia.huiding.com.shop.ui.home.model.MerchantHomeBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;

public class ApparelServiceActivity extends BaseActivity {

    /**
     * Passed to the immersion bar as its title bar in initEventAndData.
     */
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.top_banner)
    Banner mTopBanner;
    @BindView(R.id.bottom_banner)
    Banner mBottomBanner;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_sale)
    TextView mTvSale;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_new)
    TextView mTvNew;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private DomesticServiceCateAdapter mCateAdapter;
    /**
     * Sent as the sort query parameter; onClick sets it to default, sale, price or news.
     */
    private String mFilterType = "default";
    //初始化 分类id
    private String mCateId;
    //接口跳转参数
    private Map<String, String> mParam;
    private ApparelListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apparel;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();
        // May be null when the starter supplied no cate_id; it is still sent as a query parameter.
        mCateId = getIntent().getStringExtra("cate_id");
        // Unchecked cast: the Intent must carry a Serializable map of strings under param, or this
        // line throws ClassCastException.
        mParam = (Map<String, String>) getIntent().getSerializableExtra("param");
        // Both requests start before the adapters below exist; their callbacks use mCateAdapter
        // and mListAdapter, so they rely on firing only after this method returns.
        requestData();
        requestListData();

        mCateAdapter = new DomesticServiceCateAdapter(null);
        mRvCate.setNestedScrollingEnabled(false);
        // Categories are laid out four per row, and nested scrolling is turned off so the grid
        // scrolls with its parent instead of on its own.
        mRvCate.setLayoutManager(new GridLayoutManager(this, 4));
        mRvCate.setAdapter(mCateAdapter);
        // requireNonNull makes a click whose position has no item fail fast with a
        // NullPointerException instead of passing null ids on.
        mCateAdapter.setOnItemClickListener((adapter, view, position) ->
                        startActivity(new Intent(mActivity, ShopApparelListActivity.class)
                                .putExtra("cate_id", Objects.requireNonNull(mCateAdapter.getItem(position)).getCate_id())
                                .putExtra("title", Objects.requireNonNull(mCateAdapter.getItem(position)).getCate_name())
                        )
        );

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new ApparelListAdapter(null);
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener((adapter, view, position) ->
                TurnActivitylUtils.startMallDetailActivity(mContext, Objects.requireNonNull(mListAdapter.getItem(position)).getGoods_id()));

    }

    private void requestData() {
        // cate_id and every entry of mParam go out as query parameters; the tag lets these
        // requests be cancelled by this activity.
        OkGo.<LzyResponse<MerchantHomeBean>>get("http://shop.example/api/mall/index.html?")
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

    private void requestListData() {
        // The loading indicator is dismissed in both onSuccess and onError, so each request's
        // outcome hides it.
        showLoading();
        OkGo.<LzyResponse<List<MallListBean>>>get("http://shop.example/api/mall/loadGoods.html?")
                .params("cate_id", mCateId)
                .params("sort", mFilterType)
                .params("keywords", "")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MallListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MallListBean>>> response) {
                        dismissLoading();
                        initListData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<MallListBean>>> response) {
                        super.onError(response);

                        dismissLoading();

                    }
                });
    }

    private void initListData(List<MallListBean> retval) {

        // Replaces the whole list instead of appending, so each re-sort shows only the newest
        // response.
        mListAdapter.setNewData(retval);
    }


    private void initData(MerchantHomeBean retval) {
        List<String> banner = new ArrayList<>();
        // A null payload leaves the banners and grid in their initial state.
        if (retval == null) return;
        for (HomeBean.BannerBean bannerBean : retval.getBanner()) {
            // Image paths come back relative and are joined to the site root before loading.
            banner.add("http://shop.example/" + bannerBean.getImages());
        }

        // The click position indexes retval.getBanner(), whose order matches the image list built
        // above.
        mTopBanner.setOnBannerListener(position -> TurnActivitylUtils.bannerTurnActivity(mContext, retval.getBanner().get(position)));
        mTopBanner.setImages(banner)
                .setImageLoader(new GlideImageLoader())
                .start();

        List<MerchantHomeBean.ActivityBean> activity = retval.getActivity();
        // Only the first activity's logo is shown; with no activities the bottom banner is hidden
        // instead of left empty.
        if (activity != null && activity.size() > 0) {
            List<String> activityList = new ArrayList<>();
            activityList.add("http://shop.example/" + activity.get(0).getLogo());
            mBottomBanner.setImages(activityList)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        } else {
            mBottomBanner.setVisibility(View.GONE);
        }
        mCateAdapter.setNewData(retval.getCategory());
    }

    @OnClick({R.id.tv_all, R.id.tv_sale, R.id.tv_price, R.id.tv_new, R.id.iv_back, R.id.tv_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // mFilterType must be assigned before setFilterTvColor, because that method issues
                // the list request that reads it. For example, tapping the price label sends
                // sort=price.
                mFilterType = "default";
                setFilterTvColor();
                mTvAll.setTextColor(ContextCompat.getColor(mContext, R.color.login_btn_blue));
                break;
            case R.id.tv_sale:
                mFilterType = "sale";
                setFilterTvColor();
                mTvSale.setTextColor(ContextCompat.getColor(mContext, R.color.login_btn_blue));
                break;
            case R.id.tv_price:
                mFilterType = "price";
                setFilterTvColor();
                mTvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.login_btn_blue));
                break;
            case R.id.tv_new:
                mFilterType = "news";
                setFilterTvColor();
                mTvNew.setTextColor(ContextCompat.getColor(mContext, R.color.login_btn_blue));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_content:
                // Opens the search page for the same category; the current sort choice is not
                // passed on.
                startActivity(new Intent(this, ApparelSearchActivity.class)
                       .putExtra("cate_id", mCateId));
                break;
        }
    }

    /**
     * Resets all four labels to the neutral colour and refetches the list; the caller recolours
     * the selected label afterwards, so this order must hold.
     */
    private void setFilterTvColor() {
        mTvAll.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
        mTvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
        mTvSale.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
        mTvNew.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
        requestListData();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mTopBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mTopBanner.stopAutoPlay();
    }
}
