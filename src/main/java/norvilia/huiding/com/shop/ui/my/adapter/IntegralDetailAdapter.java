/*
 * Shows points history rows with the item_itegral_detail layout: the points change, its
 * description, and a minute-precision time parsed from a string of seconds.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.ScoreDetailBean;

public class IntegralDetailAdapter extends BaseQuickAdapter<ScoreDetailBean, BaseViewHolder> {

    public IntegralDetailAdapter(@Nullable List<ScoreDetailBean> data) {
        super(R.layout.item_itegral_detail, data);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, ScoreDetailBean item) {
        TextView tv_count = helper.getView(R.id.tv_count);
        tv_count.setText(item.getPoints());
        // The add time string is parsed as a long and multiplied by 1000, so "60" becomes 60000
        // ms. Non-numeric text throws NumberFormatException.
        helper.setText(R.id.tv_title, item.getDesc())
                .setText(R.id.tv_time, TimeUtils.millis2String(Long.valueOf(item.getAdd_time()) * 1000L,
                        new SimpleDateFormat("yyyy-MM-dd HH:mm")));
    }


}
