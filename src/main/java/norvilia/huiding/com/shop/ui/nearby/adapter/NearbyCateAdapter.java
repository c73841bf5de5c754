/*
 * Adapter for item_home_cate rows: each HomeBean.CategoryBean shows its cate_name as the title and
 * an icon loaded through GlideImageLoader.
 */
package norvilia.huiding.com.shop.ui.nearby.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class NearbyCateAdapter extends BaseQuickAdapter<HomeBean.CategoryBean,BaseViewHolder> {

    public NearbyCateAdapter(@Nullable List<HomeBean.CategoryBean> data) {
        super(R.layout.item_home_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.CategoryBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getCate_name());
        ImageView mImageView = helper.getView(R.id.iv_img);
        // The icon value is treated as a relative path and appended to the server's base address
        // to form the full image URL, so an icon of "a/b.png" becomes base + "a/b.png".
        String icon = "http://shop.example/" + item.getIcon();
        GlideImageLoader.displayImage(mContext,icon,mImageView);
    }
}
