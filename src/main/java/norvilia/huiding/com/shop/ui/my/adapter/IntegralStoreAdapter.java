/*
 * Lists points-store goods with the item_itegral_store layout. Each row shows the goods name, its
 * score cost with a points suffix, and an image loaded by Glide from the shop host plus the item's
 * image path.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.IntegralGoodsBean;

public class IntegralStoreAdapter extends BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder> {

    public IntegralStoreAdapter(@Nullable List<IntegralGoodsBean> data) {
        super(R.layout.item_itegral_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsBean item) {
        // A score of 500 shows as 500 followed by the points suffix.
        helper.setText(R.id.tv_product_name, item.getGoods_name())
                .setText(R.id.tv_product_cost, item.getScore() + "积分");
        Glide.with(mContext).load("http://shop.example/" + item.getImages())
                .into((ImageView) helper.getView(R.id.iv_picture));
    }
}
