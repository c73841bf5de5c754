/*
 * Binds CollectStoreBean items to nearby_adapter_item rows. Each row shows the store name, the
 * price with a yuan sign, the distance and the ratio text. The logo is loaded through
 * GlideImageLoader from the server's base address joined to the logo path.
 */
package norvilia.huiding.com.shop.ui.nearby.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.CollectStoreBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class NearbyListAdapter extends BaseQuickAdapter<CollectStoreBean,BaseViewHolder> {

    public NearbyListAdapter(List<CollectStoreBean> data) {
        super(R.layout.nearby_adapter_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectStoreBean item) {
        String price = item.getPrice();
        // A null or empty price is shown as "￥0" instead of "￥null" or a bare sign.
        if (TextUtils.isEmpty(price)) {
            price = "0" ;
        }
        helper.setText(R.id.tv_title, item.getStore_name())
                .setText(R.id.tv_price,"￥"+price)
                .setText(R.id.tv_distance,item.getDistance())
                .setText(R.id.tv_discount,item.getRatio())
                .setText(R.id.tv_popular,item.getRatio());
        String url = "http://shop.example/" + item.getLogo();
        GlideImageLoader.displayImage(mContext,url,(ImageView) helper.getView(R.id.iv_img));


    }
}
