/*
 * Binds coupon records to list rows and forwards three per-row button taps (delete, use, increase)
 * to one optional listener, passing the coupon's id. The host sets the listener through
 * setItemBtnClickListener. Each click handler reads the field at tap time, so a listener set after
 * rows are bound still gets taps, and taps are dropped while it is null.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.CouponBean;

public class CouponAdapter extends BaseQuickAdapter<CouponBean,BaseViewHolder>{

    /**
     * Shared by every row; null until set, and it can be replaced or cleared at any time.
     */
    private OnItemBtnClickListener itemBtnClickListener;

    public CouponAdapter(int layoutResId, List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, CouponBean item) {
        TextView tv_delete=helper.getView(R.id.tv_delete);
        TextView tv_to_use=helper.getView(R.id.tv_to_use);
        TextView tv_increase=helper.getView(R.id.tv_increase);

        helper.setText(R.id.tv_money,item.getMoney());
        helper.setText(R.id.tv_title,item.getCate_name());

        // The validity text is the raw use_time value behind a fixed label; no date formatting is
        // applied here.
        helper.setText(R.id.tv_time,"有效期:"+item.getUse_time());
        helper.setText(R.id.tv_limit,item.getTitle());
        // Each bind replaces the click listener on the recycled view, so a tap reports the id of
        // the item currently bound to that row.
        tv_delete.setOnClickListener(view -> {
            if (itemBtnClickListener!=null) {
                itemBtnClickListener.onItemDeleteClick(item.getCoupon_id());
            }
        });
        tv_to_use.setOnClickListener(view -> {
            if (itemBtnClickListener!=null) {
                itemBtnClickListener.onItemUseClick(item.getCoupon_id());
            }
        });
        tv_increase.setOnClickListener(view -> {
            if (itemBtnClickListener!=null) {
                itemBtnClickListener.onItemIncreaseClick(item.getCoupon_id());
            }
        });
    }

    public void setItemBtnClickListener(OnItemBtnClickListener itemBtnClickListener) {
        this.itemBtnClickListener = itemBtnClickListener;
    }

    public interface OnItemBtnClickListener {

        void onItemDeleteClick(String coupon_id);

        void onItemUseClick(String coupon_id);

        void onItemIncreaseClick(String coupon_id);
    }
}
