/*
 * Shows one category's screen: it reads the category id, title, a banner flag and an optional
 * child id from the launching intent, then fetches that category's banner images and
 * subcategories. When that response arrives, initCateData fills the banner and the subcategory
 * list, picks a subcategory and requests its goods; the goods response reaches initGoodData.
 * Tapping a subcategory highlights it and reloads the goods, and tapping a goods row opens
 * GoodsDetailActivity. The banner's autoplay is started and stopped with the activity's onStart
 * and onStop.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.GoodsListAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.ListCateAdapter;
import norvilia.huiding.com.shop.ui.home.model.GoodsListBean;
import norvilia.huiding.com.shop.ui.home.model.HomeGoodsCate;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class HomeGoodsListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * mCateId is sent as the category request's cate_id, and mCateName becomes the screen title.
     */
    private String mCateId;
    private String mCateName;
    private Intent mIntent;
    private GoodsListAdapter mListAdapter;
    private ListCateAdapter mCateAdapter;
    /**
     * Set from the intent's "banner" extra. Only when it is true is mCateChildId read, and it then
     * names the subcategory to preselect; otherwise mCateChildId stays null and the first
     * subcategory is used.
     */
    private boolean mIsBanner;
    private String mCateChildId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_goods_list;
    }


    @Override
    protected void initEventAndData() {
        mIntent = getIntent();
        mCateId = mIntent.getStringExtra("cate_id");
        mCateName = mIntent.getStringExtra("cate_name");
        mIsBanner = mIntent.getBooleanExtra("banner", false);
        if (mIsBanner) {
            mCateChildId = mIntent.getStringExtra("cate_child_id");
        }
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(mCateName);
        // The request is sent before the adapters below are built, yet initCateData uses both
        // adapters, so they must exist by the time the response is handled.
        requestCateData();

        //分类列表
        mRvCate.setLayoutManager(new LinearLayoutManager(mContext));
        mCateAdapter = new ListCateAdapter(R.layout.item_good_cate, null);
        mCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves at once, while the goods list changes only when the response
                // for the new cate_id arrives.
                mCateAdapter.setSelectedPosition(position);
                requestData(mCateAdapter.getItem(position).getCate_id());
            }
        });

        //商品列表
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter = new GoodsListAdapter(R.layout.item_goods, null);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the tapped item's service id under the extra key "id".
                startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", mListAdapter.getItem(position).getService_id()));
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    //分类列表
    private void requestCateData() {
        OkGo.<LzyResponse<HomeGoodsCate>>get("http://api.example/api/category/index.html?")
                .params("cate_id", mCateId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeGoodsCate>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeGoodsCate>> response) {
                        initCateData(response.body().retval);
                    }
                });
    }

    //商品列表
    private void requestData(int cateId) {
        OkGo.<LzyResponse<List<GoodsListBean>>>get("http://api.example/api/service/index.html?")
                .params("cate_id", cateId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<GoodsListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<GoodsListBean>>> response) {
                        initGoodData(response.body().retval);
                    }
                });
    }

    private void initGoodData(List<GoodsListBean> list) {
        // The data is replaced and the adapter is reattached on every goods response, so mRvList
        // has no adapter until the first one arrives.
        mListAdapter.setNewData(list);
        mRvList.setAdapter(mListAdapter);
    }

    private void initCateData(HomeGoodsCate cate) {
        List<String> banner = new ArrayList<>();
        // Each banner path is prefixed with the API host to make a full URL; for example, a path
        // "a.jpg" becomes the host followed by "a.jpg". An empty banner list gives the Banner no
        // images.
        for (int i = 0; i < cate.getBanner().size(); i++) {
            banner.add("http://api.example/" + cate.getBanner().get(i).getImages());
        }
        mBanner.setImages(banner).setImageLoader(new GlideImageLoader()).start();
        mBanner.startAutoPlay();

        mCateAdapter.setNewData(cate.getCategory());
        mRvCate.setAdapter(mCateAdapter);
        // With no subcategories, no goods request is sent and the goods list never gets an
        // adapter.
        if (cate.getCategory().size() > 0) {
            // A banner launch must carry a numeric cate_child_id, since Integer.valueOf throws
            // NumberFormatException on null or non-digits. For example, with subcategory ids 5, 8
            // and 12 and cate_child_id "8", position 1 is highlighted and goods for 8 are
            // requested.
            if (mIsBanner) {
                for (int i = 0; i < cate.getCategory().size(); i++) {
                    if (cate.getCategory().get(i).getCate_id() == Integer.valueOf(mCateChildId)) {
                        mCateAdapter.setSelectedPosition(i);
                    }
                }
                // Goods are requested for the child id even when no subcategory matched, in which
                // case no row is highlighted.
                requestData(Integer.valueOf(mCateChildId));
            } else
                requestData(cate.getCategory().get(0).getCate_id());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay resumes whenever the activity becomes visible and stops in onStop; initCateData
        // also starts it once the images are set.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }
}
