/*
 * Binds activity entries into rows that show each_count, ass_count and ass_price inside fixed
 * label text, plus the default image loaded from a fixed host prefix.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class HomeListAdapter extends BaseQuickAdapter<HomeBean.ActivityBean, BaseViewHolder> {

    public HomeListAdapter(int layoutResId, List<HomeBean.ActivityBean> data) {
        // The list is attached through the inherited mData field after the layout-only super
        // constructor runs.
        super(layoutResId);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.ActivityBean item) {
        // For example, each_count 3, ass_count 12 and ass_price 9.9 display as 3人拼, 已拼12件 and
        // ￥9.9.
        helper.setText(R.id.tv_title,item.getEach_count()+"人拼")
                .setText(R.id.tv_desc,"已拼"+item.getAss_count()+"件")
        .setText(R.id.tv_price,"￥"+item.getAss_price());
        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideImageLoader.displayImage(mContext, "http://img.example/"+item.getDefault_images(),iv_img);
    }
}
