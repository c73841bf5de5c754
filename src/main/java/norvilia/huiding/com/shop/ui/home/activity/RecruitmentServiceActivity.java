/*
 * Shows a recruitment category screen with a banner, a four-column grid of sub-categories and a
 * list. Taps in the grid open ShopRecruitmentListActivity and taps in the list open
 * RecruitmentDetailActivity. The category arrives as the serializable data extra and drives the
 * index request. initData fills the banner and the list from a HomeCateBean.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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
import norvilia.huiding.com.shop.model.SimpleResponse;
import norvilia.huiding.com.shop.ui.home.adapter.DomesticServiceCateAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.RecruitmentListAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class RecruitmentServiceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private DomesticServiceCateAdapter mCateAdapter;
    private RecruitmentListAdapter mListAdapter;
    /**
     * Category whose cate_id and param map select what the index request returns; it comes from
     * the data extra and must be present, since requestData reads it at once.
     */
    private HomeBean.CategoryBean mCateBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitnment_service;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).init();
        mCateBean = (HomeBean.CategoryBean) getIntent().getSerializableExtra("data");
        requestData();
        mCateAdapter = new DomesticServiceCateAdapter(null);
        mRvCate.setNestedScrollingEnabled(false);
        // Sub-categories are laid out four per row.
        mRvCate.setLayoutManager(new GridLayoutManager(this, 4));
        mRvCate.setAdapter(mCateAdapter);
        mCateAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityUtils.startActivity(ShopRecruitmentListActivity.class);
        });

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new RecruitmentListAdapter(null);
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityUtils.startActivity(RecruitmentDetailActivity.class);
        });
    }

    /**
     * Requests the category index with cate_id plus every entry of the category's param map as
     * extra query parameters.
     */
    private void requestData() {
        OkGo.<LzyResponse<SimpleResponse>>get("http://shop.example/api/info/index.html?")
                .params("cate_id", mCateBean.getCate_id())
                .params(mCateBean.getParam())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SimpleResponse>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SimpleResponse>> response) {
                    }
                });
    }

    /**
     * Returns at once on a null response; otherwise starts the banner with a single fixed image
     * and auto-play.
     */
    private void initData(HomeCateBean resp) {
        List<String> path = new ArrayList<>();
        if (resp == null) return;
        path.add("https://img.alicdn.com/i2/754959902/TB2ZeGujr4npuFjSZFmXXXl4FXa_!!754959902.jpg");
        mBanner.setImages(path)
                .setImageLoader(new GlideImageLoader())
                .start();
        mBanner.startAutoPlay();

        List<HomeCateBean.CateListBean> list = new ArrayList<>();
        // Copies only indices 0 to 3 of cate_list: a list of six gives four entries, a list of two
        // gives two.
        for (int i = 0; i < resp.getCate_list().size(); i++) {
            if (i < 4) {
                list.add(resp.getCate_list().get(i));
            }
        }
        // The list shows the advert_list entries, replacing whatever the adapter held.
        mListAdapter.setNewData(resp.getAdvert_list());
    }
}
