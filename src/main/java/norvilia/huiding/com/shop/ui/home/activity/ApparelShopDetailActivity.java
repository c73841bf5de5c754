/*
 * Shows one store: a header with its name, phone, address, banner image and collect state, and a
 * list of its goods that can be re-sorted. On setup, the store id from the launching intent drives
 * two independent GET requests, one for the header and one for the goods list. The sort radio
 * group changes mType and reissues only the list request. The collect label reflects the isCollect
 * flag, which flips only when an add or delete request succeeds, and tapping a good opens
 * ApparelServiceDetailActivity with its goods id.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.ApparelListAdapter;
import norvilia.huiding.com.shop.ui.home.model.MallListBean;
import norvilia.huiding.com.shop.ui.home.model.MallShopBean;

public class ApparelShopDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_collection_count)
    TextView mTvCollectCount;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rg_sort)
    RadioGroup mRgSort;

    private ApparelListAdapter mListAdapter;
    private String mStoreId;
    /**
     * Sort key sent as the order parameter. It stays null until a radio button is checked, so the
     * first list request goes out without a chosen order.
     */
    private String mType;
    /**
     * Mirrors the server's collect state. It is false until the header response says otherwise,
     * and collectGoods() reads it to choose between add and delete.
     */
    private boolean isCollect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apparel_shop_detail;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(mActivity, toolbar);
        mStoreId = getIntent().getStringExtra("store_id");
        // Every check change reloads the list. An unknown id falls to default, keeps the previous
        // mType and still refetches. For example, checking rb_price sends order=price, and rb_all
        // sends an empty order.
        mRgSort.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_new:
                    mType = "news";
                    break;
                case R.id.rb_all:
                    mType = "";
                    break;
                case R.id.rb_price:
                    mType = "price";
                    break;
                case R.id.rb_sale:
                    mType = "sale";
                    break;
                default:
                    break;
            }
            requestListData();
        });

        // initListData uses mListAdapter, so the adapter created further down in this method must
        // exist before any list response is handled.
        requestData();
        requestListData();

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new ApparelListAdapter(null);
        mRvList.setAdapter(mListAdapter);
        // requireNonNull makes a tap on a position with no item throw, instead of starting the
        // detail screen with a null goods id.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mActivity, ApparelServiceDetailActivity.class)
                .putExtra("goods_id", Objects.requireNonNull(mListAdapter.getItem(position)).getGoods_id()))
        );
    }

    /**
     * Loads the header. The loading indicator is dismissed on both the success path and the error
     * path, so it does not stay on screen after a failed request.
     */
    private void requestData() {
        showLoading();
        OkGo.<LzyResponse<MallShopBean>>get("http://mall.example/api/store/index.html?")
                .tag(this)
                .params("store_id", mStoreId)
                .execute(new JsonCallback<LzyResponse<MallShopBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<MallShopBean>> response) {
                        dismissLoading();
                        initData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<MallShopBean>> response) {
                        // super.onError runs first, so the base callback's error handling happens
                        // before the indicator is hidden.
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    private void initData(MallShopBean retval) {
        // A null retval leaves the header views as they were, including the collect label.
        if (retval == null) return;
        mTvTitle.setText(retval.getStore_name());
        mTvPhone.setText(retval.getMobile());
        mTvLocation.setText(retval.getAddress());
        mTvCollectCount.setText("收藏数: 0 ");
        // Only an is_collect value of 1 counts as collected; 0 or any other value shows the plain
        // collect label.
        isCollect = retval.getIs_collect() == 1;
        // The banner field is a path, which is appended to the site's base address before Glide
        // loads it into mIvImg.
        Glide.with(this).load("http://mall.example/" + retval.getBanner()).into(mIvImg);
        setCollectRes();
    }

    private void requestListData() {
        OkGo.<LzyResponse<List<MallListBean>>>get("http://mall.example/api/store/goods.html?")
                .tag(this)
                .params("store_id", mStoreId)
                .params("order", mType)
                .execute(new JsonCallback<LzyResponse<List<MallListBean>>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<MallListBean>>> response) {
                        initListData(response.body().retval);
                    }
                });
    }

    private void initListData(List<MallListBean> retval) {
        // Replaces the adapter's whole list with the response, so each sort change shows a fresh
        // list instead of appending to the old one.
        mListAdapter.setNewData(retval);
    }

    /**
     * Chooses delete when the store is collected and add otherwise. isCollect changes only in the
     * success callbacks, so a failed request leaves both the flag and the label unchanged.
     */
    private void collectGoods() {
        if (isCollect) {
            deleCollectRequest();
        } else {
            collectRequest();
        }
    }

    /**
     * Both collect requests identify the store by type mall_store plus the store id. The response
     * body is not read; only a successful response flips the flag.
     */
    private void collectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://mall.example/api/collect/add.html?")
                .tag(this)
                .params("type", "mall_store")
                .params("store_id", mStoreId)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = true;
                        setCollectRes();
                    }
                });
    }

    private void deleCollectRequest() {
        OkGo.<LzyResponse<Boolean>>post("http://mall.example/api/collect/delete.html?")
                .tag(this)
                .params("type", "mall_store")
                .params("store_id", mStoreId)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        isCollect = false;
                        setCollectRes();
                    }
                });
    }

    /**
     * The label text depends only on isCollect. It is called after the header loads and after each
     * successful toggle.
     */
    private void setCollectRes() {
        if (isCollect) {
            mTvCollect.setText("已收藏");
        } else {
            mTvCollect.setText("收藏");
        }
    }

    /**
     * Only iv_back and tv_collect reach this method, through listeners the view binding installs.
     */
    @OnClick({R.id.iv_back, R.id.tv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_collect:
                collectGoods();
                break;
            default:
                break;
        }
    }

}
