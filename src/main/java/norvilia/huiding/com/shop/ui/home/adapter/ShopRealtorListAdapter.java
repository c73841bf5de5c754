/*
 * Fills rows of a list of advert items, by default with the item_shop_realtor layout. Each row
 * gets the same literal title, price, address and description strings.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;

public class ShopRealtorListAdapter extends BaseQuickAdapter<HomeCateBean.AdvertListBean, BaseViewHolder> {


    public ShopRealtorListAdapter(List<HomeCateBean.AdvertListBean> data) {
        super(R.layout.item_shop_realtor, data);
    }

    /**
     * Allows another row layout. It must still contain tv_title, tv_price, tv_address and tv_desc.
     */
    public ShopRealtorListAdapter(int layoutResId, @Nullable List<HomeCateBean.AdvertListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCateBean.AdvertListBean item) {
        // The item is not consulted, so the list length alone decides how many identical rows
        // appear.
        helper.setText(R.id.tv_title, "华南城500米，房东直租")
                .setText(R.id.tv_price, "面议")
                .setText(R.id.tv_address, "太平庄东路")
                .setText(R.id.tv_desc, "8000 m2 -仓库");
    }
}
