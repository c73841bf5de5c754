/*
 * Shows a list of published items for one column, with a grid of category shortcuts and drop-down
 * filters that are both built from a screen-info response. initEventAndData reads the intent
 * extras, starts the filter and list requests, and then sets up the list adapter. A category tap
 * or a filter pick overwrites one of the query fields (mCateId, mBrand, mDistance, mPrice,
 * mScreen) and calls requestListData again, which sends every field, so earlier picks stay in
 * effect. showType changes the layout: "household" hides the sort bar, and "used" switches to a
 * two-column grid.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v7.widget.GridLayoutManager;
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
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.HomeCateAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.HouseKeepingListAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.ui.home.model.PublishUsedBean;
import norvilia.huiding.com.shop.ui.home.model.Simplebean;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;
import norvilia.huiding.com.shop.widget.SingleFilterPopWindow;

public class ShopHouseKeepingActivity extends BaseActivity {

  /**
   * Records which button opened the shared pop-up, because the pop-up's single listener reads it
   * to decide which query field a pick sets.
   */
  private String mSortType;

  /**
   * Option lists for each filter button, each entry pairing display text with a query value;
   * initSortData fills them from the screen-info groups, and they are null until that response
   * arrives.
   */
  private List<Simplebean> mSortDistanceData;
  private List<Simplebean> mSortAllData;
  private List<Simplebean> mSortPriceData;
  private List<Simplebean> mSortSmartData;

  private SingleFilterPopWindow mPopWindow;

  @BindView(R.id.rv_list) RecyclerView mRvList;
  @BindView(R.id.rv_cate) RecyclerView mRvCate;
  @BindView(R.id.tv_all) TextView mTvAll;

  private String mTitle;
  private String mCateId;

  /**
   * Current filter values, null until the user picks one; requestListData sends all of them as
   * query parameters on every call.
   */
  private String mPrice;
  private String mDistance;
  private String mScreen;
  private String mBrand;

  private String showType;

  @BindView(R.id.cl_sort) View mClSort;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.ll_top_list) View mViewTopList;
  @BindView(R.id.toolbar) View toolbar;
  private HouseKeepingListAdapter mListAdapter;

  @Override protected int getLayoutId() {
    return R.layout.activity_shop_house_keeping;
  }

  @Override protected void initEventAndData() {
    mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();

    // Read before the layout branch at the end of this method, and again when list data arrives.
    showType = getIntent().getStringExtra("show_type");
    mCateId = getIntent().getStringExtra("cate_id");
    String title = getIntent().getStringExtra("title");
    // Falls back to a fixed default title when the extra is missing or empty.
    this.mTitle = TextUtils.isEmpty(title) ? "店铺列表" : title;
    mTvAll.setVisibility(View.GONE);
    mTvTitle.setText(mTitle);
    // Both requests are asynchronous, so their callbacks run after the adapter below has been
    // created.
    requestSortData();
    requestListData();

    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setNestedScrollingEnabled(false);
    // Starts with no data; initListData supplies the rows once the list response arrives.
    mListAdapter = new HouseKeepingListAdapter(null, this);
    mRvList.setAdapter(mListAdapter);
    mListAdapter.setOnItemClickListener((adapter, view, position) -> {
      PublishListBean item = mListAdapter.getItem(position);
      startDetailActivity(Objects.requireNonNull(item));
    });

    if (TextUtils.equals(showType, "household")) {
      mClSort.setVisibility(View.GONE);
    } else if (TextUtils.equals(showType, "used")) {
      // Replaces the linear manager set above, so used items lay out in two columns.
      mRvList.setLayoutManager(new GridLayoutManager(this, 2));
      mViewTopList.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Opens the detail screen chosen by the item's type, passing its column id and item id.
   */
  private void startDetailActivity(PublishListBean item) {
    if (item != null) {
      TurnActivitylUtils.startActivityByTyp(mContext,
          item.getItem_type(),
          item.getColumn_id(),
          item.getItem_id());
    }
  }

  /**
   * Sends the column and every current filter value, with form fixed to "lists". onSuccess hands
   * retval to initListData, and onFinish dismisses the loading indicator again so it also closes
   * when the request fails.
   */
  private void requestListData() {
    OkGo.<LzyResponse<List<PublishListBean>>>get("http://mall.example/api/info/listing.html?")
        .params("column_id", mCateId)
        .params("brand", mBrand)
        .params("distance", mDistance)
        .params("price", mPrice)
        .params("sort", mScreen)
        .params("form", "lists")
        .tag(this)
        .execute(new JsonCallback<LzyResponse<List<PublishListBean>>>() {
          @Override public void onSuccess(Response<LzyResponse<List<PublishListBean>>> response) {
            dismissLoading();
            initListData(response.body().retval);
          }

          @Override public void onFinish() {
            super.onFinish();
            dismissLoading();
          }
        });
  }

  /**
   * Fetches the filter groups and shortcut images for the same column; only success is handled, so
   * after a failure the filter lists stay null.
   */
  private void requestSortData() {
    OkGo.<LzyResponse<PublishUsedBean>>get("http://mall.example/api/screen/info.html?")
        .params("column_id", mCateId)
        .tag(this)
        .execute(new JsonCallback<LzyResponse<PublishUsedBean>>() {
          @Override public void onSuccess(Response<LzyResponse<PublishUsedBean>> response) {
            initSortData(response.body().retval);
          }
        });
  }

  /**
   * The column count is set on each item before the adapter receives the list.
   */
  private void initListData(List<PublishListBean> publishListBeans) {
    // Used items are shown in a two-column grid
    if (TextUtils.equals(showType, "used")) {
      for (PublishListBean listBean : publishListBeans) {
        listBean.setColumn_count(2);
      }
    }
    mListAdapter.setNewData(publishListBeans);
  }

  /**
   * A null body returns early and leaves the filter lists unset.
   */
  private void initSortData(PublishUsedBean listBean) {
    if (listBean == null) return;
    List<PublishUsedBean.DataBeanXX> data = listBean.getData();
    mSortDistanceData = new ArrayList<>();
    mSortPriceData = new ArrayList<>();
    mSortSmartData = new ArrayList<>();
    // The group name picks the target list, and names other than "distance", "price" and "sort"
    // are skipped. For example, a "price" group with two entries adds two Simplebeans of (text,
    // value) to mSortPriceData.
    for (PublishUsedBean.DataBeanXX group : data) {
      String name = group.getName();
      switch (name) {
        case "distance":
          List<PublishUsedBean.DataBeanXX.DataBeanX> distances = group.getData();
          for (PublishUsedBean.DataBeanXX.DataBeanX x : distances) {
            Simplebean simplebean = new Simplebean(x.getText(), x.getValue());
            mSortDistanceData.add(simplebean);
          }
          break;
        case "price":
          List<PublishUsedBean.DataBeanXX.DataBeanX> prices = group.getData();
          for (PublishUsedBean.DataBeanXX.DataBeanX x : prices) {
            Simplebean simplebean = new Simplebean(x.getText(), x.getValue());
            mSortPriceData.add(simplebean);
          }
          break;
        case "sort":
          List<PublishUsedBean.DataBeanXX.DataBeanX> sorts = group.getData();
          for (PublishUsedBean.DataBeanXX.DataBeanX x : sorts) {
            Simplebean simplebean = new Simplebean(x.getText(), x.getValue());
            mSortSmartData.add(simplebean);
          }
          break;
      }
    }

    // Each shortcut image becomes a category bean (text as name, value as id, image as icon) in a
    // four-column grid.
    mRvCate.setLayoutManager(new GridLayoutManager(this, 4));
    List<HomeBean.CategoryBean> cates = new ArrayList<>();
    List<PublishUsedBean.ImagesBean.DataBean> shortcuts = listBean.getImages().getData();
    for (PublishUsedBean.ImagesBean.DataBean x : shortcuts) {
      HomeBean.CategoryBean category = new HomeBean.CategoryBean();
      category.setCate_name(x.getText());
      category.setCate_id(x.getValue());
      category.setIcon(x.getImages());
      cates.add(category);
    }
    HomeCateAdapter adapter = new HomeCateAdapter(R.layout.item_house_keeping_cate, cates);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      HomeBean.CategoryBean item = adapter.getItem(position);
      // Changing the column keeps the other filter values, so the reload combines the new category
      // with earlier picks.
      mCateId = item.getCate_id();
      requestListData();
    });
    mRvCate.setAdapter(adapter);
  }

  /**
   * Each sort button records its type and opens the shared pop-up with that button's options,
   * always anchored below tv_smart.
   */
  @OnClick({ R.id.tv_all, R.id.tv_nearby, R.id.tv_price, R.id.tv_smart, R.id.iv_back })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.tv_all:
        mSortType = "all";
        showFilterPop(findViewById(R.id.tv_smart), mSortAllData);
        break;
      case R.id.tv_nearby:
        mSortType = "nearby";
        showFilterPop(findViewById(R.id.tv_smart), mSortDistanceData);
        break;
      case R.id.tv_price:
        mSortType = "price";
        showFilterPop(findViewById(R.id.tv_smart), mSortPriceData);
        break;
      case R.id.tv_smart:
        mSortType = "smart";
        showFilterPop(findViewById(R.id.tv_smart), mSortSmartData);
        break;
    }
  }

  /**
   * The pop-up and its listener are created once; the listener reads mSortType when an item is
   * picked, so one listener serves every button. For example, after tapping tv_price and picking
   * an item with value v, mPrice becomes v, the pop-up closes, loading is shown and the list
   * request sends price=v.
   */
  public void showFilterPop(View view, List<Simplebean> datas) {
    if (mPopWindow == null) {
      mPopWindow = new SingleFilterPopWindow(this);
      mPopWindow.setOnSortItemClickListener(item -> {
        switch (mSortType) {
          case "all":
            mBrand = item.getValue();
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
    // The options are replaced each time the pop-up opens, because the same window is shared by
    // all buttons.
    mPopWindow.setNewData(datas);
    mPopWindow.showAsDropDown(view);
  }
}
