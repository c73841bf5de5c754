/*
 * Binds evaluations to rows: nickname, content, a star rating on the RatingBar, a logo from the
 * shop host, and the add time. The add time arrives as text in seconds and is shown to the minute.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {
    public EvaluateAdapter(@Nullable List<EvaluateBean> data) {
        super(R.layout.item_my_evaluate, data);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        // add_time must be a decimal string, because Long.valueOf throws NumberFormatException
        // otherwise. For example, "1600000000" becomes 1,600,000,000,000 ms.
        String add_time = item.getAdd_time();
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_evluate, item.getContent())
                .setText(R.id.tv_date, TimeUtils.millis2String(Long.valueOf(add_time) * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // The star value is converted to a Float before it is given to the rating bar.
        ratingBar.setStar(Float.valueOf(item.getStar()));
        String s = "http://shop.example/" + item.getLogo();
        Glide.with(mContext).load(s).into((ImageView) helper.getView(R.id.iv_picture));
    }
}
