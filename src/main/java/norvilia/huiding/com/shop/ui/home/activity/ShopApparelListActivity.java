/*
 * Lists the goods of one category and lets the user re-sort them with four filter tabs. Each
 * request sends cate_id, the current sort value and an empty keywords string, shows the loading
 * indicator, and replaces the whole list with the response, with no paging. A tab tap sets the
 * sort value, resets all four tabs to the neutral color, which also fires the request, and then
 * highlights the tapped tab. Tapping an item opens the mall detail screen for that item's
 * goods_id.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;
import norvilia.huiding.com.shop.utils.Urls;

/**
 * 商城商品列表: the goods of one category ("cate_id" extra, "title" extra for the title bar).
 */
public class ShopApparelListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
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

    private String mCateId;
    /**
     * Sort parameter sent on every list request; one of default, sale, price or news, set by the
     * tab taps.
     */
    private String mFilterType = "default";
    private ApparelListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_apparel_list;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();
        mCateId = getIntent().getStringExtra("cate_id");
        mTvTitle.setText(getIntent().getStringExtra("title"));

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first response fills it.
        mListAdapter = new ApparelListAdapter(null);
        mRvList.setAdapter(mListAdapter);
        // requireNonNull turns a missing item at the tapped position into an immediate
        // NullPointerException instead of passing null on.
        mListAdapter.setOnItemClickListener((adapter, view, position) ->
                TurnActivitylUtils.startMallDetailActivity(mContext, Objects.requireNonNull(mListAdapter.getItem(position)).getGoods_id()));

        requestListData();
    }

    private void requestListData() {
        // The loading indicator is dismissed in both onSuccess and onError, so it closes after a
        // success or a failure.
        showLoading();
        OkGo.<LzyResponse<List<MallListBean>>>get(Urls.MALL_LOAD_GOODS)
                .params("cate_id", mCateId)
                .params("sort", mFilterType)
                .params("keywords", "")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MallListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MallListBean>>> response) {
                        dismissLoading();
                        mListAdapter.setNewData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<MallListBean>>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_sale, R.id.tv_price, R.id.tv_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_all:
                // Each tab sets its sort value before setFilterTvColor, because that method sends
                // the request with the current mFilterType; the tapped tab is colored afterwards
                // so the reset does not overwrite it. Tapping the tab that is already selected
                // sends the same request again.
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
        }
    }

    private void setFilterTvColor() {
        // Besides greying all four tabs this reloads the list, so any caller must set mFilterType
        // first.
        mTvAll.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
        mTvSale.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
        mTvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
        mTvNew.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
        requestListData();
    }
}
