/*
 * Binds PublishListBean rows: a formatted publish time, start and end places, a description and
 * one image.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class CarPoolAdapter extends BaseQuickAdapter<PublishListBean, BaseViewHolder> {

    public CarPoolAdapter(int layoutResId, @Nullable List<PublishListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, PublishListBean item) {

        // getTime is in seconds, so multiplying by 1000L gives milliseconds as a long and keeps
        // large second counts from overflowing int; for example, 90 becomes 90000. The pattern
        // puts two spaces between date and time and uses the device's default time zone.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(
                item.getTime()*1000L,
                new SimpleDateFormat("yyyy-MM-dd  HH:mm")))
                .setText(R.id.tv_from,item.getStart())
                .setText(R.id.tv_to,item.getEnd())
                .setText(R.id.tv_desc,item.getDesc());

        // The image path is relative and is prefixed with the site host.
        GlideImageLoader.displayImage(mContext, "http://sq.shop.example/"+item.getImages(), (ImageView) helper.getView(R.id.iv_img));

    }
}
