/*
 * Binds one coupon entry to one list row: it fills the progress bar and the texts from the entry's
 * fields, loads the logo image, and passes taps on the coupon button to one optional listener set
 * by the owning screen. The click lambda reads the listener field when the tap happens, so a
 * listener set after rows are shown still receives taps.
 */
package norvilia.huiding.com.shop.ui.coupon.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.coupon.model.CouponListBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class CouponItemAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    public CouponItemAdapter(@Nullable List<CouponListBean> data) {
        super(R.layout.item_coupon_item, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, CouponListBean bean) {
        // 百分比
        ProgressBar pb = helper.getView(R.id.progress_bar);
        // coupon_received is a fraction, so 0.35 gives 35.0, shown as "35.0%"; rounded to one
        // decimal, so 0.29 gives 29.0 and not 28.999999999999996.
        double percent = Math.round(bean.getCoupon_received() * 1000) / 10.0;
        // A max of 100 matches the percent scale, and the cast truncates the value, so 35.7 gives
        // bar progress 35 while the text reads "35.7%".
        pb.setMax(100);
        pb.setProgress((int) percent);

        helper.setText(R.id.tv_title, bean.getStore_name())
                .setText(R.id.tv_percent, percent + "%")
                .setText(R.id.tv_price, "￥" + bean.getCoupon_price())
                .setText(R.id.tv_discount, "" + bean.getCoupon_explain());
        // The logo field is joined to a fixed base address, so it is treated as a relative path.
        GlideImageLoader.displayImage(mContext, "http://shop.example/" + bean.getLogo(),
                (ImageView)helper.getView(R.id.iv_img));

        TextView tvCoupon = helper.getView(R.id.tv_coupon);
        // Each bind sets a new listener that captures the current bean, so a recycled row reports
        // the coupon it shows now and not the coupon it showed before.
        tvCoupon.setOnClickListener(v -> {
            // If no listener is set, a tap is ignored.
            if (onCouponClickListener != null) {
                onCouponClickListener.onCouponClick(bean.getCoupon_id());
            }
        });
    }

    public interface OnCouponClickListener {
        void onCouponClick(String couponId);
    }

    private OnCouponClickListener onCouponClickListener;

    public OnCouponClickListener getOnCouponClickListener() {
        return onCouponClickListener;
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }
}
