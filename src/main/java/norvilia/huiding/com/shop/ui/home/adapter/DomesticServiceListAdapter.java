/*
 * Binds merchant entries into nearby_adapter_item rows: store name, price wrapped in currency and
 * unit text, distance, discount ratio, a popularity line, a star rating and a logo fetched from a
 * fixed host prefix.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class DomesticServiceListAdapter extends BaseQuickAdapter<MerchantListBean,BaseViewHolder>{
    public DomesticServiceListAdapter(List<MerchantListBean> data) {
        super(R.layout.nearby_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantListBean item) {
        helper.setText(R.id.tv_title,item.getStore_name())
                .setText(R.id.tv_price,"￥"+item.getPrice()+"元")
                .setText(R.id.tv_distance,item.getDistance())
                .setText(R.id.tv_discount,item.getRatio());
        TextView tv_popular=helper.getView(R.id.tv_popular);
        // Set visible on every bind, so a recycled row never keeps some other visibility state.
        tv_popular.setVisibility(View.VISIBLE);
        tv_popular.setText("人气值"+item.getPopularity());
        RatingBar ratingbar = helper.getView(R.id.ratingbar);
        // getStar must be a numeric string, or Float.valueOf throws NumberFormatException; for
        // example "4.5" parses to 4.5f.
        ratingbar.setStar(Float.valueOf(item.getStar()));
        ImageView imageView = helper.getView(R.id.iv_img);
        GlideImageLoader.displayImage(mContext,"http://img.example/"+item.getLogo(),imageView);
    }
}
