/*
 * Shows category entries as a title plus an icon. Each icon path is appended to a fixed image host
 * prefix and handed to GlideImageLoader.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.MerchantHomeBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class DomesticServiceCateAdapter extends BaseQuickAdapter<MerchantHomeBean.CategoryBean, BaseViewHolder> {
    /**
     * Uses the item_home_cate layout by default; the other constructor lets callers supply a
     * different row layout for the same binding.
     */
    public DomesticServiceCateAdapter(@Nullable List<MerchantHomeBean.CategoryBean> data) {
        super(R.layout.item_home_cate, data);
    }

    public DomesticServiceCateAdapter(int layoutResId, @Nullable List<MerchantHomeBean.CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantHomeBean.CategoryBean item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getCate_name());
        ImageView imageView = helper.getView(R.id.iv_img);
        GlideImageLoader.displayImage(mContext,"http://img.example/"+item.getIcon(),imageView);

    }
}
