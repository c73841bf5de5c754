/*
 * Fills each row of the item_news_item layout with one news record: title, description, view and
 * comment counts, a yyyy-MM-dd date and a picture. It also shows or hides an overlay view
 * according to the record's type.
 */
package norvilia.huiding.com.shop.ui.news.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.news.model.NewsListBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class NewsItemAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    public NewsItemAdapter(@Nullable List<NewsListBean> data) {
        super(R.layout.item_news_item, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_views, item.getViews() + "")
                .setText(R.id.tv_laud, item.getComment() + "")
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getAdd_time() * 1000L, new SimpleDateFormat("yyyy-MM-dd")));
        GlideImageLoader.displayImage(mContext, item.getImages(), (ImageView) helper.getView(R.id.iv_picture));
        // Type 1 shows iv_bg, and every other type hides it with INVISIBLE, which keeps its space
        // in the layout. Both branches set the visibility because rows are recycled, and a reused
        // row would otherwise keep the previous item's state.
        if (item.getType() == 1) {
            helper.getView(R.id.iv_bg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_bg).setVisibility(View.INVISIBLE);
        }
    }
}
