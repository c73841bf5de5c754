/*
 * Shows collected products with the service_detail_adapter_product layout: the name, a sold-count
 * label, a price with a currency sign, and an image loaded by Glide from the shop host plus the
 * goods image path.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.CollectProductBean;

public class CollectProductAdapter extends BaseQuickAdapter<CollectProductBean, BaseViewHolder> {

    public CollectProductAdapter(@Nullable List<CollectProductBean> data) {
        super(R.layout.service_detail_adapter_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectProductBean item) {
        // Sale and price are joined to literal prefixes, so a price of 9.90 shows as ￥9.90.
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sale, "已售 " + item.getSale())
                .setText(R.id.tv_price, "￥" + item.getPrice());
        String s = "http://shop.example/" + item.getGoods_images();
        Glide.with(mContext).load(s).into((ImageView) helper.getView(R.id.iv_img));
    }
}
