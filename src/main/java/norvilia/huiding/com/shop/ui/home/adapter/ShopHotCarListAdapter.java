/*
 * Fills rows of a list of advert items, by default with the item_shop_hot_car layout. Each row
 * gets the same literal title, price, time and description strings.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;

public class ShopHotCarListAdapter extends BaseQuickAdapter<HomeCateBean.AdvertListBean, BaseViewHolder> {

    public ShopHotCarListAdapter(List<HomeCateBean.AdvertListBean> data) {
        super(R.layout.item_shop_hot_car, data);
    }

    /**
     * Lets a caller swap in another row layout. That layout must still hold tv_title, tv_price,
     * tv_time and tv_desc.
     */
    public ShopHotCarListAdapter(int layoutResId, @Nullable List<HomeCateBean.AdvertListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCateBean.AdvertListBean item) {
        // The texts do not depend on the item, so the rows differ only in position.
        helper.setText(R.id.tv_title, "阳阳车行/ 同城二手")
                .setText(R.id.tv_price, "60万起")
                .setText(R.id.tv_time, "2018.10.10")
                .setText(R.id.tv_desc, "车辆评估");
    }
}
