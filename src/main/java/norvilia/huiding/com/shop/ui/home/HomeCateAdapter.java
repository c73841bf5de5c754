/*
 * Binds each home category to a list row: the category name fills the title, and the icon comes
 * from a local drawable resource for the news category or, for any other category, from a remote
 * image that GlideImageLoader loads from the icon path appended to the shop base URL.
 */
package norvilia.huiding.com.shop.ui.home;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class HomeCateAdapter extends BaseQuickAdapter<HomeBean.CategoryBean, BaseViewHolder> {

    public HomeCateAdapter(int layoutId, List<HomeBean.CategoryBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.CategoryBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getCate_name());

        ImageView ivImg = helper.getView(R.id.iv_img);
        // The news category uses a local drawable instead of a remote icon
        if (TextUtils.equals(mContext.getResources().getString(R.string.cate_news),item.getCate_name())){
            ivImg.setImageResource(item.getResId());
        }else {
            // The icon field is a relative path, so an icon of "a.png" loads from the base URL
            // followed by "a.png".
            GlideImageLoader.displayImage(mContext,"http://shop.example/" + item.getIcon(),ivImg);
        }
    }
}
