/*
 * Renders each OrderBean as an order card: store name, item count with total, a nested goods list
 * drawn by MyAdapter, and a row of status views. The order status code chooses which status views
 * are visible, and every branch sets all nine views. Taps on cancel, pay, evaluate and complete
 * pass the row's adapter position to the OtherItemClickListener given through
 * setOtherItemClickListener, which must be set before any of those views is clicked.
 */
package norvilia.huiding.com.shop.ui.order.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.order.model.OrderBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {

    private OtherItemClickListener mOtherItemClickListener;

    /**
     * Only the layout goes to super; the list reference is then assigned to mData directly, so the
     * adapter reads the caller's list object.
     */
    public OrderListAdapter(int layoutResId,List<OrderBean> mData) {
        super(layoutResId);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        helper.setText(R.id.tv_shop_name, item.getStore_info().getStore_name());
        // Count comes from goods_list size, not quantities; e.g. 3 goods and an order_amount of
        // 59.00 give "共3件商品 合计: ￥59.00".
        helper.setText(R.id.tv_all_money, "共"+item.getGoods_list().size()+"件商品"+" 合计: ￥"+item.getOrder_info().getOrder_amount());

        // Each bind gives the nested list a new layout manager and a new MyAdapter over this
        // order's goods, so a recycled card never shows the previous order's goods.
        RecyclerView rv = helper.getView(R.id.rv_goods);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new MyAdapter(R.layout.item_order_goods,item.getGoods_list()));

        //取消
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        //支付
        TextView tv_pay = helper.getView(R.id.tv_pay);
        //待提服务
        TextView tv_wait_service = helper.getView(R.id.tv_wait_service);
        //待收货
        TextView tv_wait_get = helper.getView(R.id.tv_wait_get);
        //已评价
        TextView tv_already_evaluation = helper.getView(R.id.tv_already_evaluation);
        //评价
        TextView tv_evaluate = helper.getView(R.id.tv_evaluate);
        //服务中
        TextView tv_service_ing = helper.getView(R.id.tv_service_ing);
        //完成
        TextView tv_complete = helper.getView(R.id.tv_complete);
         //已取消
        TextView tv_already_cancel = helper.getView(R.id.tv_already_cancel);

        // Show only the action views that match the order status; unknown statuses hide them all
        switch (item.getOrder_info().getStatus()) {
            // Status 100 is the only case that shows two views, pay and cancel; each other listed
            // code shows one view. Every branch sets all nine views because holders are recycled,
            // and a view left untouched would keep the visibility from the last order bound to it.
            case 100:
                tv_pay.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_wait_service.setVisibility(View.GONE);
                tv_wait_get.setVisibility(View.GONE);
                tv_already_evaluation.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_service_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                tv_already_cancel.setVisibility(View.GONE);
                break;
            // 99 shows the cancelled label, 102 the wait-for-service label, 103 complete, 104
            // evaluate, 105 already-evaluated, and 110 wait-for-receipt.
            case 99:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait_service.setVisibility(View.GONE);
                tv_wait_get.setVisibility(View.GONE);
                tv_already_evaluation.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_service_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                tv_already_cancel.setVisibility(View.VISIBLE);
                break;
            case 102:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait_service.setVisibility(View.VISIBLE);
                tv_wait_get.setVisibility(View.GONE);
                tv_already_evaluation.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_service_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                tv_already_cancel.setVisibility(View.GONE);
                break;
            case 103:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait_service.setVisibility(View.GONE);
                tv_wait_get.setVisibility(View.GONE);
                tv_already_evaluation.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_service_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.VISIBLE);
                tv_already_cancel.setVisibility(View.GONE);
                break;
            case 104:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait_service.setVisibility(View.GONE);
                tv_wait_get.setVisibility(View.GONE);
                tv_already_evaluation.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.VISIBLE);
                tv_service_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                tv_already_cancel.setVisibility(View.GONE);
                break;
            case 105:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait_service.setVisibility(View.GONE);
                tv_wait_get.setVisibility(View.GONE);
                tv_already_evaluation.setVisibility(View.VISIBLE);
                tv_evaluate.setVisibility(View.GONE);
                tv_service_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                tv_already_cancel.setVisibility(View.GONE);
                break;
            case 110:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait_service.setVisibility(View.GONE);
                tv_wait_get.setVisibility(View.VISIBLE);
                tv_already_evaluation.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_service_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                tv_already_cancel.setVisibility(View.GONE);
                break;
            default:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait_service.setVisibility(View.GONE);
                tv_wait_get.setVisibility(View.GONE);
                tv_already_evaluation.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_service_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);
                tv_already_cancel.setVisibility(View.GONE);
                break;
        }
        // The position is read when the click happens, not at bind time, so it follows later
        // inserts and removals; RecyclerView reports NO_POSITION (-1) for a holder whose item is
        // gone.
        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtherItemClickListener.cancel(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtherItemClickListener.pay(helper.getAdapterPosition());
            }
        });
        // Only cancel, pay, evaluate and complete get listeners; the other status views are labels
        // without click handling.
        helper.getView(R.id.tv_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtherItemClickListener.evaluate(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOtherItemClickListener.complete(helper.getAdapterPosition());
            }
        });
    }

    public void setOtherItemClickListener(OtherItemClickListener otherItemClickListener) {
        mOtherItemClickListener = otherItemClickListener;
    }

    /**
     * Callbacks receive the adapter position; the caller maps it back to an order in the list.
     */
    public interface OtherItemClickListener {
        void cancel(int position);
        void pay(int position);
        void evaluate(int position);
        void complete(int position);
    }


    public class MyAdapter extends BaseQuickAdapter<OrderBean.GoodsListBean,BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<OrderBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderBean.GoodsListBean item) {
            ImageView imageView = helper.getView(R.id.iv_img);
            // goods_images is treated as a path relative to the host, so it is appended to the
            // fixed base address.
            GlideImageLoader.displayImage(mContext, "http://api.example/"+item.getGoods_images(), imageView);
            helper.setText(R.id.tv_title, item.getGoods_name());
            helper.setText(R.id.tv_content, item.getSpec());
            helper.setText(R.id.tv_price, "￥"+item.getPrice());
            // Quantity is shown with an "X" prefix, e.g. quantity 2 gives "X2".
            helper.setText(R.id.tv_number, "X"+item.getQuantity());
        }
    }
}
