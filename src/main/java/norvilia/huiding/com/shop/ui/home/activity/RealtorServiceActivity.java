/*
 * Shows a property service list page. It reads a HomeBean.CategoryBean from the Intent extra
 * "data", sends a GET with its cate_id and extra parameters, and sets up a horizontal category row
 * and a vertical list, both starting with no data. Tapping any category opens ShopVIPListActivity,
 * and tapping any list row opens RealtorDetailActivity. initData fills the banner, up to four
 * categories and the list from a HomeCateBean.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.model.SimpleResponse;
import norvilia.huiding.com.shop.ui.home.adapter.HotelCateAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.RealtorListAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

/**
 * 房产服务列表
 */

public class RealtorServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_content)
    TextView mTvTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    private HotelCateAdapter mCateAdapter;
    private HomeBean.CategoryBean mCateBean;
    private RealtorListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realtor;
    }

    @Override
    protected void initEventAndData() {
        // The search view shows hint text only; no text is set.
        mTvTitle.setHint("地区/面积/朝向/房龄");
        mImmersionBar.titleBar(toolbar).init();
        // If the "data" extra is missing, this is null and requestData throws a
        // NullPointerException when it reads cate_id.
        mCateBean = (HomeBean.CategoryBean) getIntent().getSerializableExtra("data");
        requestData();
        mCateAdapter = new HotelCateAdapter(R.layout.item_hotel_cate, null);
        mRvCate.setNestedScrollingEnabled(false);
        mRvCate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvCate.setAdapter(mCateAdapter);
        // The position is ignored, so every category opens the same screen.
        mCateAdapter.setOnItemClickListener((adapter, view, i) -> ActivityUtils.startActivity(ShopVIPListActivity.class));

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new RealtorListAdapter(null);
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener((adapter, view, i) -> {
            ActivityUtils.startActivity(RealtorDetailActivity.class);
        });

    }

    private void requestData() {

        // Sends cate_id plus whatever getParam returns, added as further parameters on the same
        // GET.
        GetRequest<LzyResponse<SimpleResponse>> request = OkGo.<LzyResponse<SimpleResponse>>get("http://backend.example/api/info/index.html?")
                .params("cate_id",mCateBean.getCate_id())
                .params(mCateBean.getParam());

        request.tag(this).execute(new JsonCallback<LzyResponse<SimpleResponse>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SimpleResponse>> response) {
            }
        });
    }

    /**
     * A null bean returns before any view is touched. The banner gets a single fixed image and
     * starts auto-play. The category loop copies entries while the index is below 4: a list of 6
     * keeps indices 0 to 3, and a list of 3 is copied whole.
     */
    private void initData(HomeCateBean bean) {
        List<String> banners = new ArrayList<>();
        if (bean == null) return;
        banners.add("https://img.alicdn.com/i2/754959902/TB2ZeGujr4npuFjSZFmXXXl4FXa_!!754959902.jpg");
        mBanner.setImages(banners).setImageLoader(new GlideImageLoader()).start();
        mBanner.startAutoPlay();


        List<HomeCateBean.CateListBean> cates = new ArrayList<>();
        for (int i = 0; i < bean.getCate_list().size(); i++) {
            if (i<4){
                cates.add(bean.getCate_list().get(i));
            }
        }

        mCateAdapter.setNewData(cates);
        mListAdapter.setNewData(bean.getAdvert_list());
    }

    /**
     * The iv_back click goes through onBackPressed rather than finish, so any back-press handling
     * still runs.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
