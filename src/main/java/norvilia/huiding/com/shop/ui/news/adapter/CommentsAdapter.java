/*
 * Fills each row of the item_news_comments layout with one comment record: the commenter's
 * nickname, the comment text, a month-day date and an avatar image loaded with Glide.
 */
package norvilia.huiding.com.shop.ui.news.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;

public class CommentsAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {
    public CommentsAdapter (@Nullable List<EvaluateBean> data) {
        super(R.layout.item_news_comments, data);
    }

    @SuppressLint ("SimpleDateFormat")
    @Override
    protected void convert (BaseViewHolder helper, EvaluateBean item) {
        // add_time is a Unix time in seconds held as text. It is parsed and multiplied by 1000
        // because millis2String expects milliseconds, so "1600000000" becomes 1600000000000 ms and
        // is then formatted as MM-dd.
        String add_time = item.getAdd_time ();
        helper.setText(R.id.tv_name,item.getNickname ())
                .setText (R.id.tv_comment,item.getContent ())
                .setText (R.id.tv_date, TimeUtils.millis2String (Long.valueOf (add_time) * 1000, new SimpleDateFormat ("MM-dd")));
        // The stored logo value is a relative path joined to the fixed base URL.
        Glide.with (mContext).load ("http://shop.example/"+item.getLogo ()).into ((ImageView) helper.getView (R.id.iv_picture));
    }
}
