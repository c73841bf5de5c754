/*
 * Lists resumes, showing the job title and a line of name, age and education for each, and marks
 * at most one row as selected. The selected position is held in mCurrentPosition. convert compares
 * it with each row's adapter position to choose the selected or unselected icon.
 * setmCurrentPosition changes the selection and redraws every row.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.ResumeBean;

public class ResumeAdapter extends BaseQuickAdapter<ResumeBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row starts out selected.
     */
    private int mCurrentPosition = -1;

    public ResumeAdapter(@Nullable List<ResumeBean> data) {
        super(R.layout.item_resume, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBean item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);

        helper.setText(R.id.tv_name, item.getJob())
                .setText(R.id.tv_info, item.getReal_name() + "    " + item.getAge() + "    " + item.getEducation());

        // Uses the holder's current adapter position rather than an item id, so the mark follows
        // the position even when the list contents change.
        if (mCurrentPosition == helper.getAdapterPosition()) {
            imageView.setImageResource(R.mipmap.address_default_selected);
        } else {
            imageView.setImageResource(R.mipmap.address_default_un_selected);
        }
    }

    public void setmCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
        // A full refresh is needed so the previously selected row also rebinds and goes back to
        // the unselected icon.
        notifyDataSetChanged();
    }

    public int getmCurrentPosition() {

        return mCurrentPosition;
    }
}
