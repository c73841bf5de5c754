/*
 * Lists sign-in activities with their title and description. The tv_get button background shows
 * whether the activity is currently allowed, from is_allow. The caller picks the layout, and the
 * caller's list is assigned straight to mData, so both share the same list.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.SignListBean;

public class SignListAdapter extends BaseQuickAdapter<SignListBean.ActivityListBean, BaseViewHolder> {


    public SignListAdapter(int layoutResId, List<SignListBean.ActivityListBean> mData) {
        super(layoutResId);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignListBean.ActivityListBean item) {
        helper.setText(R.id.tv_title_content, item.getTitle());
        helper.setText(R.id.tv_content, item.getDesc());
        // Only the background changes; no click handling is set here, so the allowed and
        // not-allowed states differ only in looks.
        if (item.isIs_allow()) {
            helper.setBackgroundRes(R.id.tv_get, R.drawable.sign_allow_get);
        } else {
            helper.setBackgroundRes(R.id.tv_get, R.drawable.sign_un_allow_get);
        }
    }

}
