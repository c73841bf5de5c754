/*
 * Binds a merchant list whose rows use one of four layouts, picked from each merchant's show_type.
 * getItemViewType maps show_type to a type constant, and onCreateViewHolder inflates the matching
 * layout and wraps it in the holder class that ButterKnife binds. onBindViewHolder routes each
 * holder by its class to a bind method that fills text, loads the logo with Glide and, for star
 * layouts, sets the rating. The data list is replaced only through setNewData, which redraws every
 * row, and an optional click listener receives the row position.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.MerchantListBean;
import norvilia.huiding.com.shop.utils.CommonUtils;

public class MultiShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These four values are the only ones getItemViewType returns, and onCreateViewHolder has a
     * case for each.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_STAR_PRICE = 2;
    public static final int TYPE_STAR = 3;
    public static final int TYPE_MEMBER = 4;
    /**
     * Never null: the constructor and setNewData both substitute an empty list.
     */
    private List<MerchantListBean> mData;
    private Context mContext;
    private MultiShopListAdapter.OnItemClickListener mOnItemClickListener;

    public MultiShopListAdapter(List<MerchantListBean> data, Context context) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData = data;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Left null only for a viewType outside the four constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                viewHolder = new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.nearby_adapter_item, parent, false));
                break;
            case TYPE_STAR_PRICE:
                viewHolder = new StarPriceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_satr_price, parent, false));
                break;
            case TYPE_STAR:
                viewHolder = new StarHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_satr, parent, false));
                break;
            case TYPE_MEMBER:
                viewHolder = new MemberHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_member, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * A null argument clears the list instead of storing null, and notifyDataSetChanged then
     * rebinds every visible row.
     */
    public void setNewData(List<MerchantListBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData = data;
        notifyDataSetChanged();
    }

    @Nullable
    public MerchantListBean getItem(@IntRange(from = 0) int position) {
        // A position at or past the end returns null, but a negative one is passed to List.get,
        // which throws.
        if (position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listener is attached during bind, so one set after rows are bound reaches them only
        // on their next bind. The lambda captures the position from bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
        }
        // The four holder classes are unrelated siblings, so the order of these checks does not
        // change which branch runs.
        if (holder instanceof NormalHolder) {
            bindNormalHolder(((NormalHolder) holder), position);
        } else if (holder instanceof StarPriceHolder) {
            bindStarPriceHolder(((StarPriceHolder) holder), position);
        } else if (holder instanceof StarHolder) {
            bindStarHolder(((StarHolder) holder), position);
        } else if (holder instanceof MemberHolder) {
            bindMemberHolder(((MemberHolder) holder), position);
        }
    }

    private void bindNormalHolder(NormalHolder holder, int position) {
        MerchantListBean itemData = mData.get(position);
        holder.mTvTitle.setText(itemData.getStore_name());
        // For price 88 this shows "￥88元". A null price shows "￥null元".
        holder.mTvPrice.setText("￥" + itemData.getPrice() + "元");
        holder.mTvDiscount.setText(itemData.getRatio());
        holder.mTvDistance.setText(itemData.getDistance());
        holder.mTvPopular.setText("人气值:" + itemData.getPopularity());
        holder.mTvPopular.setVisibility(View.VISIBLE);
        // The logo path is appended to a fixed image base URL, and Glide loads the result into the
        // row's image view.
        Glide.with(mContext).load("http://img.example/" + itemData.getLogo()).into(holder.mIvImg);
    }

    private void bindStarPriceHolder(StarPriceHolder holder, int position) {
        MerchantListBean itemData = mData.get(position);
        holder.mTvTitle.setText(itemData.getStore_name());
        holder.mTvPrice.setText("￥" + itemData.getPrice() + "元");
        holder.mTvDiscount.setText(itemData.getRatio());
        // Discount text is still set but then hidden, so this layout never shows it.
        holder.mTvDiscount.setVisibility(View.GONE);
        holder.mTvDistance.setText(itemData.getDistance());
        holder.mTvPopular.setText("人气值:" + itemData.getPopularity());
        holder.mTvPopular.setVisibility(View.VISIBLE);
        // star must parse as a float, e.g. "4.5", or Float.valueOf throws; when star is null the
        // bar is cleared.
        if (itemData.getStar() != null) {
            holder.mRatingBar.setStar(Float.valueOf(itemData.getStar()));
        } else {
            // Resets the bar because a recycled holder would otherwise keep the previous
            // merchant's rating.
            holder.mRatingBar.setStar(0f);
        }
        Glide.with(mContext).load("http://img.example/" + itemData.getLogo()).into(holder.mIvImg);
    }

    @SuppressLint("SetTextI18n")
    private void bindStarHolder(StarHolder holder, int position) {
        MerchantListBean itemData = mData.get(position);
        holder.mTvTitle.setText(itemData.getStore_name());
        // This layout shows getDesc text in place of price and discount.
        holder.mTvTips.setText(itemData.getDesc());
        holder.mTvDistance.setText(itemData.getDistance());
        holder.mTvPopular.setText("人气值:" + itemData.getPopularity());
        holder.mTvPopular.setVisibility(View.VISIBLE);
        if (itemData.getStar() != null) {
            holder.mRatingBar.setStar(Float.valueOf(itemData.getStar()));
        } else {
            holder.mRatingBar.setStar(0f);
        }
        Glide.with(mContext).load("http://img.example/" + itemData.getLogo()).into(holder.mIvImg);
    }

    @SuppressLint("SetTextI18n")
    private void bindMemberHolder(MemberHolder holder, int position) {
        MerchantListBean itemData = mData.get(position);
        holder.mTvTitle.setText(itemData.getStore_name());
        // Unlike the other layouts, member rows show the price without the trailing "元".
        holder.mTvPrice.setText("￥" + itemData.getPrice());
        Glide.with(mContext).load("http://img.example/" + itemData.getLogo()).into(holder.mIvImg);
        // Captures this row's itemData, so each rebind replaces the listener and the icon always
        // dials the merchant now shown.
        holder.mIvPhone.setOnClickListener(v -> {
            CommonUtils.dialPhone(itemData.getTelphone());
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // show_type must be non-null, since a switch on a null String throws. "hotel" and any
        // other show_type share the normal layout, "star" uses the star-price layout and
        // "star_two" uses the star-only layout.
        switch (mData.get(position).getShow_type()) {
            // "normal", "hotel" and any unmatched show_type all end up as TYPE_NORMAL.
            case "normal":
                return TYPE_NORMAL;
            case "star":
                return TYPE_STAR_PRICE;
            case "star_two":
                return TYPE_STAR;
            case "vip":
                return TYPE_MEMBER;
            case "hotel":
                return TYPE_NORMAL;
        }
        return TYPE_NORMAL;
    }

    public void setOnItemClickListener(MultiShopListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Reports only the adapter position, so the receiver looks the merchant up with getItem.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_discount)
        TextView mTvDiscount;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_popular)
        TextView mTvPopular;
        @BindView(R.id.iv_img)
        ImageView mIvImg;

        NormalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class StarPriceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_discount)
        TextView mTvDiscount;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_popular)
        TextView mTvPopular;
        @BindView(R.id.ratingbar)
        RatingBar mRatingBar;
        @BindView(R.id.iv_img)
        ImageView mIvImg;

        StarPriceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 星级
     */
    class StarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_tips)
        TextView mTvTips;
        @BindView(R.id.tv_popular)
        TextView mTvPopular;
        @BindView(R.id.ratingbar)
        RatingBar mRatingBar;
        @BindView(R.id.iv_img)
        ImageView mIvImg;

        StarHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MemberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_phone)
        ImageView mIvPhone;

        MemberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
