/*
 * Lists the user's published household-service posts, showing an image, title, column and service
 * tags, description, area and publish date.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.PublishHouseHoldBean;

public class PublishHouseHoldAdapter extends BaseQuickAdapter<PublishHouseHoldBean, BaseViewHolder> {
    public PublishHouseHoldAdapter(@Nullable List<PublishHouseHoldBean> data) {
        super(R.layout.item_publish_house_hold, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishHouseHoldBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        Glide.with(mContext).load("http://shop.example/"+item.getImages()).into(ivImg);
        // tv_popular is set to an empty string on every bind, so a recycled row never keeps old
        // text there. tv_distance receives the publish date: add_time in seconds is converted with
        // Long.valueOf, scaled to milliseconds and formatted as yyyy-MM-dd.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_tips,item.getColumn_name()+"  "+item.getService())
                .setText(R.id.tv_popular,"")
                .setText(R.id.tv_desc_content,item.getDescription())
                .setText(R.id.tv_address,item.getArea())
                .setText(R.id.tv_distance, TimeUtils.millis2String(Long.valueOf(item.getAdd_time())*1000L,new SimpleDateFormat("yyyy-MM-dd")));
    }
}
