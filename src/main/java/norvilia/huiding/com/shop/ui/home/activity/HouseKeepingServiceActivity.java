/*
 * Shows a service category screen. One request loads a top banner and a category grid, another
 * loads a listing, and an optional bottom banner comes from the first response. initEventAndData
 * reads cate_id, a parameter map and show_type from the Intent, fires both requests and builds the
 * adapters. show_type picks grid column counts, marks list items for a two-column layout and is
 * passed on to search and publishing. Category taps route by each item's own show_type to a list
 * screen, and list taps go through TurnActivitylUtils. The activity registers with EventBus at
 * setup, unregisters in onDestroy, and reloads the listing on each RefreshPublishData event.
 */
package norvilia.huiding.com.shop.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.event.RefreshPublishData;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.adapter.HouseKeepingListAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.PublishServiceCateAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.ui.home.model.PublishServiceBean;
import norvilia.huiding.com.shop.ui.news.model.ToPublish;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;

/**
 * 便民服务
 */

public class HouseKeepingServiceActivity extends BaseActivity {

    @BindView(R.id.top_banner)
    Banner mTopBanner;
    @BindView(R.id.bottom_banner)
    Banner mBottomBanner;
    @BindView(R.id.tv_content)
    TextView mTvSearch;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.v_line)
    View mViewLine;
    @BindView(R.id.ll_recommend)
    View mViewRecommend;

    @BindView(R.id.toolbar)
    View toolbar;

    private PublishServiceCateAdapter mCateAdapter;
    private HouseKeepingListAdapter mListAdapter;

    private String mCateId;
    private String mShowType;
    /**
     * Extra query parameters, read from a Serializable extra, that are added unchanged to the
     * index request.
     */
    private Map<String, String> mParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_keeping_service;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initEventAndData, so the bus no longer delivers events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        mImmersionBar.titleBar(toolbar).init();

        mCateId= getIntent().getStringExtra("cate_id");
        mParam = (Map<String, String>) getIntent().getSerializableExtra("param");
        mShowType=getIntent().getStringExtra("show_type");

        // The callbacks of both requests use mCateAdapter and mListAdapter, which are created
        // further down in this method. So the responses must arrive after this method returns.
        requestData();
        requestListData();

        // The bottom banner starts hidden. initData shows it only when the response has an
        // activity entry.
        mBottomBanner.setVisibility(View.GONE);
        mViewRecommend.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);

        mCateAdapter = new PublishServiceCateAdapter(null);
        mRvCate.setNestedScrollingEnabled(false);
        mRvCate.setLayoutManager(new GridLayoutManager(this, 4));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        Log.e("type",String.valueOf(mShowType));
        // String.valueOf turns a missing show_type into "null", so the switch takes the default
        // branch instead of failing on null.
        switch (String.valueOf(mShowType)) {

            // "used" shows the listing in two columns, while the category grid keeps four columns.
            case  "used":
                mRvList.setLayoutManager(new GridLayoutManager(mContext,2));
                break;

            // "house" widens the category grid to five columns. The listing stays a single
            // vertical column.
            case "house":
                mRvCate.setLayoutManager(new GridLayoutManager(this, 5));
                break;

            default:
                mRvCate.setLayoutManager(new GridLayoutManager(this, 4));
                break;
        }
        mRvCate.setAdapter(mCateAdapter);
        mCateAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Routing uses the tapped category's own show_type. "car_service", "house" and unknown
            // types open the same screen as "car", and only "used" forwards its show_type to the
            // next screen.
            switch (mCateAdapter.getItem(position).getShow_type()){
                case "post":
                    startActivity(new Intent(mActivity,ShopPostListActivity.class)
                    .putExtra("cate_id",mCateAdapter.getItem(position).getCate_id())
                    .putExtra("title",mCateAdapter.getItem(position).getCate_name()));
                    break;
                case "car":
                    startActivity(new Intent(mActivity, ShopHotCarListActivity.class)
                            .putExtra("cate_id",mCateAdapter.getItem(position).getCate_id())
                            .putExtra("title",mCateAdapter.getItem(position).getCate_name()));
                    break;
                case "energy":
                    startActivity(new Intent(mActivity, NewEnergyCateListActivity.class)
                            .putExtra("cate_id",mCateAdapter.getItem(position).getCate_id())
                            .putExtra("title",mCateAdapter.getItem(position).getCate_name()));
                    break;
                case "used":
                    startActivity(new Intent(mActivity, ShopHouseKeepingActivity.class)
                            .putExtra("cate_id",mCateAdapter.getItem(position).getCate_id())
                            .putExtra("title",mCateAdapter.getItem(position).getCate_name())
                            .putExtra("show_type",mCateAdapter.getItem(position).getShow_type()));
                    break;

                case "car_service":
                case "house":
                default:
                    startActivity(new Intent(mActivity, ShopHotCarListActivity.class)
                            .putExtra("cate_id",mCateAdapter.getItem(position).getCate_id())
                            .putExtra("title",mCateAdapter.getItem(position).getCate_name()));
                    break;


            }

        });

        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new HouseKeepingListAdapter(null, this);
        mRvList.setAdapter(mListAdapter);
        // The listener receives only a position. startDetailActivity guards against a null item at
        // that position.
        mListAdapter.setOnItemClickListener(position -> startDetailActivity(mListAdapter.getItem(position)));

    }

    //发布成功 刷新当前的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(RefreshPublishData data) {
        // Only the listing is reloaded. The banners and the categories keep their current data.
        requestListData();
    }

    private void requestData() {
        OkGo.<LzyResponse<PublishServiceBean>>get("http://shop.example/api/info/index.html?")
                .tag(this)
                .params("cate_id", mCateId)
                .params(mParam)
                .execute(new JsonCallback<LzyResponse<PublishServiceBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PublishServiceBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    private void requestListData() {
        // The category id is sent here under the name column_id, together with form=index.
        OkGo.<LzyResponse<List<PublishListBean>>>get("http://shop.example/api/info/listing.html?")
                .tag(this)
                .params("column_id",mCateId)
                .params("form","index")
                .execute(new JsonCallback<LzyResponse<List<PublishListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<PublishListBean>>> response) {
                        initListData(response.body().retval);
                    }
                });
    }

    private void initListData(List<PublishListBean> list) {

        // TextUtils.equals tolerates a null show_type. Each item is marked with a column count of
        // 2 to match the two-column grid set for "used".
        if(TextUtils.equals(mShowType,"used")){
            for(PublishListBean bean:list){
                bean.setColumn_count(2);
            }
        }
        mListAdapter.setNewData(list);
    }

    private void initData(PublishServiceBean bean) {
        List<String> mImgs = new ArrayList<>();
        // Returns before touching the adapter or the banners if the response has no body.
        if(bean==null){
            return;
        }
        mCateAdapter.setNewData(bean.getCategory());

        // Banner image paths are relative and are prefixed with the site root, in the same order
        // as bean.getBanner().
        for (HomeBean.BannerBean item : bean.getBanner()) {
            mImgs.add("http://shop.example/" + item.getImages());
        }
        if (mTopBanner != null) {
            // The click position indexes bean.getBanner() directly. This works because mImgs was
            // built from that list in the same order.
            mTopBanner.setOnBannerListener(position -> TurnActivitylUtils.bannerTurnActivity(mContext, bean.getBanner().get(position)));
            mTopBanner.setImages(mImgs).setImageLoader(new GlideImageLoader()).start();
        }

        List<PublishServiceBean.ActivityBean> activity = bean.getActivity();

        // Only the first activity entry is shown. For example, with three entries, only the first
        // image appears and the banner becomes visible.
        if (activity != null && activity.size() > 0) {
            List<String> mImgs2 = new ArrayList<>();
            mImgs2.add("http://shop.example/" + activity.get(0).getImages());
            mBottomBanner.setVisibility(View.VISIBLE);
            mBottomBanner.setImages(mImgs2).setImageLoader(new GlideImageLoader()).start();
        } else {
            mBottomBanner.setVisibility(View.GONE);
        }

    }

    private void startDetailActivity(PublishListBean bean) {
        // A null item is skipped, so no screen opens.
        if (bean == null)
            return;

        TurnActivitylUtils.startActivityByTyp(mContext, bean.getItem_type(), bean.getColumn_id(), bean.getItem_id());
    }

    @OnClick({R.id.iv_back, R.id.iv_message, R.id.tv_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_message:
                new ToPublish(this,mShowType);
                break;

            case R.id.tv_content:

                // Search receives the show type and the category id under the key column_id, the
                // same mapping the listing request uses.
                startActivity(new Intent(this, PublishInfoSearchActivity.class)
                        .putExtra("show_type",mShowType)
                        .putExtra("column_id",mCateId));
                break;
            default:
                break;
        }
    }

}
