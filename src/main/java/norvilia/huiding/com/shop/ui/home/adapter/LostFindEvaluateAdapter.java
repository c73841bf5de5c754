package norvilia.huiding.com.shop.ui.home.adapter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class LostFindEvaluateAdapter extends BaseQuickAdapter<EvaluateBean,BaseViewHolder>{
    public LostFindEvaluateAdapter(int layoutResId, List<EvaluateBean> data) {
        super(layoutResId, data);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        // add_time arrives as a string of seconds. Long.valueOf parses it, throwing
        // NumberFormatException if it is not a number, and the product is computed as a long; for
        // example "60" becomes 60000 ms. The MM-dd pattern adds a trailing space to the output.
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_content,item.getContent())
                .setText(R.id.tv_date,TimeUtils.millis2String(Long.valueOf(item.getAdd_time())*1000,new SimpleDateFormat("MM-dd ")));
        CircleImageView circleImageView = helper.getView(R.id.iv_picture);
        GlideImageLoader.displayImage(mContext,"http://img.example/"+item.getLogo(),circleImageView);
    }
}
