/*
 * Fills rows of a list of advert items, by default with the item_shop_buying_info layout. Each row
 * gets the same literal title, price, time and place strings.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;

public class ShopBuyingInfoListAdapter extends BaseQuickAdapter<HomeCateBean.AdvertListBean, BaseViewHolder> {

    public ShopBuyingInfoListAdapter(List<HomeCateBean.AdvertListBean> data) {
        super(R.layout.item_shop_buying_info, data);
    }

    /**
     * Lets a caller choose another row layout. That layout still needs the four TextView ids that
     * convert sets.
     */
    public ShopBuyingInfoListAdapter(int layoutResId, @Nullable List<HomeCateBean.AdvertListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCateBean.AdvertListBean item) {
        // The item argument is not read, so every row shows identical text however many items the
        // list holds.
        helper.setText(R.id.tv_title, "高价求购100人民币")
                .setText(R.id.tv_price, "50-99元")
                .setText(R.id.tv_time, "0000-0000")
                .setText(R.id.tv_desc, "郑州");
    }
}
