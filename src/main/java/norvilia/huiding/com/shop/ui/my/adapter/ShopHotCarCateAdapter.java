/*
 * Category tab list where the row at selectIndex is shown in blue with the blue arrow, and every
 * other row uses the default text colour and plain arrow. selectIndex starts at -1, so nothing is
 * highlighted. setSelectIndex refreshes every row, so the old highlight is cleared when a new one
 * is drawn.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.PublishHotCarBean;

public class ShopHotCarCateAdapter extends BaseQuickAdapter<PublishHotCarBean, BaseViewHolder> {
    private int selectIndex = -1;
    public ShopHotCarCateAdapter(@Nullable List<PublishHotCarBean> data) {
        super(R.layout.item_hot_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishHotCarBean item) {
        TextView vText = helper.getView(R.id.tv_title);
        vText.setText(item.getAlias());
        // Matches on adapter position, so the caller must pass the position as the adapter counts
        // it.
        if (selectIndex == helper.getAdapterPosition()) {
            vText.setTextColor(ContextCompat.getColor(mContext, R.color.login_btn_blue));
            vText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.narrow_bottom_blue, 0);
        } else {
            vText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_33));
            vText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.narrow_bottom, 0);
        }
     }
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
         notifyDataSetChanged();
    }
}
