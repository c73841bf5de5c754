/*
 * Binds merchant product items to rows of the service_detail_adapter_product layout, setting the
 * title, sold count and price texts and loading the product image with GlideImageLoader. Image
 * paths are turned into full URLs before loading.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.MerchantProductBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class ServiceDetailProductAdapter extends BaseQuickAdapter<MerchantProductBean, BaseViewHolder> {

    public ServiceDetailProductAdapter(@Nullable List<MerchantProductBean> data) {
        super(R.layout.service_detail_adapter_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantProductBean item) {
        // The sold count and the price are appended to literal prefixes, so whatever the getters
        // return is shown as is.
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sale, "已售 " + item.getSale())
                .setText(R.id.tv_price, "￥" + item.getPrice());
        String img;
        if (item.getGoods_images().contains("http")) {
            img = item.getGoods_images();
        } else {
            img = "http://api.shop.example/" + item.getGoods_images();
        }
        GlideImageLoader.displayImage(mContext, img, (ImageView) helper.getView(R.id.iv_img));
    }
}
