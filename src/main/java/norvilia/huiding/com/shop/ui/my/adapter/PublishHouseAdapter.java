/*
 * Lists the user's published house rentals, showing an image, title, summary line, rent, publish
 * date, address and elapsed time. Both time fields come from the same add_time value in seconds.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.PublishHouseBean;
import norvilia.huiding.com.shop.utils.CommonUtils;

public class PublishHouseAdapter extends BaseQuickAdapter<PublishHouseBean, BaseViewHolder> {




    public PublishHouseAdapter( @Nullable List<PublishHouseBean> data) {
        super(R.layout.item_publish_house, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, PublishHouseBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        Glide.with(mContext).load("http://shop.example/"+item.getImages()).into(ivImg);
        // The value is scaled to milliseconds twice below: once for the absolute date and once for
        // CommonUtils.getDatePoor, whose result is followed by "前".
        long addTime = item.getAdd_time();
        // The summary joins the column name, the floor with "楼" and the house type, separated by
        // two spaces each; for example "X", 3 and "Y" give "X  3楼  Y".
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_desc,item.getColumn_name()+"  "+item.getFloor()+"楼  "+item.getHouse_type())
                .setText(R.id.tv_price,"￥"+item.getRent()+"")
                .setText(R.id.tv_publish_time,"发布时间"+ TimeUtils.millis2String(item.getAdd_time()*1000L,new SimpleDateFormat("yyyy-MM-dd")))
                .setText(R.id.tv_address,item.getAddress())
                .setText(R.id.tv_time, CommonUtils.getDatePoor(addTime*1000L)+"前");
    }
}
