/*
 * Binds category list entries to rows that hold the category name and an icon. The icon URL is the
 * entry's icon path appended to a fixed image host prefix, and the caller's row layout must
 * contain tv_title and iv_img.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class HotelCateAdapter extends BaseQuickAdapter<HomeCateBean.CateListBean,BaseViewHolder>{
    public HotelCateAdapter(int layoutResId, @Nullable List<HomeCateBean.CateListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCateBean.CateListBean item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getCate_name());
        ImageView imageView = helper.getView(R.id.iv_img);
        GlideImageLoader.displayImage(mContext,"http://img.example/"+item.getIcon(),imageView);
    }
}
