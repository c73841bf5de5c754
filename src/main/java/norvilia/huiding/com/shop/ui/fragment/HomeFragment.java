/*
 * Builds the home screen from two GET requests, an asset file and two user actions.
 * initEventAndData shows the saved area, registers for location events, starts both requests and
 * sets up the horizontal activity list with its page counter and the vertical store list. The home
 * response fills the banner, the category ViewPager with its two indicator dots and the activity
 * list, and the store response fills the store list. The scan icon asks for camera permission and
 * opens a scanner whose result comes back through onActivityResult. The location label opens a
 * province, city and district popup built from the asset data.
 */
package norvilia.huiding.com.shop.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import norvilia.huiding.com.shop.adapter.CitySelectedAdapter;
import norvilia.huiding.com.shop.adapter.DistrictSelectedAdapter;
import norvilia.huiding.com.shop.adapter.ProvinceSelectedAdapter;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.event.LocationSuccessEvent;
import norvilia.huiding.com.shop.model.CityBean;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.activity.CustomCaptureActivity;
import norvilia.huiding.com.shop.ui.home.activity.DecorationDetailActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomeServiceDetailFullPictureActivity;
import norvilia.huiding.com.shop.ui.home.activity.HomeServiceSearchListActivity;
import norvilia.huiding.com.shop.ui.home.activity.ScanDetailActivity;
import norvilia.huiding.com.shop.ui.home.adapter.HomeListAdapter;
import norvilia.huiding.com.shop.ui.home.adapter.MultiShopListAdapter;
import norvilia.huiding.com.shop.ui.home.fragment.HomeCateFragment;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.home.model.HomeQrResultBean;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;
import norvilia.huiding.com.shop.ui.my.adapter.TabPagerAdapter;
import norvilia.huiding.com.shop.utils.Constant;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.utils.ReadAssetsUtil;
import norvilia.huiding.com.shop.utils.TurnActivitylUtils;

/**
 * @Description: 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_recommend_page)
    TextView mTvRecommendPage;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.v_indicator_1)
    View mIndicator1;
    @BindView(R.id.v_indicator_2)
    View mIndicator2;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rv_guess_like)
    RecyclerView mRvGuessLike;
    @BindView(R.id.count_down_view)
    CountdownView mCountDownView;
    /**
     * Created in initEventAndData, but only attached to mRvList in initData once the home response
     * arrives.
     */
    private HomeListAdapter mListAdapter;
    private MultiShopListAdapter mHomeGussLikeAdapter;
    /**
     * Rebuilt on every location tap, so earlier popup selections are not kept.
     */
    PopupWindow cityPopupWindow;
    /**
     * Parsed once per view setup from the regin.json asset; its getRetval list is the province
     * list of the popup.
     */
    private CityBean mCityData;
    /**
     * Last region name tapped in the popup at any level; the confirm button copies it into
     * mTvLocation.
     */
    String mCity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        mTvLocation.setText(Constant.area);//显示用户当前位置
        ImmersionBar.with(mActivity).titleBar(toolbar).navigationBarColor(R.color.black).init();
        // Paired with the unregister in onDestroy; without it onLocationEvent is never called.
        EventBus.getDefault().register(this);
        // initData uses mListAdapter, which is assigned a few lines below, so this order relies on
        // the response callback running after this method has returned.
        requestData();
        requestListData();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRvList.setNestedScrollingEnabled(false);
        mListAdapter = new HomeListAdapter(R.layout.item_home_list, null);
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the mall detail with the tapped item's goods id and goods_ass_id;
            // requireNonNull throws if the position has no item.
            TurnActivitylUtils.startMallDetailActivity(mContext,
                    Objects.requireNonNull(mListAdapter.getItem(position)).getGoods_id(),
                    Objects.requireNonNull(mListAdapter.getItem(position)).getGoods_ass_id());
        });
        mCityData = new Gson().fromJson(ReadAssetsUtil.getJson("regin.json", mContext), CityBean.class);

        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The counter uses the last fully visible item when scrolling right and the first
                // visible item otherwise, then adds one for a 1-based page. With 10 items,
                // scrolling right while items 0 to 2 are fully shown gives "3/10", and scrolling
                // left with item 4 first gives "5/10". If no item is fully visible, NO_POSITION
                // (-1) becomes "0/10".
                int lastVisibleItemPosition = 0;
                if (dx > 0){
                    lastVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastCompletelyVisibleItemPosition();
                }else {
                    lastVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                }

                mTvRecommendPage.setText(++lastVisibleItemPosition + "/" + mListAdapter.getItemCount());
            }
        });

        mTvContent.setOnClickListener(v -> startActivity(new Intent(mContext, HomeServiceSearchListActivity.class)));
        mHomeGussLikeAdapter = new MultiShopListAdapter(null, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvGuessLike.setLayoutManager(manager);
        mRvGuessLike.setAdapter(mHomeGussLikeAdapter);
        // A null item is ignored. A show_type of "star_two" opens the decoration detail and any
        // other value opens the full-picture detail, and both receive store_id and param.
        mHomeGussLikeAdapter.setOnItemClickListener(position -> {
            MerchantListBean item = mHomeGussLikeAdapter.getItem(position);
            if (item != null) {
                if (item.getShow_type().equals("star_two")) {
                    startActivity(new Intent(mActivity, DecorationDetailActivity.class)
                            .putExtra("store_id", item.getStore_id())
                            .putExtra("param", (Serializable) item.getParam()));
                } else {
                    startActivity(new Intent(mActivity, DomeServiceDetailFullPictureActivity.class)
                            .putExtra("store_id", item.getStore_id())
                            .putExtra("param", (Serializable) item.getParam()));
                }
            }
        });
    }

    /**
     * Makes one HomeCateFragment page per inner list of the category data; a null category leaves
     * the pager with no pages.
     */
    private void initViewPager(HomeBean bean) {
        List<Fragment> list = new ArrayList<>();
        List<ArrayList<HomeBean.CategoryBean>> category = bean.getCategory();
        if (category != null) {
            for (ArrayList<HomeBean.CategoryBean> cateList : category) {
                list.add(HomeCateFragment.newInstance(cateList));
            }
        }

        // There are only two indicator views. The second is hidden when there are fewer than two
        // category pages.
        if (category == null || category.size()<2) {
            mIndicator2.setVisibility(View.GONE);
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), list);

        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageSelected(int position) {
                // Only two dots exist, so page 0 lights the first and every later page lights the
                // second; with three pages, pages 1 and 2 both light the second.
                if (position == 0) {
                    mIndicator1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_indicator_selected));
                    mIndicator2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_indicator_normal));
                } else {
                    mIndicator1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_indicator_normal));
                    mIndicator2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_indicator_selected));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_scan, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // On grant, the scanner starts with Constant.REQUEST_CODE and its result returns
                // through onActivityResult. On denial, only a toast is shown.
                PermissionUtils.permission("android.permission.CAMERA")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(mActivity, CustomCaptureActivity.class);
                                startActivityForResult(intent, Constant.REQUEST_CODE);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("权限被拒绝");
                            }
                        }).request();
                break;
            case R.id.tv_location:
                // Builds a fresh popup before each show, because cityPopupWindow is created only
                // inside initCityPopupWindow.
                initCityPopupWindow();
                if (Build.VERSION.SDK_INT < 24) {
                    cityPopupWindow.showAsDropDown(mTvLocation);//7.0以下
                } else {
                    // From API 24 on, the popup is placed at x 0 and just below the label's bottom
                    // edge on screen: a label at y 120 with height 40 places it at y 160.
                    int[] location = new int[2];
                    mTvLocation.getLocationOnScreen(location);
                    int loc_x = location[0];
                    int loc_y = location[1];
                    cityPopupWindow.showAtLocation(mTvLocation, Gravity.NO_GRAVITY, 0, loc_y + mTvLocation.getHeight());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        //处理扫描结果
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // result_type 1 carries the JSON text of a store or coupon QR code, and 2 means decoding
        // failed. Any other value is ignored.
        if (bundle.getInt("result_type") == 1) {
            String result = bundle.getString("result_string");
            Log.i("result", result);
            HomeQrResultBean homeQrResultBean = HomeQrResultBean.parseJson(result);
            // A coupon_id marks a coupon code, and the raw JSON text is passed on whole; otherwise
            // the code is treated as a store and only store_id is passed.
            if (homeQrResultBean.getCoupon_id() != null) {
                startActivity(new Intent(mContext, ScanDetailActivity.class).putExtra("data", result));
                return;
            }
            startActivity(new Intent(mContext, DomeServiceDetailFullPictureActivity.class)
                    .putExtra("store_id", homeQrResultBean.getStore_id()));
        } else if (bundle.getInt("result_type") == 2) {
            ToastUtils.showShort("解析二维码失败");
        }
    }

    /**
     * The request is tagged with this fragment, and this callback overrides only onSuccess, which
     * hands the retval field of the envelope to initData.
     */
    public void requestData() {
        OkGo.<LzyResponse<HomeBean>>get("http://mall.example/api/index/index.html?")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeBean>> response) {
                        initData(response.body().retval);
                    }
                });
    }

    /**
     * Null data returns early, which leaves the banner, pager and activity list empty.
     */
    private void initData(HomeBean data) {
        if (data == null) return;
        List<HomeBean.BannerBean> banner = data.getBanner();
        List<String> imgUrls = new ArrayList<>();
        if (banner != null) {
            for (HomeBean.BannerBean bannerBean : banner) {
                // Each banner image path is relative and is prefixed with the site root.
                imgUrls.add("http://mall.example/" + bannerBean.getImages());
            }
        }

        initViewPager(data);
        mBanner.setOnBannerListener(position -> {
                    // The click reads data.getBanner() at tap time; its index matches imgUrls
                    // because both follow the same list order.
                    TurnActivitylUtils.bannerTurnActivity(mContext, data.getBanner().get(position));
                }
        );

        mBanner.setImages(imgUrls).setImageLoader(new GlideImageLoader()).start();
        mBanner.startAutoPlay();
        //最新活动
        mListAdapter.setNewData(data.getActivity());
        mRvList.setAdapter(mListAdapter);
    }

    /**
     * Same request pattern as requestData, but it fetches the local store list shown in
     * mRvGuessLike.
     */
    public void requestListData() {
        OkGo.<LzyResponse<List<MerchantListBean>>>get("http://mall.example/api/index/getLocalStore.html?")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<MerchantListBean>>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<MerchantListBean>>> response) {
                        initListData(response.body().retval);
                    }
                });
    }

    private void initListData(List<MerchantListBean> data) {
        // Replaces any earlier store list in place of appending to it.
        mHomeGussLikeAdapter.setNewData(data);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mBanner.stopAutoPlay();
    }

    /**
     * Delivered on the main thread, so the label can be changed directly; it overrides any area
     * picked in the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationSuccessEvent event) {
        //定位成功后，刷新定位地址
        mTvLocation.setText(event.area);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the ImmersionBar setup and the EventBus registration made in initEventAndData.
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Three linked lists: a province tap fills the city list, and a city tap fills the district
     * list. The confirm button works only after a district has been tapped.
     */
    protected void initCityPopupWindow() {
        // 获取自定义布局文件的视图
        View popupLayout = getLayoutInflater().inflate(R.layout.popup_city, null, false);
        // 创建PopupWindow实例
        cityPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView btnConfirm = popupLayout.findViewById(R.id.btn_confirm);
        RecyclerView rvProvince = popupLayout.findViewById(R.id.rv_province);
        RecyclerView rvCity = popupLayout.findViewById(R.id.rv_city);
        RecyclerView rvDistrict = popupLayout.findViewById(R.id.rv_district);
        // 设置PopupWindow可获取焦点
        cityPopupWindow.setFocusable(true);
        // 设置PopupWindow的背景
        cityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        rvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        // Provinces come from the asset data; the city and district adapters start empty and are
        // only attached to their lists on the first tap above them.
        ProvinceSelectedAdapter mAdapter = new ProvinceSelectedAdapter(R.layout.item_popup_city, mCityData.getRetval());
        rvProvince.setAdapter(mAdapter);

        rvCity.setLayoutManager(new LinearLayoutManager(mContext));
        CitySelectedAdapter mCityAdapter = new CitySelectedAdapter(R.layout.item_popup_city, null);

        rvDistrict.setLayoutManager(new LinearLayoutManager(mContext));
        DistrictSelectedAdapter mDistrictAdapter = new DistrictSelectedAdapter(R.layout.item_popup_city, null);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the province name, highlights it and loads its sub-regions as cities. It
                // then clears any districts left from an earlier province so the lists stay
                // consistent.
                mCity = mAdapter.getItem(position).getRegion_name();

                mAdapter.setSelectedPosition(position);
                mCityAdapter.setNewData(mAdapter.getItem(position).getSub());
                rvCity.setAdapter(mCityAdapter);
                if (mDistrictAdapter.getData().size() > 0) {
                    mDistrictAdapter.setNewData(null);
                }
            }

        });

        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the city name, highlights it and loads its sub-regions into the district
                // list.
                mCity = mCityAdapter.getItem(position).getRegion_name();

                mCityAdapter.setSelectedPosition(position);
                mDistrictAdapter.setNewData(mCityAdapter.getItem(position).getSub());
                rvDistrict.setAdapter(mDistrictAdapter);
            }
        });

        mDistrictAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCity = mDistrictAdapter.getItem(position).getRegion_name();
                mDistrictAdapter.setSelectedPosition(position);

                // The confirm listener is set only here and replaced on each district tap; it
                // writes whatever mCity holds at the moment of confirming.
                btnConfirm.setOnClickListener(v -> {
                    mTvLocation.setText(mCity);
                    cityPopupWindow.dismiss();
                });
            }
        });

    }

}
