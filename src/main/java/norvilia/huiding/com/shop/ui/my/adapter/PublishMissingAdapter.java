/*
 * Lists the user's published lost-and-found posts, showing the column name, title, description,
 * area, publish date and an image loaded from the server.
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
import norvilia.huiding.com.shop.ui.my.model.PublishMissingBean;

public class PublishMissingAdapter extends BaseQuickAdapter<PublishMissingBean, BaseViewHolder> {

    public PublishMissingAdapter(@Nullable List<PublishMissingBean> data) {
        super(R.layout.item_lost_find, data);
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, PublishMissingBean item) {
        // add_time is in seconds, so it is multiplied by 1000 before millis2String formats it as
        // yyyy-MM-dd.
        helper.setText(R.id.tv_search_type, item.getColumn_name())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_address, item.getArea())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getAdd_time()*1000L,new SimpleDateFormat("yyyy-MM-dd")));
        ImageView ivImg = helper.getView(R.id.iv_picture);
        // images holds a relative path, which is appended to the server base URL before Glide
        // loads it into iv_picture.
        Glide.with(mContext).load("http://shop.example/"+item.getImages()).into(ivImg);
    }
}
