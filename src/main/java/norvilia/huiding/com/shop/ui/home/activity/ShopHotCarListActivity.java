/*
 * Shows a filterable listing for the column id passed in the "cate_id" extra, with a row of filter
 * tabs above a result list. On start it sends two independent GET requests: one for filter groups,
 * which fill the tab row, and one for the unfiltered list. A tab opens either a single-choice
 * FlowLayoutWindow or, at index 3, a MultiFlowLayoutWindow. Both resend the list request with
 * extra query parameters, and the response replaces the shown list. Tapping a result passes its
 * item type, column id and item id to TurnActivitylUtils to open a detail screen.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.HouseKeepingListAdapter;
import norvilia.huiding.com.shop.ui.home.model.HotDataBean;
import norvilia.huiding.com.shop.ui.home.model.PublishHotCarBean;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.ui.my.adapter.ShopHotCarCateAdapter;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;
import norvilia.huiding.com.shop.widget.FlowLayoutWindow;
import norvilia.huiding.com.shop.widget.MultiFlowLayoutWindow;

/**
 * 热销车辆：列表页
 */

public class ShopHotCarListActivity extends BaseActivity {
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Read from the intent and sent as column_id on both requests; it is null if the extra is
     * absent.
     */
    private String mCateId;

    private ShopHotCarCateAdapter mCateAdapter;
    private HouseKeepingListAdapter mListAdapter;
    private FlowLayoutWindow mPopWindow;
    private MultiFlowLayoutWindow mMultiFlowLayoutWindow;
    /**
     * The full filter group list is kept so the multi-filter popup can offer groups beyond the
     * three shown as tabs.
     */
    private List<PublishHotCarBean> mPublishSortData;
    //当前弹窗对应的筛选字段
    private String mPopKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_hot_car_list;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(view -> ShopHotCarListActivity.this.onBackPressed());
        mCateId = getIntent().getStringExtra("cate_id");
        String title = getIntent().getStringExtra("title");
        // Falls back to a default title when the extra is missing or empty.
        if (TextUtils.isEmpty(title)) {
            title = "店铺列表";
        }
        mTvTitle.setText(title);
        initRecyclerView();
        // The two requests run concurrently and may finish in either order; each one fills only
        // its own adapter.
        requestSortData();
        requestListData();
    }

    private void initRecyclerView() {
        // Starts with four columns; initSortData replaces the layout manager once the group count
        // is known.
        mRvCate.setLayoutManager(new GridLayoutManager(this, 4));
        mCateAdapter = new ShopHotCarCateAdapter(null);
        mRvCate.setAdapter(mCateAdapter);
        mCateAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCateAdapter.setSelectIndex(position);
            // Index 3 exists only when initSortData appended the "筛选" tab, which happens with four
            // or more groups; fewer groups yield at most indices 0 to 2.
            if (position == 3) {
                showMultiPop();
            } else {
                // Passes the tapped group's options together with its name, and the name becomes
                // the query key for the chosen value.
                showPop(mCateAdapter.getItem(position).getData(), mCateAdapter.getItem(position).getName());
            }

        });

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new HouseKeepingListAdapter(null, this);
        mRvList.setAdapter(mListAdapter);
        // requireNonNull throws NullPointerException if the adapter returns no item for that
        // position.
        mListAdapter.setOnItemClickListener(position ->
                startDetailActivity(Objects.requireNonNull(mListAdapter.getItem(position))));
    }

    private void startDetailActivity(PublishListBean data) {
        if (data != null) {
            //启动对应的详情页
            TurnActivitylUtils.startActivityByTyp(mContext, data.getItem_type(), data.getColumn_id(), data.getItem_id());
        }
    }

    private void requestListData() {
        // The map is empty, so the request carries only column_id and form.
        Map<String, String> params = new HashMap<>(1);
        requestListData(params);
    }

    /**
     * Extra params are added after the fixed ones, and a successful response replaces the whole
     * list. The request is tagged with this activity so OkGo can group it by tag.
     */
    private void requestListData(Map<String, String> params) {
        showLoading();
        OkGo.<LzyResponse<List<PublishListBean>>>get("http://api.shop.example/api/info/listing.html?")
                .params("column_id", mCateId)
                .params("form", "lists")
                .params(params)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishListBean>>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishListBean>>> response) {
                        dismissLoading();
                        List<PublishListBean> list = response.body().retval;
                        initListData(list);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after either success or failure, so the loading indicator
                        // is hidden even when the request fails.
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }


    private void requestSortData() {
        OkGo.<LzyResponse<List<PublishHotCarBean>>>get("http://api.shop.example/api/screen/info.html?")
                .params("column_id", mCateId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishHotCarBean>>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishHotCarBean>>> response) {
                        List<PublishHotCarBean> list = response.body().retval;
                        initSortData(list);
                    }
                });
    }

    private void initSortData(List<PublishHotCarBean> list) {
        // A null or empty result leaves the tabs and mPublishSortData unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        mPublishSortData = list;
        // Example: with six groups the grid gets four columns, showing groups 0 to 2 plus "筛选",
        // and groups 3 to 5 appear only in the multi popup. With two groups the grid gets two
        // columns and shows both.
        if (list.size() >= 4) {
            mRvCate.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Copies the subList view, so appending the extra tab does not write into the received
            // list.
            List<PublishHotCarBean> showList = new ArrayList<>(list.subList(0, 3));
            // Only the alias is set on this extra tab bean.
            PublishHotCarBean sxBean = new PublishHotCarBean();
            sxBean.setAlias("筛选");
            showList.add(sxBean);
            mCateAdapter.setNewData(showList);
        } else {
            mRvCate.setLayoutManager(new GridLayoutManager(mContext, list.size()));
            mCateAdapter.setNewData(list);
        }
    }

    private void initListData(List<PublishListBean> list) {
        mListAdapter.setNewData(list);
    }

    public void showPop(List<HotDataBean> list, String name) {
        // Stored in a field because the popup's listener is created once and reads mPopKey at
        // click time, so it always uses the tab opened most recently.
        mPopKey = name;
        if (mPopWindow == null) {
            mPopWindow = new FlowLayoutWindow(this);
            mPopWindow.setOnSortItemClickListener(bean -> {
                mPopWindow.dismiss();
                showLoading();
                Map<String, String> params = new HashMap<>(1);
                // The request carries only this one filter, so any earlier choice is replaced
                // rather than combined.
                params.put(mPopKey, bean.getValue());
                requestListData(params);
            });

        }

        // The single window instance is reused, and only its data is swapped on each opening.
        mPopWindow.setNewData(list);
        mPopWindow.showAsDropDown(mRvCate);
    }


    /**
     * setPublishSortData runs only when the window is first built, so it receives mPublishSortData
     * as it was then; if the sort data has not arrived yet, later loads do not reach the window.
     */
    private void showMultiPop() {
        if (mMultiFlowLayoutWindow == null) {
            mMultiFlowLayoutWindow = new MultiFlowLayoutWindow(mContext);
            // The window's selected parameters go straight to requestListData as extra query
            // params.
            mMultiFlowLayoutWindow.setOnItemSelectListener(this::requestListData);
            mMultiFlowLayoutWindow.setPublishSortData(mPublishSortData);
        }
        mMultiFlowLayoutWindow.showAsDropDown(mRvCate);
    }

}
