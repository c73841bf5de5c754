/*
 * Binds review entries to rows showing the reviewer's nickname, the review text and a round
 * avatar. The avatar is loaded through GlideImageLoader from the logo path behind a fixed image
 * host prefix, and the caller chooses the row layout.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean,BaseViewHolder>{
    public EvaluateAdapter(int layoutResId, List<EvaluateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_content,item.getContent());
        CircleImageView circleImageView = helper.getView(R.id.iv_img);
        GlideImageLoader.displayImage(mContext,"http://img.example/"+item.getLogo(),circleImageView);
    }
}
