/*
 * Shows a row of category names from PublishInfoSortBean items and marks one position as selected.
 * The selection lives only in this adapter. Callers change it through setSelectIndex, which
 * rebinds every row so the old and new selections repaint together. The entry at position 3 also
 * carries an arrow icon whose colour follows the selection.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.PublishInfoSortBean;

public class ShopPostCateAdapter extends BaseQuickAdapter<PublishInfoSortBean, BaseViewHolder> {

    /**
     * Starts at -1, a position no row has, so nothing is highlighted until setSelectIndex is
     * called.
     */
    private int selectIndex = -1;

    public ShopPostCateAdapter(@Nullable List<PublishInfoSortBean> data) {
        super(R.layout.item_hot_car, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PublishInfoSortBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getAlias());
        // Compares against the holder's current adapter position rather than a stored index, so
        // the highlight follows the position, not the item.
        if (selectIndex == helper.getAdapterPosition()) {
            tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.login_btn_blue));
            // Only position 3 has a drawable. With selectIndex 3, that row shows blue text with
            // the blue arrow, and the other rows show the default text colour.
            if (helper.getAdapterPosition() == 3) {
                tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.narrow_bottom_blue, 0);
            } else {
                // Drawables are cleared on every other row because holders are recycled; without
                // this, a reused view could keep position 3's arrow.
                tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
            if (helper.getAdapterPosition() == 3) {
                tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.narrow_bottom, 0);
            } else {
                tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }


    }


    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Rebinds all rows, not just the two that changed, so convert repaints both the previous
        // and the new selection.
        notifyDataSetChanged();
    }
}
