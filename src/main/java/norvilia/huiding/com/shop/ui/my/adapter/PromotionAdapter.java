/*
 * Lists EvaluateBean entries with the author's nickname, the comment text, a short month-day date
 * and a circular avatar loaded from the server.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class PromotionAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {

    public PromotionAdapter(List<EvaluateBean> data) {
        super(R.layout.item_promotion, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        // add_time holds seconds. Long.valueOf converts it, multiplying by 1000 gives milliseconds
        // for millis2String, and the "MM-dd " pattern keeps only the month and day plus a trailing
        // space.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_date, TimeUtils.millis2String(Long.valueOf(item.getAdd_time())*1000L, new SimpleDateFormat("MM-dd ")));
        CircleImageView imageView = helper.getView(R.id.iv_picture);
        GlideImageLoader.displayImage(mContext, "http://shop.example/" + item.getLogo(),imageView);
    }
}
