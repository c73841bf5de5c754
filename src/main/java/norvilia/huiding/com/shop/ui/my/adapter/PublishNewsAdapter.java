/*
 * Binds published news entries to the news item layout, showing only the title, the content, a
 * picture and a marker that depends on the item's type. The view-count, like and time fields are
 * filled with "0" and then hidden together with the share view, so these rows show no statistics.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.PublishNewsBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class PublishNewsAdapter extends BaseQuickAdapter<PublishNewsBean, BaseViewHolder> {
    public PublishNewsAdapter(@Nullable List<PublishNewsBean> data) {
        super(R.layout.item_news_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishNewsBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_views, "0")
                .setText(R.id.tv_laud, "0")
                .setText(R.id.tv_time, "0");
        // Hiding these views uses GONE, so they take no space and the text and picture fill the
        // row.
        helper.getView(R.id.tv_views).setVisibility(View.GONE);
        helper.getView(R.id.tv_laud).setVisibility(View.GONE);
        helper.getView(R.id.tv_share).setVisibility(View.GONE);
        helper.getView(R.id.tv_time).setVisibility(View.GONE);
        // images is passed as it is to GlideImageLoader, which decides how the path is resolved.
        GlideImageLoader.displayImage(mContext, item.getImages(), (ImageView) helper.getView(R.id.iv_picture));
        // Type 1 shows iv_bg. Any other value uses INVISIBLE rather than GONE, so the view keeps
        // its space and rows of both kinds keep the same layout.
        if (item.getType() == 1) {
            helper.getView(R.id.iv_bg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_bg).setVisibility(View.INVISIBLE);
        }
    }
}
