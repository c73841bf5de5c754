/*
 * Shows a list of listings for the column whose id comes from the intent, with a row of filter
 * categories above it. On start it builds both lists, then requests the categories and the
 * unfiltered list at the same time, and both requests send the same column id. Tapping a category
 * opens a drop-down of that category's options. Picking an option reloads the list with a single
 * extra parameter whose key is the category name and whose value is the option's value. mSortKey
 * is set when the drop-down opens and read when an option is picked.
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

public class NewEnergyCateListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private FlowLayoutWindow mPopWindow;
    private ShopHotCarCateAdapter mCateAdapter;
    private HouseKeepingListAdapter mListAdapter;
    /**
     * Read from the "cate_id" extra and sent as column_id by both the category request and every
     * list request.
     */
    private String mCateId;
    // 当前弹窗所属分类的筛选键
    private String mSortKey;

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarDarkFont(true).init();

        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());

        mCateId = getIntent().getStringExtra("cate_id");
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default title text.
        if (TextUtils.isEmpty(title)) {
            title = "店铺列表";
        }
        mTvTitle.setText(title);

        // The adapters have to exist before either request starts, because both callbacks call
        // setNewData on them.
        initRecyclerView();
        requestSortData();
        requestListData();
    }

    private void initRecyclerView() {
        // Three columns apply only until categories arrive; initSortData then sets one column per
        // category.
        mRvCate.setLayoutManager(new GridLayoutManager(this, 3));
        mCateAdapter = new ShopHotCarCateAdapter(null);
        mRvCate.setAdapter(mCateAdapter);
        // The tapped category is marked selected, and its name becomes the filter key. For a
        // category named "Brand", a picked option with value "7" reloads with Brand=7.
        mCateAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCateAdapter.setSelectIndex(position);
            PublishHotCarBean bean = mCateAdapter.getItem(position);
            showPop(bean.getData(), mCateAdapter.getItem(position).getName());
        });


        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new HouseKeepingListAdapter(null, this);
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(position -> startDetailActivity(Objects.requireNonNull(mListAdapter.getItem(position))));
    }

    private void startDetailActivity(PublishListBean bean) {
        if (bean != null) {
            TurnActivitylUtils.startActivityByTyp(mContext, bean.getItem_type(), bean.getColumn_id(), bean.getItem_id());
        }
    }

    private void requestListData() {
        // With an empty map no filter parameter is added, so the list is loaded with only
        // column_id and form.
        requestListData(new HashMap<>(1));
    }

    private void requestListData(Map<String, String> map) {
        // Loading is hidden in both onSuccess and onFinish, so it also goes away when the request
        // fails.
        showLoading();
        OkGo.<LzyResponse<List<PublishListBean>>>get("http://api.shop.example/api/info/listing.html?")
                .params("column_id", mCateId)
                .params("form", "lists")
                .params(map)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishListBean>>> response) {
                        dismissLoading();
                        initListData(response.body().retval);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    private void requestSortData() {
        // This request shows no loading indicator and has no failure handling here, so on error
        // the category row just stays empty.
        OkGo.<LzyResponse<List<PublishHotCarBean>>>get("http://api.shop.example/api/screen/info.html?")
                .params("column_id", mCateId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<PublishHotCarBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishHotCarBean>>> response) {
                        initSortData(response.body().retval);
                    }
                });
    }

    private void initSortData(List<PublishHotCarBean> list) {
        // An empty or null result returns early, which leaves the grid and adapter as they were.
        if (list == null || list.size() == 0) {
            return;
        }
        // The span count equals the number of categories, so they all sit in one row; for example,
        // 4 categories give 4 columns.
        mRvCate.setLayoutManager(new GridLayoutManager(mContext, list.size()));
        mCateAdapter.setNewData(list);
    }

    private void initListData(List<PublishListBean> list) {
        mListAdapter.setNewData(list);
    }


    public void showPop(List<HotDataBean> list, String key) {
        mSortKey = key;
        // The drop-down and its listener are built on first use and reused after that, which is
        // why the listener reads mSortKey rather than capturing key.
        if (mPopWindow == null) {
            mPopWindow = new FlowLayoutWindow(this);
            mPopWindow.setOnSortItemClickListener(bean -> {
                mPopWindow.dismiss();
                showLoading();
                // A new single-entry map is built for each pick, so only the latest option is sent
                // and earlier filters are not combined.
                Map<String, String> map = new HashMap<>(1);
                map.put(mSortKey, bean.getValue());
                requestListData(map);
            });
        }
        // Replaces the options with the tapped category's list and anchors the drop-down under the
        // category row.
        mPopWindow.setNewData(list);
        mPopWindow.showAsDropDown(mRvCate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_energy_cate_list;
    }
}
