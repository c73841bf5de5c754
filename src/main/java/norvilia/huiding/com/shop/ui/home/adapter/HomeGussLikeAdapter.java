/*
 * Binds recommended merchant entries: store name, a price framed by a currency sign and unit text,
 * distance, discount ratio and a logo loaded through GlideImageLoader from a fixed host prefix.
 * The binding matches the nearby list except that it has no popularity line and no rating.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class HomeGussLikeAdapter extends BaseQuickAdapter<MerchantListBean,BaseViewHolder> {

    public HomeGussLikeAdapter(int layoutResId, List<MerchantListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantListBean item) {
        // setText returns the holder, so the four text fields are set in one chain.
        helper.setText(R.id.tv_title,item.getStore_name())
                .setText(R.id.tv_price,"￥"+item.getPrice()+"元")
                .setText(R.id.tv_distance,item.getDistance())
                .setText(R.id.tv_discount,item.getRatio());
        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideImageLoader.displayImage(mContext, "http://img.example/"+item.getLogo(),iv_img);
    }
}
