/*
 * Binds published car-service entries: title, column name, area and distance go into text views,
 * and the image path is appended to the shop host and loaded with Glide.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.PublishCarServiceBean;

public class CarServiceAdapter extends BaseQuickAdapter<PublishCarServiceBean, BaseViewHolder> {
    public CarServiceAdapter(int layoutResId, List<PublishCarServiceBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishCarServiceBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getColumn_name())
                .setText(R.id.tv_address, item.getArea())
                .setText(R.id.tv_distance, item.getArea_distance());
        // The image field is treated as a path relative to the host. A null value would be joined
        // in as the text "null".
        String s = "http://shop.example/" + item.getImages();
        Glide.with(mContext).load(s).into((ImageView) helper.getView(R.id.iv_img));
    }
}
