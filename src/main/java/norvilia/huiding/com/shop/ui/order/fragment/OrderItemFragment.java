/*
 * Shows one filtered list of the user's orders, fetched with OkGo and displayed in a RecyclerView
 * under a SwipeRefreshLayout. The filter string goes from the constructor into the argument
 * bundle, and initEventAndData reads it back and starts the first load. Each successful load
 * builds a fresh OrderListAdapter and registers this fragment for the row buttons. The cancel,
 * pay, evaluate and complete callbacks use that adapter to turn a row position into an order id or
 * serial. Pull-to-refresh, a successful cancel or confirm, and an OK result from a started
 * activity all reload the list.
 */
package norvilia.huiding.com.shop.ui.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.home.activity.OrderPayActivity;
import norvilia.huiding.com.shop.ui.my.activity.OrderCommentActivity;
import norvilia.huiding.com.shop.ui.order.adapter.OrderListAdapter;
import norvilia.huiding.com.shop.ui.order.model.OrderBean;

@SuppressLint("ValidFragment")
public class OrderItemFragment extends BaseFragment implements OrderListAdapter.OtherItemClickListener{

    private String mType;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private OrderListAdapter mListAdapter;

    /**
     * The system uses this constructor when it recreates the fragment, so the filter then comes
     * only from the saved arguments.
     */
    public OrderItemFragment() {
    }

    /**
     * Putting the type into the arguments as well as the field lets it survive recreation through
     * the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public OrderItemFragment(String type) {
        mType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_order;
    }

    @Override
    protected void initEventAndData() {
        // Read from the bundle rather than from mType, which is null after the fragment is
        // recreated.
        mType = getArguments().getString("type");
        requestData();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    private void requestData(){
        // Sends the filter as the type query parameter, and the tag lets OkGo cancel this
        // fragment's requests as a group.
        OkGo.<LzyResponse<List<OrderBean>>>get("http://shop.example/api/myOrder/index.html?")
                .params("type",mType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<OrderBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<OrderBean>>> response) {
                        // Cleared on both success and error, so the refresh spinner stops either
                        // way.
                        mRefresh.setRefreshing(false);
                        // retval carries the order list inside the response envelope.
                        initData(response.body().retval);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<OrderBean>>> response) {
                        super.onError(response);
                        mRefresh.setRefreshing(false);
                    }
                });
    }

    private void initData(List<OrderBean> list) {

        // A new adapter replaces the old one on every load, so mListAdapter always indexes the
        // list now on screen, and the row callbacks below rely on that.
        mListAdapter = new OrderListAdapter(R.layout.item_order, list);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRv.setAdapter(mListAdapter);
        mListAdapter.setOtherItemClickListener(this);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Set only here, so pull-to-refresh has no listener until the first load succeeds.
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });


    }


    @Override
    public void cancel(int position) {
        requestCancelData(mListAdapter.getItem(position).getOrder_info().getOrder_id());
    }

    @Override
    public void pay(int position) {
        // Payment is keyed by the order serial, not the order id that the other actions use.
        startActivity(new Intent(mContext, OrderPayActivity.class).putExtra("order_sn",mListAdapter.getItem(position).getOrder_info().getOrder_sn()));
    }

    @Override
    public void evaluate(int position) {
        // Uses request code 1, and the reload after commenting happens in onActivityResult.
        startActivityForResult(new Intent(mContext, OrderCommentActivity.class).putExtra("order_id",mListAdapter.getItem(position).getOrder_info().getOrder_id()),1);
    }

    @Override
    public void complete(int position) {
        requestCompletelData(mListAdapter.getItem(position).getOrder_info().getOrder_id());
    }
    private void requestCancelData(String orderId){
        // There is no onError override, so a failed cancel leaves the list as it is and only the
        // base callback reacts.
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/myOrder/cancel.html?")
                .params("order_id",orderId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        ToastUtils.showShort("取消成功");
                        requestData();
                    }
                });
    }
    private void requestCompletelData(String orderId){
        OkGo.<LzyResponse<Boolean>>post("http://shop.example/api/myOrder/confirm.html?")
                .params("order_id",orderId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Boolean>> response) {
                        ToastUtils.showShort("操作成功");
                        requestData();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK, and requestCode is not checked, so any started activity
        // that returns OK triggers a reload.
        if (resultCode==-1){
            requestData();
        }
    }
}
