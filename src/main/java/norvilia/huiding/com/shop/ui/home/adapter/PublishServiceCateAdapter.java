/*
 * Shows each service category from PublishServiceBean as a row with its name and an icon. convert
 * sets the title text and passes the icon path, joined to the image base URL, to GlideImageLoader
 * for loading into the row's image view.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.PublishServiceBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class PublishServiceCateAdapter extends BaseQuickAdapter<PublishServiceBean.CategoryBean, BaseViewHolder> {
    public PublishServiceCateAdapter(@Nullable List<PublishServiceBean.CategoryBean> data) {
        super(R.layout.item_home_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishServiceBean.CategoryBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getCate_name());
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The icon path is appended to the base URL, so a null icon gives a URL ending in "null".
        GlideImageLoader.displayImage(mContext, "http://img.example/" + item.getIcon(),iv_img);
    }
}
