/*
 * Renders coupons for one tab whose type string is fixed at construction, and that type decides
 * which buttons and background each row shows. Every row shows the money, category name, validity
 * text and limit title. Its delete, use and increase buttons pass the coupon id to an optional
 * OnItemBtnClickListener.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.CouponBean;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * The tab type is compared as text. "0" selects the unused style, and any other value, null
     * included, selects the used style.
     */
    private String mType;
    private OnItemBtnClickListener itemBtnClickListener;

    public CouponAdapter(int layoutResId, List<CouponBean> list, String type) {
        super(layoutResId, list);
        this.mType = type;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {

        TextView tv_delete = helper.getView(R.id.tv_delete);
        TextView tv_to_use = helper.getView(R.id.tv_to_use);
        TextView tv_increase = helper.getView(R.id.tv_increase);
        // For "0" the right-hand block is shown and delete is hidden; for any other type it is the
        // reverse. Both visibilities are set in every branch because recycled rows keep their old
        // state.
        if (TextUtils.equals("0", mType)) {
            helper.getView(R.id.rl_right).setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.rl_money, R.mipmap.icon_coupon_unused);
        } else if (TextUtils.equals("1", mType)) {
            tv_delete.setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_right).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.rl_money, R.mipmap.icon_coupon_used);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_right).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.rl_money, R.mipmap.icon_coupon_used);
        }

        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_title, item.getCate_name());
        helper.setText(R.id.tv_time, "有效期:" + item.getUse_time());
        helper.setText(R.id.tv_limit, item.getTitle());


        // All three handlers are attached whether or not their views are visible. Each captures
        // this item, and rebinding replaces the handler, so a tap reports the coupon the row
        // currently shows.
        tv_delete.setOnClickListener(v -> {
            // The listener is checked at tap time, so it may be set after the adapter is attached.
            if (itemBtnClickListener != null) {
                itemBtnClickListener.onItemDeleteClick(item.getCoupon_id());
            }
        });
        tv_to_use.setOnClickListener(v -> {
            if (itemBtnClickListener != null) {
                itemBtnClickListener.onItemUseClick(item.getCoupon_id());
            }
        });
        tv_increase.setOnClickListener(v -> {
            if (itemBtnClickListener != null) {
                itemBtnClickListener.onItemIncreaseClick(item.getCoupon_id());
            }
        });
    }

    public void setItemBtnClickListener(OnItemBtnClickListener itemBtnClickListener) {
        this.itemBtnClickListener = itemBtnClickListener;
    }

    public interface OnItemBtnClickListener {
        void onItemDeleteClick(String couponId);

        void onItemUseClick(String couponId);

        void onItemIncreaseClick(String couponId);
    }
}
