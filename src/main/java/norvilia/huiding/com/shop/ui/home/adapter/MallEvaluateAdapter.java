/*
 * Binds mall reviews into item_mall_evaluate rows: nickname, text, date and time, star rating,
 * avatar, and a nested three-column grid of review photos. The inner EvaluateImgListAdapter drives
 * that grid and loads each photo path with Glide behind the same fixed host prefix the avatar
 * uses. The grid is hidden when a review has no photos.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.EvaluateBean;

public class MallEvaluateAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {
    public MallEvaluateAdapter(@Nullable List<EvaluateBean> data) {
        super(R.layout.item_mall_evaluate, data);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        String add_time = item.getAdd_time();
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_evluate, item.getContent())
                .setText(R.id.tv_date,
                        TimeUtils.millis2String(Long.valueOf(add_time) * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // The star value must also parse as a float.
        ratingBar.setStar(Float.valueOf(item.getStar()));
        ImageView imageView = helper.getView(R.id.iv_picture);
        Glide.with(mContext).load("http://img.example/" + item.getLogo())
                .into(imageView);
        RecyclerView rvImg = helper.getView(R.id.rv_img);
        if (item.getImages_list()!=null && item.getImages_list().size()>0) {
            rvImg.setVisibility(View.VISIBLE);
        }else {
            rvImg.setVisibility(View.GONE);
        }
        // A new layout manager and a new adapter are attached on every bind, so a recycled row
        // always shows the current review's photos.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImg.setAdapter(new EvaluateImgListAdapter(item.getImages_list()));
    }

    /**
     * Each element is a photo path, not a full URL; the host prefix is added when the photo loads.
     */
    class EvaluateImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EvaluateImgListAdapter(@Nullable List<String> data) {
            super(R.layout.item_mall_evaluate_child, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_img);
            Glide.with(mContext).load("http://img.example/"+item).into(imageView);
        }
    }
}
