/*
 * Builds the hotel screen: it requests the index data and, when that arrives, fills two banners
 * and a horizontal category row. The service list below starts with no data. Tapping a category
 * opens ShopListActivity and tapping a list row opens DomeServiceDetailFullPictureActivity,
 * neither with extras. The click handler is bound to five views, but only iv_back acts.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.DomesticServiceListAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.HotelCateAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class HotelActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.top_banner)
    Banner mTopBanner;
    @BindView(R.id.bottom_banner)
    Banner mBottomBanner;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private HotelCateAdapter mCateAdapter;
    private DomesticServiceListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();

        // initData uses mCateAdapter, which is created just below, so the adapter must exist
        // before this response is handled.
        requestData();

        //分类列表
        mCateAdapter = new HotelCateAdapter(R.layout.item_hotel_cate, null);
        // Nested scrolling is turned off so the row does not scroll apart from its parent; the
        // same is done for mRvList.
        mRvCate.setNestedScrollingEnabled(false);
        mRvCate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRvCate.setAdapter(mCateAdapter);
        // The tapped position is ignored; every category opens the same screen.
        mCateAdapter.setOnItemClickListener((adapter, view, position) -> ActivityUtils.startActivity(ShopListActivity.class));
        //商品列表
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new DomesticServiceListAdapter(null);
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener((adapter, view, position) -> ActivityUtils.startActivity(DomeServiceDetailFullPictureActivity.class));

    }


    private void requestData() {
        OkGo.<LzyResponse<HomeCateBean>>get("http://api.example/api/index/index.html?")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeCateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeCateBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    private void initData(HomeCateBean bean) {
        List<String> banner = new ArrayList<>();
        // A null payload returns before the banners or the category row are touched.
        if (bean == null) {
            return;
        }
        // Both banners receive the same one-image list, a fixed address rather than images from
        // the response.
        banner.add("https://img.alicdn.com/i2/754959902/TB2ZeGujr4npuFjSZFmXXXl4FXa_!!754959902.jpg");
        mTopBanner.setImages(banner).setImageLoader(new GlideImageLoader()).start();
        mBottomBanner.setImages(banner).setImageLoader(new GlideImageLoader()).start();
        // Only cate_list is taken from the response; mListAdapter keeps its empty data.
        mCateAdapter.setNewData(bean.getCate_list());
    }

    @OnClick({R.id.tv_all, R.id.tv_nearby, R.id.tv_sort, R.id.tv_filter, R.id.iv_back})
    public void onClick(View view) {
        // tv_all, tv_nearby, tv_sort and tv_filter reach the default branch and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                // onBackPressed runs the activity's normal back handling.
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
