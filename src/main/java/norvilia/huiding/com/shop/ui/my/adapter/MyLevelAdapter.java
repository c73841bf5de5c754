/*
 * Binds each MyLevelBean to one row of the layout passed in at construction. Each row shows a text
 * line with the points threshold for that level and an icon taken from the bean's drawable
 * resource id.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.MyLevelBean;

public class MyLevelAdapter extends BaseQuickAdapter<MyLevelBean,BaseViewHolder>{
    /**
     * The layout given here must contain the tv_level and iv_level views, because convert looks
     * both up for every row.
     */
    public MyLevelAdapter( int layoutResId, @Nullable List<MyLevelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLevelBean item) {
        // The text reads "累计积分达到" followed by the bean's value, so a value of 500 shows as
        // "累计积分达到500".
        helper.setText(R.id.tv_level,"累计积分达到"+item.getValue());
        ImageView imageView = helper.getView(R.id.iv_level);
        imageView.setImageResource(item.getResId());
    }
}
