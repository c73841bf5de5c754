/*
 * Shows points-store orders with product name, price and score labels, a product image from the
 * shop host, and a status label chosen from the order's status code. Only status "101" shows the
 * confirm button. Tapping it passes the order number to an optional OnConfirmListener set through
 * setOnConfirmListener.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.ScoreRecordBean;

public class IntegralRecordAdapter extends BaseQuickAdapter<ScoreRecordBean, BaseViewHolder> {

    private OnConfirmListener onConfirmListener;

    public IntegralRecordAdapter(@Nullable List<ScoreRecordBean> data) {
        super(R.layout.item_itegral_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRecordBean item) {
        TextView tv_confirm = helper.getView(R.id.tv_confirm);
        TextView tv_received = helper.getView(R.id.tv_received);
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        // A switch on a String throws NullPointerException when the value is null, so getStatus
        // must be non-null. Each case sets both the button visibility and the label.
        switch (item.getStatus()) {
            case "100":
                tv_confirm.setVisibility(View.GONE);
                tv_received.setText("待发货");
                break;
            // This is the only code that shows the confirm button, so confirm can be tapped only
            // for orders in this state.
            case "101":
                tv_confirm.setVisibility(View.VISIBLE);
                tv_received.setText("已发货");
                break;
            case "102":
                tv_confirm.setVisibility(View.GONE);
                tv_received.setText("已签收");
                break;
            // Any other status hides the confirm button and clears the text, so a recycled view
            // keeps nothing from a previous binding.
            default:
                tv_confirm.setVisibility(View.GONE);
                tv_received.setText("");
                break;
        }

        // The handler captures this item's order number and checks for a listener at tap time, so
        // the listener can be set after binding.
        tv_confirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirmClick(item.getOrder_sn());
            }
        });

        helper.setText(R.id.tv_product_name, "商品名: " + item.getGoods_name())
                .setText(R.id.tv_product_price, " ￥" + item.getPrice())
                .setText(R.id.tv_product_integral, "积分: " + item.getScore() + "积分");
        Glide.with(mContext).load("http://shop.example/" + item.getImages()).into(iv_picture);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirmClick(String order_sn);
    }
}
