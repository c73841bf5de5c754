/*
 * Shows a list of posts for one column id taken from the launching intent, with a four-column grid
 * of filter categories above it. At start the category request and the list request are fired one
 * after the other without waiting for each other. Tapping a category stores a filter value in
 * mParam and reloads the list. The fourth cell is the exception: it opens a grouped drop-down, and
 * the child picked there supplies the value instead. mParam keeps every filter chosen so far and
 * goes with each list request. Tapping a row opens a detail screen chosen by the item's type and
 * ids.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.HouseKeepingListAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.ShopPostCateAdapter;
import norvilia.huiding.com.shop.ui.home.model.HotDataBean;
import norvilia.huiding.com.shop.ui.home.model.JobPostChildBean;
import norvilia.huiding.com.shop.ui.home.model.JobPostGroupBean;
import norvilia.huiding.com.shop.ui.home.model.PublishInfoSortBean;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.ui.home.model.SubBean;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;
import norvilia.huiding.com.shop.widget.JobPostPopWindow;

public class ShopPostListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private HouseKeepingListAdapter mListAdapter;
    private ShopPostCateAdapter mCateAdapter;
    /**
     * The cate_id extra, sent as column_id in both the category request and the list request.
     */
    private String mCateId;
    /**
     * Maps a filter name to its chosen value. Choosing the same category again overwrites the
     * earlier value, so filters build up and are never removed.
     */
    HashMap<String, String> mParam = new HashMap<>(1);
    /**
     * Created on the first tap of the drop-down category and reused on every later tap.
     */
    private JobPostPopWindow postPopWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_post_list;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        mCateId = getIntent().getStringExtra("cate_id");
        String title = getIntent().getStringExtra("title");
        // Falls back to a fixed title when the extra is missing or empty.
        title = TextUtils.isEmpty(title) ? "店铺列表" : title;
        mTvTitle.setText(title);
        initRecyclerView();
        requestSortData();
        requestListData();
    }

    private void initRecyclerView() {
        mRvCate.setLayoutManager(new GridLayoutManager(this, 4));
        mCateAdapter = new ShopPostCateAdapter(null);
        mRvCate.setAdapter(mCateAdapter);
        mCateAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCateAdapter.setSelectIndex(position);
            PublishInfoSortBean sortBean = mCateAdapter.getItem(position);
            // Position 3, the fourth grid cell, opens the drop-down with this category's data
            // instead of applying a value directly.
            if (position == 3) {
                showPostPop(sortBean.getData(), sortBean.getName());
            } else {
                List<PublishInfoSortBean.ValueBean> value = sortBean.getValue();
                // Only the first value is used. When the list is empty, nothing is added, but the
                // list still reloads with the filters already in mParam.
                if (value.size() > 0) {
                    mParam.put(sortBean.getName(), value.get(0).getValue());
                }
                requestListData();
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new HouseKeepingListAdapter(null, this);
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(position -> {
            // requireNonNull throws if the adapter has no item at this position, so the null check
            // in startDetailActivity never sees null from here.
            startDetailActivity(Objects.requireNonNull(mListAdapter.getItem(position)));
        });
    }

    private void startDetailActivity(PublishListBean item) {
        if (item != null) {
            TurnActivitylUtils.startActivityByTyp(mContext, item.getItem_type(), item.getColumn_id(), item.getItem_id());
        }
    }

    private void requestListData() {
        // The loading indicator appears on every reload and is dismissed in both onSuccess and
        // onError.
        showLoading();
        // Sends column_id, form=lists and then every entry of mParam as query parameters. A filter
        // named like an earlier key replaces that key's value.
        GetRequest<LzyResponse<List<PublishListBean>>> request = OkGo.<LzyResponse<List<PublishListBean>>>get("http://api.shop.example/api/info/listing.html?")
                .params("column_id", mCateId).params("form", "lists").params(mParam);
        // Tagging with the activity groups the request under this instance in OkGo.
        request.tag(this).execute(new JsonCallback<LzyResponse<List<PublishListBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<PublishListBean>>> response) {
                dismissLoading();
                // setNewData replaces the whole list rather than appending, so each reload shows
                // only the latest result.
                initListData(response.body().retval);
            }

            @Override
            public void onError(Response<LzyResponse<List<PublishListBean>>> response) {
                super.onError(response);
                dismissLoading();
            }
        });

    }


    private void requestSortData() {
        GetRequest<LzyResponse<List<PublishInfoSortBean>>> request = OkGo.<LzyResponse<List<PublishInfoSortBean>>>get("http://api.shop.example/api/screen/info.html?")
                .params("column_id", mCateId);
        request.tag(this).execute(new JsonCallback<LzyResponse<List<PublishInfoSortBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<PublishInfoSortBean>>> response) {
                // No onError override here, so on failure the grid keeps whatever it held before;
                // at start that is the null data it was created with.
                initSortData(response.body().retval);
            }
        });
    }

    private void initSortData(List<PublishInfoSortBean> posts) {
        mCateAdapter.setNewData(posts);
    }

    private void initListData(List<PublishListBean> lists) {
        mListAdapter.setNewData(lists);
    }

    private void showPostPop(List<HotDataBean> data, String key) {
        // The window and its listener are built once, from the data and key of the first call.
        // Later calls only show the same window again.
        if (postPopWindow == null) {
            postPopWindow = new JobPostPopWindow(this, getData(data));
            postPopWindow.setOnChildClickListener((cate_id, name) -> {
                postPopWindow.dismiss();
                // Stores the child's name, not its cate_id, under the category key, then reloads
                // with all current filters.
                mParam.put(key, name);
                requestListData();
            });
        }
        postPopWindow.showAsDropDown(mRvCate);

    }

    /**
     * Maps each HotDataBean to a group (text becomes the name, value becomes the id) and each of
     * its sub entries to a child in the same way, keeping input order. For example, one item with
     * two subs gives one group holding two children.
     */
    private ArrayList<MultiItemEntity> getData(List<HotDataBean> datas) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (HotDataBean data : datas) {
            JobPostGroupBean groupBean = new JobPostGroupBean();
            groupBean.setName(data.getText());
            groupBean.setId(data.getValue());
            List<SubBean> subs = data.getSub();
            for (SubBean sub : subs) {
                JobPostChildBean subBean = new JobPostChildBean();
                subBean.setId(sub.getValue());
                subBean.setName(sub.getText());
                groupBean.addSubItem(subBean);
            }
            res.add(groupBean);
        }
        return res;
    }

}
