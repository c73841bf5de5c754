/*
 * Fills item_shop_car rows for a list of advert items. Each row gets the same literal title,
 * distance and description strings, and the item is not read.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;

/**
 * 汽车
 */
public class ShopCarListAdapter extends BaseQuickAdapter<HomeCateBean.AdvertListBean, BaseViewHolder> {

    public ShopCarListAdapter(List<HomeCateBean.AdvertListBean> data) {
        super(R.layout.item_shop_car, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeCateBean.AdvertListBean item) {
        // Every id set here must exist in item_shop_car, or the holder lookup fails.
        helper.setText(R.id.tv_title, "阳阳车行")
                .setText(R.id.tv_distance, "<500米")
                .setText(R.id.tv_desc, "车辆评估");
    }
}
