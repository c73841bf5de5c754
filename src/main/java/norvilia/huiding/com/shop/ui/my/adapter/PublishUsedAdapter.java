/*
 * Shows the user's published used-goods listings: a picture loaded from the server path, the goods
 * name, the column name, the price with a yuan sign, and the mobile number, which is written into
 * the tv_time view.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.PublishUsedBean;

public class PublishUsedAdapter extends BaseQuickAdapter<PublishUsedBean, BaseViewHolder> {
    public PublishUsedAdapter(@Nullable List<PublishUsedBean> data) {
        super(R.layout.item_shop_hot_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishUsedBean item) {
        // images is a relative path joined to the server base address; no error placeholder is
        // set, so a failed load leaves the image empty.
        Glide.with(mContext).load("http://shop.example/" + item.getImages()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_desc, item.getColumn_name())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_time, item.getMobile());
    }
}
