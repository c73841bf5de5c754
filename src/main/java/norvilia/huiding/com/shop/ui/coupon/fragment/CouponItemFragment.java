/*
 * Shows the coupons of one category in a pull-to-refresh list and lets the user claim a coupon.
 * Setup restores the category id from the arguments, wires the refresh gesture and the adapter's
 * tap listener, and then loads the list. A claim posts the coupon id, and on success the list is
 * loaded again so the shown figures update. Both requests are tagged with this fragment, and every
 * list load sends the current mCateId.
 */
package norvilia.huiding.com.shop.ui.coupon.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.coupon.adapter.CouponItemAdapter;
import norvilia.huiding.com.shop.ui.coupon.model.CouponListBean;

public class CouponItemFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private CouponItemAdapter mAdapter;
    private String mCateId;
    /**
     * The id is stored in the field and also in the arguments, because only the arguments copy is
     * kept when the system recreates the fragment through its no-argument constructor.
     */
    public static CouponItemFragment newInstance(String cateId) {
        CouponItemFragment fragment = new CouponItemFragment();
        fragment.mCateId = cateId;
        Bundle args = new Bundle();
        args.putString("cate_id", cateId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        // The arguments take priority over the field, so a fragment built without newInstance
        // keeps mCateId null.
        if (getArguments() != null) {
            mCateId = getArguments().getString("cate_id");
        }

        // The refresh gesture runs the same load as the first open.
        mRefreshLayout.setOnRefreshListener(this::requestData);
        // 优惠券列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and stays empty until the first response arrives.
        mAdapter = new CouponItemAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCouponClickListener(couponId -> requestReceiveCoupon(couponId));

        // 数据
        requestData();
    }

    private void requestData() {
        OkGo.<LzyResponse<List<CouponListBean>>>get("http://shop.example/api/coupon/index.html?")
                .params("cate_id", mCateId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<CouponListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<CouponListBean>>> response) {
                        // Each response replaces the whole list with retval, so results are never
                        // appended or paged.
                        initData(response.body().retval);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success and after failure, so the refresh spinner
                        // stops in either case.
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void initData(List<CouponListBean> beans) {
        // setNewData swaps in the new list and redraws it.
        mAdapter.setNewData(beans);
    }

    private void requestReceiveCoupon(String couponId) {
        // dismissLoading is called in onSuccess and again in onFinish, so after a success it runs
        // twice.
        showLoading();
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/coupon/received.html?")
                .params("coupon_id", couponId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        dismissLoading();
                        // The server's message is shown as it is, and the list reloads whatever
                        // Boolean retval holds.
                        ToastUtils.showShort(response.body().msg);
                        requestData();
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain rv_list and refreshLayout, because the binding class requires
        // both.
        return R.layout.fragment_coupon_item;
    }


}
