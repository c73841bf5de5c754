/*
 * Binds the user's comments: reviewer nickname, content, minute-precision date, and rank on a
 * RatingBar. It also shows a logo from the shop host and, from the nested DataBean, the reviewed
 * product's name, price and distance.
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
import norvilia.huiding.com.shop.ui.my.model.MyCommentBean;

public class MyCommentAdapter extends BaseQuickAdapter<MyCommentBean, BaseViewHolder> {
    public MyCommentAdapter(@Nullable List<MyCommentBean> data) {
        super(R.layout.item_my_comment, data);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, MyCommentBean item) {
        // add_time is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic, so
        // 1,600,000,000 becomes 1,600,000,000,000.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_evluate, item.getContent())
                .setText(R.id.tv_date, TimeUtils.millis2String(item.getAdd_time() * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        ratingBar.setStar(Float.valueOf(item.getRank()));
        String s = "http://shop.example/" + item.getLogo();
        Glide.with(mContext).load(s).into((ImageView) helper.getView(R.id.iv_picture));
        // getData must return a non-null DataBean, since its getters are called without a check.
        MyCommentBean.DataBean data = item.getData();
        helper.setText(R.id.tv_title, data.getGoods_name())
                .setText(R.id.tv_price, "￥" + data.getPrice())
                .setText(R.id.tv_distance, data.getDistance());
        // The logo URL built above is loaded into the product image view as well.
        Glide.with(mContext).load(s).into((ImageView) helper.getView(R.id.iv_img));
    }
}
