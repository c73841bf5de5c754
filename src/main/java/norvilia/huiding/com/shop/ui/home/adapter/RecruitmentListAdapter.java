/*
 * Feeds HomeCateBean.AdvertListBean items to a BaseQuickAdapter that inflates
 * item_recruitment_list for each row. convert writes no item fields into the row.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.HomeCateBean;

public class RecruitmentListAdapter extends BaseQuickAdapter<HomeCateBean.AdvertListBean,BaseViewHolder> {

    public RecruitmentListAdapter(@Nullable List<HomeCateBean.AdvertListBean> data) {
        super(R.layout.item_recruitment_list,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeCateBean.AdvertListBean item) {

    }
}
