/*
 * Builds the nearby page: a location label, a top banner and a grid of service categories filled
 * from one server call, and a store list filled from a second call. Both requests are issued from
 * initEventAndData, and their OkGo callbacks feed the two adapters that the same method creates.
 * Category and store taps open detail screens chosen from each item's type and show_type. From
 * initEventAndData until onDestroy the fragment is subscribed to the default EventBus. A
 * LocationSuccessEvent updates the label and reloads only the store list.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.event.CheckFragmentEvent;
import norvilia.huiding.com.shop.event.LocationSuccessEvent;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.CarPoolServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.DecorationDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailFullPictureActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomesticServicesActivity;
import norvilia.huiding.com.shop.ui.home.activity.HouseKeepingServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.LostFindServiceActivity;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;
import norvilia.huiding.com.shop.ui.nearby.activity.NearlySearchActivity;
import norvilia.huiding.com.shop.ui.nearby.adapter.NearbyCateAdapter;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;

/**
 * Describe: 首页附近
 */
public class NearbyFragment extends BaseFragment {

    /**
     * Type codes that startServiceActivity switches on; a category with any other type falls
     * through to MainActivity.
     */
    private static final String CATE_TYPE_100 = "100";
    private static final String CATE_TYPE_101 = "101";
    private static final String CATE_TYPE_102 = "102";


    /**
     * Shared title bar view handed to ImmersionBar.titleBar in initEventAndData.
     */
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.rv_cate)
    RecyclerView mRvCate;
    @BindView(R.id.top_banner)
    Banner mTopBanner;
    @BindView(R.id.bottom_banner)
    Banner mBottomBanner;
    @BindView(R.id.iv_edit)
    View mIvEdit;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Both adapters start empty and are filled by the network callbacks: mCateAdapter by appending
     * each category group, mListAdapter by replacing its whole data set.
     */
    private NearbyCateAdapter mCateAdapter;
    private MultiShopListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initEventAndData() {
        // Shows the stored area until a LocationSuccessEvent supplies a new one.
        mTvLocation.setText(Constant.area);
        ImmersionBar.with(mActivity)//共用title
                .titleBar(toolbar)
                .navigationBarColor(R.color.black)
                .init();

        // Paired with the unregister in onDestroy; EventBus throws if the same instance is
        // registered twice, so this should run once per instance.
        EventBus.getDefault().register(this);

        // Posts a CheckFragmentEvent carrying 3 on the default bus; this fragment does not
        // subscribe to that event itself.
        mIvEdit.setOnClickListener(view -> EventBus.getDefault().post(new CheckFragmentEvent(3)));

        // Loads banner and categories, then the store list; the two calls are independent and may
        // complete in either order.
        requestData();
        requestListData();

        //分类
        mRvCate.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // A null list starts the adapter with no items; initData appends the category groups
        // later.
        mCateAdapter = new NearbyCateAdapter(null);
        // Nested scrolling is off so the grid moves with its parent instead of scrolling on its
        // own.
        mRvCate.setNestedScrollingEnabled(false);
        mRvCate.setAdapter(mCateAdapter);
        // The category is looked up by position at tap time; requireNonNull throws
        // NullPointerException if getItem returns null there.
        mCateAdapter.setOnItemClickListener((adapter, view, i) -> startServiceActivity(Objects.requireNonNull(mCateAdapter.getItem(i))));

        //列表
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setNestedScrollingEnabled(false);
        // Starts empty; initListData swaps in the server list.
        mListAdapter = new MultiShopListAdapter(null, mContext);
        mRvList.setAdapter(mListAdapter);
        // The listener gets only a position, so the item is fetched again and a null result does
        // nothing.
        mListAdapter.setOnItemClickListener(i -> {
            MerchantListBean item = mListAdapter.getItem(i);
            if (item != null) {
                // show_type "star_two" opens DecorationDetailActivity; any other value, null
                // included, opens DomeServiceDetailFullPictureActivity. Both get store_id and
                // param, and param must be Serializable or the cast throws ClassCastException.
                if ("star_two".equals(item.getShow_type())) {
                    //装修风格详情页
                    startActivity(new Intent(mActivity, DecorationDetailActivity.class).putExtra("store_id", item.getStore_id())
                            .putExtra("param", (Serializable) item.getParam()));
                } else {
                    startActivity(new Intent(mActivity, DomeServiceDetailFullPictureActivity.class).putExtra("store_id", item.getStore_id())
                            .putExtra("param", (Serializable) item.getParam()));
                }

            }

        });
    }


    /**
     * Builds one Intent, puts cate_id and param on it in every case, then picks the target by
     * type; type 101 and the last branch of 102 also carry show_type. Example: type "102" with
     * show_type "missing" opens LostFindServiceActivity with only cate_id and param, while type
     * "102" with show_type "tea" opens HouseKeepingServiceActivity with show_type "tea". getType()
     * must not be null, because a switch on a null String throws NullPointerException.
     */
    private void startServiceActivity(HomeBean.CategoryBean item) {
        Intent intent = new Intent();
        intent.putExtra("cate_id", item.getCate_id());
        intent.putExtra("param", (Serializable) item.getParam());
        switch (item.getType()) {
            case CATE_TYPE_100:
                intent.setClass(mActivity, ApparelServiceActivity.class);
                break;
            case CATE_TYPE_101:
                intent.setClass(mActivity, DomesticServicesActivity.class);
                intent.putExtra("show_type", item.getShow_type());
                break;
            case CATE_TYPE_102:
                String show_type = item.getShow_type();
                // TextUtils.equals accepts a null show_type, which then reaches the
                // HouseKeepingServiceActivity branch.
                if (TextUtils.equals(show_type, "carpool")) {
                    intent.setClass(mActivity, CarPoolServiceActivity.class);
                } else if (TextUtils.equals(show_type, "missing")) {
                    intent.setClass(mActivity, LostFindServiceActivity.class);
                } else {
                    intent.setClass(mActivity, HouseKeepingServiceActivity.class);
                    intent.putExtra("show_type", item.getShow_type());
                }
                break;
            default:
                intent.setClass(mActivity, MainActivity.class);
                break;
        }
        startActivity(intent);
    }


    /**
     * Bound only to tv_content, so the search screen opens for every call that reaches this
     * method.
     */
    @OnClick(R.id.tv_content)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                ActivityUtils.startActivity(NearlySearchActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Fetches banner and category data. The request is tagged with this fragment so OkGo can
     * cancel it by that tag, and on success the retval is passed to initData.
     */
    private void requestData() {
        String url = "http://mall.example/api/nearly/index.html?";
        OkGo.<LzyResponse<HomeBean>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    /**
     * A null retval leaves the banner and grid unchanged. Each banner image path is prefixed with
     * the site root, so a path "a.png" becomes the root followed by "a.png". The click handler
     * indexes retval.getBanner() by the clicked position, which lines up with the images because
     * both come from the same list in the same order.
     */
    private void initData(HomeBean retval) {
        List<String> images = new ArrayList<>();
        if (retval == null) {
            return;
        }
        for (HomeBean.BannerBean bean : retval.getBanner()) {
            images.add("http://mall.example/" + bean.getImages());
        }
        mTopBanner.setOnBannerListener(position -> TurnActivitylUtils.bannerTurnActivity(mContext, retval.getBanner().get(position)));
        mTopBanner.setImages(images).setImageLoader(new GlideImageLoader()).start();
        // getCategory yields groups of categories; each group is appended in turn, so the grid
        // shows them flattened in server order, and another call would append them again.
        for (List<HomeBean.CategoryBean> cateList : retval.getCategory()) {
            mCateAdapter.addData(cateList);
        }
    }

    /**
     * Public, and re-run by onLocationEvent; each success replaces the whole list.
     */
    public void requestListData() {
        String url = "http://mall.example/api/nearly/getLocalStore.html?";
        OkGo.<LzyResponse<List<MerchantListBean>>>get(url)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MerchantListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MerchantListBean>>> response) {
                        initListData(response.body().retval);
                    }
                });
    }

    private void initListData(List<MerchantListBean> retval) {
        // setNewData replaces the adapter's list, so repeated loads do not pile up duplicates.
        mListAdapter.setNewData(retval);
    }

    /**
     * Autoplay runs only between onStart and onStop, so the banner stops cycling while the
     * fragment is not started.
     */
    @Override
    public void onStart() {
        super.onStart();
        mTopBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mTopBanner.stopAutoPlay();
    }


    /**
     * Delivered on the main thread, so the label is set directly. Only the store list is reloaded;
     * banner and categories keep their first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationSuccessEvent event) {
        mTvLocation.setText(event.area);
        requestListData();
    }


    /**
     * Unregisters from EventBus to match initEventAndData, so the bus keeps no reference to the
     * destroyed fragment, and destroys the ImmersionBar for this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }
}
