/*
 * Searches merchants by keyword and by four filter groups, and shows the matches in a list. Each
 * non-empty edit of the search box sends a list request built from the typed keyword, the current
 * category, distance, price and sort values, and the extra params passed in through the Intent.
 * The filter options are fetched once at start-up. Picking an option in the shared drop-down
 * window stores its value in the matching field and requests the list again. A sequence counter,
 * shared by the text listener and the request callback, lets only the newest list request fill the
 * screen.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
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
import norvilia.huiding.com.shop.utils.SoftInputUtils;
import norvilia.huiding.com.shop.widget.SingleFilterPopWindow;

/**
 * 同城服务搜索列表界面
 */

public class DomesticSearchActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.cl_sort)
    View mClSort;
    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * Starts empty and is replaced by the whole box text on each non-empty edit; sent as the
     * keywords param.
     */
    private String keyWord = "";
    /**
     * Filled only by initSortData; until the filter request succeeds these four lists stay null
     * and are passed to showFilterPop as they are.
     */
    private List<Simplebean> mSortDistanceData;
    private List<Simplebean> mSortPriceData;
    private List<Simplebean> mSortSmartData;
    private List<Simplebean> mSortAllData;
    private MultiShopListAdapter mListAdapter;
    /**
     * Starts as the Intent's cate_id extra and is overwritten when an option is picked from the
     * category group.
     */
    private String mCateId;
    /**
     * This field, mPrice and mScreen start null and are set only by filter picks; they are sent as
     * the distance, price and sort params.
     */
    private String mDistance;
    private String mPrice;
    private String mScreen;
    /**
     * Extra request params from the Intent's param extra, added to both the list and the filter
     * request.
     */
    private Map<String, String> mParam;
    private SingleFilterPopWindow mPopWindow;
    /**
     * Set by onClick before the shared popup opens, so the popup's listener knows which of the
     * four filter fields receives the picked value.
     */
    private String mSortType;
    /**
     * Each list request captures the incremented value, and clearing the box also increments it.
     * Example: requests 1 and 2 are in flight, so the counter is 2; when response 1 arrives, 1 !=
     * 2 and it is dropped.
     */
    private int mListRequestSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_domestic_search;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();
        // Both extras are read before any request is built, since both requests send them.
        mCateId = getIntent().getStringExtra("cate_id");
        mParam = (Map<String, String>) getIntent().getSerializableExtra("param");

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new MultiShopListAdapter(null, this);
        mRvList.setAdapter(mListAdapter);
        // A show_type of star_two opens the decoration detail screen, and any other value opens
        // the full-picture detail screen; both receive store_id and the item's param map.
        mListAdapter.setOnItemClickListener(position -> {
            MerchantListBean item = mListAdapter.getItem(position);
            if (item.getShow_type().equals("star_two")) {
                startActivity(new Intent(mActivity, DecorationDetailActivity.class)
                        .putExtra("store_id", item.getStore_id())
                        .putExtra("param", (Serializable) item.getParam()));
            } else {
                startActivity(new Intent(mActivity, DomeServiceDetailFullPictureActivity.class)
                        .putExtra("store_id", item.getStore_id())
                        .putExtra("param", (Serializable) item.getParam()));
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Requests only for non-empty text. An empty box instead clears the list and shows
                // a prompt.
                if (charSequence.length() > 0) {
                    keyWord = mEtContent.getText().toString();
                    requestListData();
                } else {
                    // The bump makes any response still pending for the old keyword fail the
                    // sequence check, so it cannot refill the cleared list.
                    mListRequestSeq++;
                    mListAdapter.setNewData(null);
                    ToastUtils.showShort("请输入搜索内容");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The filter options are requested once; the list itself loads only after typing.
        requestSortData();
    }

    private void requestListData() {
        String url = "http://shop.example/api/local/getLocalStore.html?";
        // Pre-increment, so this request's number equals the counter until a newer request or a
        // clear moves it on.
        final int seq = ++mListRequestSeq;
        // tag(this) groups the request under this activity so it can be cancelled by tag.
        OkGo.<LzyResponse<List<MerchantListBean>>>get(url)
                .params("cate_id", mCateId)
                .params("distance", mDistance)
                .params("price", mPrice)
                .params("sort", mScreen)
                .params("keywords", keyWord)
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MerchantListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MerchantListBean>>> response) {
                        // Dismissed before the staleness check, so the loading shown by a filter
                        // pick closes even when this response is dropped.
                        dismissLoading();
                        if (seq != mListRequestSeq) {
                            return;
                        }
                        // The filter bar becomes visible only once a list response is accepted.
                        mClSort.setVisibility(View.VISIBLE);
                        initListData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<MerchantListBean>>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    private void initListData(List<MerchantListBean> retval) {
        // Replaces the whole adapter contents rather than appending.
        mListAdapter.setNewData(retval);
    }


    private void requestSortData() {
        String url = "http://shop.example/api/screen/service.html?";
        OkGo.<LzyResponse<MerchantSortBean>>get(url)
                .params("cate_id", mCateId)
                .params(mParam)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MerchantSortBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MerchantSortBean>> response) {
                        // Only success is handled, so on failure the option lists stay null.
                        initSortData(response.body().retval);
                    }
                });
    }

    /**
     * Turns each of the four option groups into Simplebean(text, value) pairs; the category group
     * uses cate_name as text and cate_id as value. Each list is built new, so a repeated call
     * replaces rather than extends it.
     */
    private void initSortData(MerchantSortBean retval) {
        mSortDistanceData = new ArrayList<>();
        for (MerchantSortBean.DistanceBean distanceBean : retval.getDistance()) {
            Simplebean simplebean = new Simplebean(distanceBean.getText(), distanceBean.getValue());
            mSortDistanceData.add(simplebean);
        }
        mSortPriceData = new ArrayList<>();
        for (MerchantSortBean.PriceBean priceBean : retval.getPrice()) {
            Simplebean simplebean = new Simplebean(priceBean.getText(), priceBean.getValue());
            mSortPriceData.add(simplebean);
        }
        mSortSmartData = new ArrayList<>();
        for (MerchantSortBean.ScreenBean screenBean : retval.getScreen()) {
            Simplebean simplebean = new Simplebean(screenBean.getText(), screenBean.getValue());
            mSortSmartData.add(simplebean);
        }
        mSortAllData = new ArrayList<>();
        for (MerchantSortBean.CateListBean cateListBean : retval.getCate_list()) {
            Simplebean simplebean = new Simplebean(cateListBean.getCate_name(), cateListBean.getCate_id());
            mSortAllData.add(simplebean);
        }

    }

    /**
     * Each of these ids is bound to this method; the popup type is set here before the popup
     * opens.
     */
    @OnClick({R.id.tv_all, R.id.tv_nearby, R.id.tv_price, R.id.tv_smart, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                startActivity(new Intent(this, HomeServiceSearchListActivity.class));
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
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    public void showFilterPop(View v, List<Simplebean> sortData) {
        // The popup and its listener are created lazily on the first tap and reused afterwards,
        // with only the data swapped.
        if (mPopWindow == null) {
            mPopWindow = new SingleFilterPopWindow(this);
            mPopWindow.setOnSortItemClickListener(data -> {
                switch (mSortType) {
                    case "all":
                        mCateId = data.getValue();

                        break;
                    case "nearby":
                        mDistance = data.getValue();
                        break;
                    case "price":
                        mPrice = data.getValue();
                        break;
                    case "smart":
                        mScreen = data.getValue();
                        break;
                }
                // After storing the value, the popup closes, the keyboard hides, loading shows,
                // and the list is requested with the current keyword and all stored filters.
                mPopWindow.dismiss();
                SoftInputUtils.hideSoftInput(mContext, toolbar);
                showLoading();
                requestListData();
            });
        }
        // Loads the tapped group's options, then drops the popup below the tapped tab.
        mPopWindow.setNewData(sortData);
        mPopWindow.showAsDropDown(v);
    }


}
