/*
 * Binds service goods entries into rows with an image, name, description and a price string built
 * from a currency sign, the price and a per-time suffix.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.GoodsListBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    public GoodsListAdapter(int layoutResId, List<GoodsListBean> data) {
        // The layout-only super constructor takes no list, so the given list is stored in the
        // inherited mData field right after, and the adapter shows that same list object.
        super(layoutResId);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        GlideImageLoader.displayImage(mContext,
                "http://img.example/"+item.getService_images(),imageView);
        helper.setText(R.id.tv_title,item.getService_name());
        helper.setText(R.id.tv_content,item.getService_desc());
        // For example, a price of 50 displays as ￥50/次.
        helper.setText(R.id.tv_price,"￥"+item.getPrice()+"/次");
    }
}
