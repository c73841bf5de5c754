/*
 * Shows SpecBean choices as chips, with selected ones in red and the rest in grey.
 * setCurrentPosition leaves only one choice selected.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.SpecBean;

public class ColorSortAdapter extends BaseQuickAdapter<SpecBean, BaseViewHolder> {

    public ColorSortAdapter(@Nullable List<SpecBean> data) {
        super(R.layout.item_color_sort, data);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, SpecBean item) {

        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getValue());
        // Both branches set text color and background, so a recycled view never keeps the other
        // state's styling.
        if (item.isSelect()){
            textView.setTextColor(mContext.getResources().getColor(R.color.text_price_red));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_round_stroke));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color_66));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_round_stroke));
        }
    }

    /**
     * Clears every item's flag, then marks the item at position. If position has no item, getItem
     * returns null and requireNonNull throws NullPointerException.
     */
    public void setCurrentPosition(int position){

        for (SpecBean specBean : getData()) {
            specBean.setSelect(false);

        }

        Objects.requireNonNull(getItem(position)).setSelect(true);

        // Rebinds all rows so both the previously selected chip and the new one repaint.
        notifyDataSetChanged();
    }
}
