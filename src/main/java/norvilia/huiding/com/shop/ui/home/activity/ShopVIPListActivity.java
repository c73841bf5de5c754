/*
 * Shows a list of shops that can be filtered by category, distance, price and a sort value, with
 * one drop-down picker shared by the four filter tabs. On start it reads the category, extra query
 * parameters and title from the launching Intent. It then sends two independent GET requests: one
 * for the shop list, and one for the option lists that feed the filter tabs. A tab click records
 * the active filter in mSortType. A choice in the popup writes that filter field and reloads the
 * list, and pull-to-refresh reloads it with the current filters.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;
import norvilia.huiding.com.shop.ui.home.model.MerchantSortBean;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;
import norvilia.huiding.com.shop.widget.SingleFilterPopWindow;

public class ShopVIPListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * Says which tab opened the popup: "all", "nearby", "price" or "smart". The popup's listener
     * reads it when a choice is made, so it must be set before the popup is shown.
     */
    private String mSortType;
    private SingleFilterPopWindow mPopWindow;

    /**
     * These are the filter values sent with each list request. Each holds the value of the
     * Simplebean picked on its tab and stays null until a pick is made, except mCateId, which
     * starts from the Intent.
     */
    private String mCateId;
    private String mDistance;
    private String mPrice;
    private String mScreen;

    /**
     * Option lists for the nearby, price, smart and all tabs, built from the sort response; they
     * stay null until that response arrives.
     */
    private List<Simplebean> mSortDistanceData;
    private List<Simplebean> mSortPriceData;
    private List<Simplebean> mSortSmartData;
    private List<Simplebean> mSortAllData;

    private MultiShopListAdapter mListAdapter;

    private String mTitle;

    /**
     * Extra query parameters from the Intent, added to both the list request and the sort request.
     */
    private Map<String, String> mParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initEventAndData() {
        mCateId = getIntent().getStringExtra("cate_id");
        mParam = getIntent().getParcelableExtra("param");
        String title = getIntent().getStringExtra("title");

        mTitle = TextUtils.isEmpty(title) ? "店铺列表" : title;

        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText(mTitle);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);

        mListAdapter = new MultiShopListAdapter(null, this);
        mRvList.setAdapter(mListAdapter);
        // Opens the detail screen with the row's store id under the key goods_id. requireNonNull
        // throws if that id is null.
        mListAdapter.setOnItemClickListener(position -> {
            MerchantListBean item = mListAdapter.getItem(position);

            startActivity(new Intent(mActivity, DomeServiceDetailActivity.class)
                    .putExtra("goods_id", Objects.requireNonNull(item.getStore_id()))
                    .putExtra("param","vip"));

        });
        mRefreshLayout.setOnRefreshListener(()->requestListData());

        // Both requests run concurrently and may complete in either order.
        requestListData();
        requestSortData();
    }

    private void requestSortData() {
        OkGo.<LzyResponse<MerchantSortBean>>get("http://sq.shop.example/api/screen/service.html?")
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

    /**
     * Turns each group of the sort response into (text, value) Simplebean pairs: distance feeds
     * the nearby tab, price the price tab, screen the smart tab, and the category list (name, id)
     * the all tab. Each call replaces the lists outright.
     */
    private void initSortData(MerchantSortBean retval) {
        mSortDistanceData = new ArrayList<>();
        for (MerchantSortBean.DistanceBean bean : retval.getDistance()) {

            Simplebean sortDistance = new Simplebean(bean.getText(), bean.getValue());

            mSortDistanceData.add(sortDistance);
        }
        mSortPriceData = new ArrayList<>();
        for (MerchantSortBean.PriceBean bean : retval.getPrice()) {

            Simplebean sortDistance = new Simplebean(bean.getText(), bean.getValue());

            mSortPriceData.add(sortDistance);
        }

        mSortSmartData = new ArrayList<>();
        for (MerchantSortBean.ScreenBean bean : retval.getScreen()) {

            Simplebean sortDistance = new Simplebean(bean.getText(), bean.getValue());

            mSortSmartData.add(sortDistance);
        }
        mSortAllData = new ArrayList<>();
        for (MerchantSortBean.CateListBean bean : retval.getCate_list()) {

            Simplebean sortDistance = new Simplebean(bean.getCate_name(), bean.getCate_id());

            mSortAllData.add(sortDistance);
        }

    }

    private void requestListData() {

        // Sends the current filters as query params; distance and price are null until picked, and
        // mScreen travels under the key sort.
        OkGo.<LzyResponse<List<MerchantListBean>>>get("http://sq.shop.example/api/local/vipGoodsList.html?")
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
                        // Closes the loading dialog shown after a filter pick and stops the
                        // pull-to-refresh spinner. The error path does the same, so neither stays
                        // visible after a failed request.
                        dismissLoading();
                        mRefreshLayout.setRefreshing(false);
                        initListData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<MerchantListBean>>> response) {
                        super.onError(response);
                        dismissLoading();
                        mRefreshLayout.setRefreshing(false);
                    }
                });

    }

    /**
     * Tags every row with show_type "vip" before handing the list to the adapter. setNewData
     * replaces the whole list rather than appending.
     */
    private void initListData(List<MerchantListBean> retval) {
        for (MerchantListBean merchantListBean : retval) {
            merchantListBean.setShow_type("vip");
        }
        mListAdapter.setNewData(retval);
    }

    @OnClick({R.id.tv_all, R.id.tv_nearby, R.id.tv_price, R.id.tv_smart,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_all:
                // mSortType is set before showFilterPop because the shared popup's listener uses
                // it to decide which filter field a choice updates.
                mSortType="all";
                showFilterPop(findViewById(R.id.tv_all), mSortAllData);
                break;
            case R.id.tv_nearby:
                mSortType="nearby";
                showFilterPop(findViewById(R.id.tv_nearby), mSortDistanceData);
                break;
            case R.id.tv_price:
                mSortType="price";
                showFilterPop(findViewById(R.id.tv_price), mSortPriceData);
                break;
            case R.id.tv_smart:
                mSortType="smart";
                showFilterPop(findViewById(R.id.tv_smart), mSortSmartData);
                break;
            default:
                break;

        }

    }

    /**
     * The popup and its listener are built once, on the first tab click, and reused for all four
     * tabs, with the listener routing the picked value by mSortType. Example: tapping the price
     * tab sets mSortType to "price". Picking an item with value v then sets mPrice to v, closes
     * the popup, shows loading and requests the list with price=v, while the other filters keep
     * their values.
     */
    public void showFilterPop(View anchor, List<Simplebean> data) {
        if (mPopWindow == null) {
            mPopWindow = new SingleFilterPopWindow(this);
            mPopWindow.setOnSortItemClickListener(item -> {
                switch (mSortType) {
                    case "all":
                        mCateId = item.getValue();
                        break;
                    case "nearby":
                        mDistance = item.getValue();
                        break;
                    case "price":
                        mPrice = item.getValue();
                        break;
                    case "smart":
                        mScreen = item.getValue();
                        break;
                }
                mPopWindow.dismiss();
                showLoading();
                requestListData();
            });

        }

        // The options are swapped in on every open, so the one window shows whichever tab's list
        // was passed.
        mPopWindow.setNewData(data);
        mPopWindow.showAsDropDown(anchor);
    }



}
