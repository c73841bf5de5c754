/*
 * Binds published entries into item_lost_find rows: type, title, description, address, a
 * yyyy-MM-dd date taken from the entry's add time, and a picture loaded directly with Glide from a
 * fixed host prefix.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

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
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;

public class LostFindAdapter extends BaseQuickAdapter<PublishListBean,BaseViewHolder> {
    public LostFindAdapter(@Nullable List<PublishListBean> data) {
        super(R.layout.item_lost_find, data);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, PublishListBean item) {
        helper.setText(R.id.tv_search_type,item.getType())
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content,item.getDesc())
                .setText(R.id.tv_address,item.getAddress())
                .setText(R.id.tv_time, TimeUtils.millis2String(
                        item.getAdd_time()*1000L,new SimpleDateFormat("yyyy-MM-dd")));

        ImageView imageView = helper.getView(R.id.iv_picture);
        Glide.with(mContext).load("http://img.example/"+item.getImages())
                .into(imageView);

    }
}
