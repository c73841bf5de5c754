/*
 * Shows level or certification entries, each an image resource id and a text value, using a layout
 * chosen by the caller.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.MyLevelBean;

public class MyCertificationAdapter extends BaseQuickAdapter<MyLevelBean, BaseViewHolder> {
    public MyCertificationAdapter(int layoutResId, @Nullable List<MyLevelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLevelBean item) {
        // getResId must be a drawable resource id, because it is set directly rather than loaded
        // from a URL.
        holder.setImageResource(R.id.iv_img, item.getResId())
                .setText(R.id.tv_title, item.getValue());
    }
}
