/*
 * Binds mall goods to item_apparel_list rows: name, price, sales count and a picture loaded with
 * Glide.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.MallListBean;

public class ApparelListAdapter extends BaseQuickAdapter<MallListBean, BaseViewHolder> {

    public ApparelListAdapter(List<MallListBean> data) {
        super(R.layout.item_apparel_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallListBean item) {

        // Price is wrapped with a currency prefix and suffix, so a price of 25 shows as ￥25元.
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_price, "￥" + item.getPrice() + "元")
                .setText(R.id.tv_sale_volume, "销量:" + item.getSale());


        // Image paths in the data are relative and are joined to the site host before loading.
        Glide.with(mContext).load("http://sq.shop.example/" + item.getGoods_images()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
