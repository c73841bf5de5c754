/*
 * Lists the user's published car-pool offers, showing the departure date, the start and end
 * addresses, a vehicle and seat summary, and an image loaded from the server.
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
import norvilia.huiding.com.shop.ui.my.model.PublishCarPoolBean;

public class PublishCarPoolAdapter extends BaseQuickAdapter<PublishCarPoolBean,BaseViewHolder>{

    public PublishCarPoolAdapter(int layoutResId, @Nullable List<PublishCarPoolBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, PublishCarPoolBean item) {
        // start_time is in seconds and is scaled to milliseconds before formatting as yyyy-MM-dd.
        // The description joins the model with "空余N座位", so a model "X" with quantity 3 shows "X
        // 空余3座位".
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getStart_time()*1000L,new SimpleDateFormat("yyyy-MM-dd")))
                .setText(R.id.tv_from,item.getStart_address())
                .setText(R.id.tv_to,item.getEnd_address())
                .setText(R.id.tv_desc,item.getModel()+" 空余"+item.getQuantity()+"座位");
        ImageView ivImg = helper.getView(R.id.iv_img);
        Glide.with(mContext).load("http://shop.example/"+item.getImages()).into(ivImg);
    }
}
