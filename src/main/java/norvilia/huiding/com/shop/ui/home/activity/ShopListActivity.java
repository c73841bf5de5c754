/*
 * Lists local stores for a category, with drop-down filters for category, distance, price and
 * sort, and pull-to-refresh. initEventAndData reads the category id, an extra parameter map and a
 * title, sets up the list, and then starts the list and filter requests. A filter pick overwrites
 * mCateId, mDistance, mPrice or mScreen and refetches, and the extra map is added to both
 * requests. Tapping a store opens one of two detail screens, chosen by its show type, and passes
 * along the store id and the store's own parameter map.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;
import norvilia.huiding.com.shop.ui.home.model.MerchantSortBean;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;
import norvilia.huiding.com.shop.widget.SingleFilterPopWindow;

public class ShopListActivity extends BaseActivity {

  @BindView(R.id.rv_list) RecyclerView mRvList;
  @BindView(R.id.refresh) SwipeRefreshLayout mRefreshLayout;

  /**
   * Option lists for the four filter buttons; initSortData fills them, and they are null until the
   * filter response arrives.
   */
  private List<Simplebean> mSortDistanceData;
  private List<Simplebean> mSortAllData;
  private List<Simplebean> mSortPriceData;
  private List<Simplebean> mSortSmartData;

  private SingleFilterPopWindow mPopWindow;
  @BindView(R.id.tv_title) TextView mTvTitle;

  private String mTitle;
  private String mCateId;

  /**
   * Current filter values, null until picked, sent with every list request.
   */
  private String mPrice;
  private String mDistance;
  private String mScreen;

  private MultiShopListAdapter mListAdapter;

  private String mSortType;
  /**
   * Extra query parameters supplied by the launching screen and added to both requests.
   */
  private Map<String, String> mParam;
  @BindView(R.id.toolbar) View toolbar;

  @Override protected int getLayoutId() {
    return R.layout.activity_shop_list;
  }

  @Override protected void initEventAndData() {
    mCateId = getIntent().getStringExtra("cate_id");
    // Unchecked cast; the extra must be a serialized map of String to String.
    mParam = (Map<String, String>) getIntent().getSerializableExtra("param");
    String title = getIntent().getStringExtra("title");
    this.mTitle = TextUtils.isEmpty(title) ? "店铺列表" : title;
    mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
    mTvTitle.setText(mTitle);

    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setNestedScrollingEnabled(false);
    mListAdapter = new MultiShopListAdapter(null, this);
    mRvList.setAdapter(mListAdapter);
    mListAdapter.setOnItemClickListener(position -> {
      MerchantListBean item = mListAdapter.getItem(position);
      // "star_two" stores open DecorationDetailActivity, and all other show types open the
      // full-picture service screen.
      if (item.getShow_type().equals("star_two")) {
        startActivity(new Intent(mActivity, DecorationDetailActivity.class)
            .putExtra("store_id", item.getStore_id()).putExtra("param", (Serializable) item.getParam()));
      } else {
        startActivity(new Intent(mActivity, DomeServiceDetailFullPictureActivity.class)
            .putExtra("store_id", item.getStore_id()).putExtra("param", (Serializable) item.getParam()));
      }
    });
    // Pull-to-refresh repeats the request with the current filters.
    mRefreshLayout.setOnRefreshListener(() -> requestListData());
    requestListData();
    requestSortData();
  }

  /**
   * Sends the category id plus the extra map; only success is handled, so after a failure the
   * filter lists stay null.
   */
  private void requestSortData() {
    OkGo.<LzyResponse<MerchantSortBean>>get("http://mall.example/api/screen/service.html?")
        .params("cate_id", mCateId)
        .params(mParam)
        .tag(this)
        .execute(new JsonCallback<LzyResponse<MerchantSortBean>>() {
          @Override public void onSuccess(Response<LzyResponse<MerchantSortBean>> response) {
            initSortData(response.body().retval);
          }
        });
  }

  /**
   * Converts the four response groups into (text, value) option lists. The category list uses the
   * name as text and the id as value, so picking from it sets mCateId; for example, a category
   * named A with id 3 becomes Simplebean("A", "3").
   */
  private void initSortData(MerchantSortBean listBean) {
    mSortDistanceData = new ArrayList<>();
    List<MerchantSortBean.DistanceBean> distance = listBean.getDistance();
    for (MerchantSortBean.DistanceBean x : distance) {
      Simplebean simplebean = new Simplebean(x.getText(), x.getValue());
      mSortDistanceData.add(simplebean);
    }
    mSortPriceData = new ArrayList<>();
    List<MerchantSortBean.PriceBean> priceBeans = listBean.getPrice();
    for (MerchantSortBean.PriceBean xx : priceBeans) {
      Simplebean simplebean = new Simplebean(xx.getText(), xx.getValue());
      mSortPriceData.add(simplebean);
    }
    mSortSmartData = new ArrayList<>();
    List<MerchantSortBean.ScreenBean> screenBeans = listBean.getScreen();
    for (MerchantSortBean.ScreenBean screenBean : screenBeans) {
      Simplebean simplebean = new Simplebean(screenBean.getText(), screenBean.getValue());
      mSortSmartData.add(simplebean);
    }
    mSortAllData = new ArrayList<>();
    List<MerchantSortBean.CateListBean> cateListBeans = listBean.getCate_list();
    for (MerchantSortBean.CateListBean x : cateListBeans) {
      Simplebean item = new Simplebean(x.getCate_name(), x.getCate_id());
      mSortAllData.add(item);
    }
  }

  /**
   * Sends the category, the current filters, an empty keyword and the extra map. Both onSuccess
   * and onError stop the loading indicator and the refresh spinner, so neither stays visible after
   * the request ends.
   */
  private void requestListData() {
    OkGo.<LzyResponse<List<MerchantListBean>>>get("http://mall.example/api/local/getLocalStore.html?")
        .params("cate_id", mCateId)
        .params("distance", mDistance)
        .params("price", mPrice)
        .params("sort", mScreen)
        .params("keywords", "")
        .params(mParam)
        .tag(this)
        .execute(new JsonCallback<LzyResponse<List<MerchantListBean>>>() {
          @Override public void onSuccess(Response<LzyResponse<List<MerchantListBean>>> response) {
            dismissLoading();
            mRefreshLayout.setRefreshing(false);
            initListData(response.body().retval);
          }

          @Override public void onError(Response<LzyResponse<List<MerchantListBean>>> response) {
            super.onError(response);
            dismissLoading();
            mRefreshLayout.setRefreshing(false);
          }
        });
  }

  /**
   * Replaces the adapter's rows with the new list.
   */
  private void initListData(List<MerchantListBean> listBeanList) {
    mListAdapter.setNewData(listBeanList);
  }

  /**
   * Each button records its sort type and opens the shared pop-up anchored below itself.
   */
  @OnClick({
      R.id.tv_all, R.id.tv_nearby, R.id.tv_price, R.id.tv_smart, R.id.iv_back
  }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.tv_all:
        mSortType = "all";
        showFilterPop(findViewById(R.id.tv_all), mSortAllData);
        break;
      case R.id.tv_nearby:
        mSortType = "nearby";
        showFilterPop(findViewById(R.id.tv_nearby), mSortDistanceData);
        break;
      case R.id.tv_price:
        mSortType = "price";
        showFilterPop(findViewById(R.id.tv_price), mSortPriceData);
        break;
      case R.id.tv_smart:
        mSortType = "smart";
        showFilterPop(findViewById(R.id.tv_smart), mSortSmartData);
        break;
    }
  }

  /**
   * The pop-up and its listener are created once; the listener reads mSortType when an item is
   * picked. For example, after tapping tv_all and picking a category with id 3, mCateId becomes 3,
   * and both the reload and every later list request use cate_id=3.
   */
  public void showFilterPop(View view, List<Simplebean> datas) {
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
    mPopWindow.setNewData(datas);
    mPopWindow.showAsDropDown(view);
  }
}
