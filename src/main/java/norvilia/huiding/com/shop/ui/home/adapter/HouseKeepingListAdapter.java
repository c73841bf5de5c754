/*
 * Fills each row's title, description, address, date and image, and resizes the image and info
 * block for the card or row shape. setOnItemClickListener adds a position-only listener type on
 * top of the base click listener.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.PublishListBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

/**
 * 信息中心列表(家政、二手、房产、招聘、新能源等共用): column_count 为 2 时按两列网格的卡片显示,
 * 否则为左图右文的行
 */
public class HouseKeepingListAdapter extends BaseQuickAdapter<PublishListBean, BaseViewHolder> {

    public HouseKeepingListAdapter(@Nullable List<PublishListBean> data, Context context) {
        super(R.layout.item_house_keeping_list, data);
        // convert reads mContext for screen density and image loading, so it is assigned from the
        // caller here.
        mContext = context;
    }

    /**
     * A date value of 0 or less shows an empty date; otherwise seconds times 1000L gives the long
     * milliseconds that millis2String formats as yyyy-MM-dd.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, PublishListBean item) {
        // add_time is in seconds.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_time, item.getAdd_time() > 0 ? TimeUtils.millis2String(
                        item.getAdd_time() * 1000L, new SimpleDateFormat("yyyy-MM-dd")) : "");

        // Rows are recycled, so both shapes are set on every bind.
        boolean card = item.getColumn_count() == 2;
        // The item layout's root must be a LinearLayout, and ll_info's params must be margin
        // params, or these casts throw.
        LinearLayout root = (LinearLayout) helper.itemView;
        root.setOrientation(card ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        ImageView imageView = helper.getView(R.id.iv_img);
        float density = mContext.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        // Sizes are dp times density: at density 2.0 a row image is 220 by 160 pixels, and a card
        // image is full width by 240.
        imageParams.width = card ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (110 * density);
        imageParams.height = (int) ((card ? 120 : 80) * density);
        imageView.setLayoutParams(imageParams);
        ViewGroup.MarginLayoutParams infoParams = (ViewGroup.MarginLayoutParams) helper.getView(R.id.ll_info).getLayoutParams();
        infoParams.leftMargin = card ? 0 : (int) (10 * density);
        infoParams.topMargin = card ? (int) (6 * density) : 0;
        helper.getView(R.id.ll_info).setLayoutParams(infoParams);

        // images is a host-relative path appended to the image base URL.
        GlideImageLoader.displayImage(mContext, "http://img.example/" + item.getImages(), imageView);
    }

    /**
     * Click callback that gets only the position of the tapped item.
     */
    public void setOnItemClickListener(OnListItemClickListener listener) {
        // The three-argument lambda matches only the base class's listener type, so this calls the
        // inherited setter rather than itself, and drops the adapter and view.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(position));
    }

    public interface OnListItemClickListener {
        void onItemClick(int position);
    }
}
