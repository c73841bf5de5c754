/*
 * Shows categories as a selection list in which one row, the first at the start, gets the
 * line_color background and all others get white.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeGoodsCate;

public class ListCateAdapter extends BaseQuickAdapter<HomeGoodsCate.CategoryBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted before any selection is made.
     */
    private int selectPosition = 0;

    public ListCateAdapter(int layoutResId, @Nullable List<HomeGoodsCate.CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsCate.CategoryBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getCate_name());
        // Compared with the layout position. Because setSelectedPosition calls
        // notifyDataSetChanged and every row is rebound, only one row keeps the highlight.
        if (selectPosition==helper.getLayoutPosition()) {
            tv_name.setBackgroundResource(R.color.line_color);
        }else {
            tv_name.setBackgroundResource(R.color.white);
        }
    }

    public void setSelectedPosition(int position){
        this.selectPosition = position;
        notifyDataSetChanged();
    }
}
