/*
 * Shows one certification slot per bean: a title, then either a placeholder with the ll_add view
 * visible, or the uploaded photo that Glide loads from the server.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.PersonalCertificationBean;

public class PersonalCertificationAdapter extends BaseQuickAdapter<PersonalCertificationBean,BaseViewHolder>{

    public PersonalCertificationAdapter(int layoutResId, @Nullable List<PersonalCertificationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCertificationBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        View llAdd = helper.getView(R.id.ll_add);
        ImageView imageView = helper.getView(R.id.iv_photo);
        // A null or empty imgUrl means nothing is uploaded, so ll_add is shown and the bean's
        // drawable fills the image. Otherwise ll_add is hidden and the relative path is appended
        // to the server base URL.
        if(TextUtils.isEmpty(item.getImgUrl())){
            llAdd.setVisibility(View.VISIBLE);
            imageView.setImageResource(item.getResId());
        }else{
            llAdd.setVisibility(View.GONE);
            Glide.with(mContext).load("http://shop.example/"+item.getImgUrl()).into(imageView);
        }
    }
}
