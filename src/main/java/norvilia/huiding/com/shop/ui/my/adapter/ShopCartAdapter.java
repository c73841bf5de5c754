/*
 * Shopping cart grouped by store. Each outer row is a store holding a nested ShopItemAdapter for
 * its goods, and each goods row has a check box and quantity buttons. Check state lives in the
 * beans: the check flag on store_info for a store and choose on each goods item. Both adapters
 * change these flags, then recompute the totals with getCountAndTotalPrice. The totals array, and
 * whether every store is checked, go to OnCheckChangeListener, which also hears quantity changes.
 * A goods tap first records its store's position in mCurrentStore through OnChildItemCheck, so
 * checkStore then updates that store.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.ShopCarBean;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {
    /**
     * May be null; then check and quantity changes still update the beans and rows, but no totals
     * are reported.
     */
    private OnCheckChangeListener mOnCheckChangeListener;

    public ShopCartAdapter(@Nullable List<ShopCarBean> data) {
        super(R.layout.item_shop_cart, data);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener mOnCheckChangeListener) {
        this.mOnCheckChangeListener = mOnCheckChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean item) {
        ShopCarBean.Store_info store_info = item.getStore_info();
        helper.setText(R.id.tv_factory, item.getStore_info().getStore_name());
        View vChooseAll = helper.getView(R.id.fl_choose_all);
        ImageView vIvChooseAll = helper.getView(R.id.iv_choose_all);
        RecyclerView vRvList = helper.getView(R.id.rl_list);
        // A new layout manager and ShopItemAdapter are built on every bind, so after
        // notifyItemChanged on a store row its goods are redrawn fresh from the beans.
        vRvList.setLayoutManager(new LinearLayoutManager(mContext));
        ShopItemAdapter productAdapter = new ShopItemAdapter(item.getGoods_list());
        vRvList.setAdapter(productAdapter);
        // The child click handler calls this before checkStore, so mCurrentStore holds this
        // store's current adapter position when checkStore reads it.
        productAdapter.setOnChildItemCheck(() -> mCurrentStore=helper.getAdapterPosition());
        if (store_info.isCheck()) {
            vIvChooseAll.setImageResource(R.mipmap.ic_cart_checked);
        } else {
            vIvChooseAll.setImageResource(R.mipmap.ic_pay_uncheck);
        }
        vChooseAll.setOnClickListener(view -> {
            // Both lines use the old flag: an unchecked store first checks all its goods, then
            // sets its own flag to checked, so the two stay in step.
            productAdapter.setCheckAll(!store_info.isCheck());
            store_info.setCheck(!store_info.isCheck());
            // Rebinding the store row also rebuilds its nested list, showing the changed goods
            // check marks.
            notifyItemChanged(helper.getAdapterPosition());
            if(mOnCheckChangeListener!=null){
                String[] results=getCountAndTotalPrice();
                mOnCheckChangeListener.onCheckChange(results);
                mOnCheckChangeListener.checkAll(isStoreCheckAll(results[0]));
            }
         });
     }

    /**
     * Position of the store whose goods were last tapped; it stays 0 until the first goods tap
     * sets it.
     */
    private int mCurrentStore;
    private boolean isStoreCheckAll(String results) {
        // Compares the checked-store count with the number of stores. For example, "3" with 3
        // stores gives true; an empty cart gives "0" against 0, which is also true. parseInt
        // cannot fail here because the string comes from String.valueOf of an int.
        return Integer.parseInt(results)==getItemCount();
    }

    /**
     * Sets every store flag and every goods flag, then does a full refresh that rebuilds all
     * nested lists. The listener is not notified here.
     */
    public void checkAll(boolean isChecked) {
        for (ShopCarBean shopCarBean : getData()) {
            shopCarBean.getStore_info().setCheck(isChecked);
            for (ShopCarBean.CartgoodsBean cartgoodsBean : shopCarBean.getGoods_list()) {
                cartgoodsBean.setChoose(isChecked);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Only updates the store's own flag and row; it relies on mCurrentStore being set by the child
     * click that came before it.
     */
    public void checkStore(boolean isChecked){
        ShopCarBean shopCarBean = getData().get(mCurrentStore);
        shopCarBean.getStore_info().setCheck(isChecked);
        notifyItemChanged(mCurrentStore);
    }
    public String[] getCountAndTotalPrice(){
        String []result = new String[3];
        int storeCount = 0;
        int productCount = 0;
        double totalPrice = 0;
        for (ShopCarBean shopCarBean : getData()) {
            if(shopCarBean.getStore_info().isCheck()){
                storeCount++;
            }
            for (ShopCarBean.CartgoodsBean cartgoodsBean : shopCarBean.getGoods_list()) {
                if(cartgoodsBean.isChoose()){
                    int num = cartgoodsBean.getQuantity();
                    double tempPrice = cartgoodsBean.getPrice();
                    // The int quantity is widened to double before multiplying, so the running
                    // total stays a double.
                    totalPrice+=num*tempPrice;
                    productCount++;
                }
            }
        }
        result[0]=String.valueOf(storeCount);
        result[1]=String.valueOf(productCount);
        result[2]=String.valueOf(totalPrice);
        return result;
    }
    /**
     * onCheckChange receives the getCountAndTotalPrice array, checkAll receives whether every
     * store is checked, and onCountChange receives the spec key, the new quantity and the goods
     * id, all as strings.
     */
    public interface OnCheckChangeListener {
         void onCheckChange(String[] results);
         void checkAll(boolean isCheckAll);
         void onCountChange(String specKey,String count,String goodsId);
    }
    /**
     * An inner, non-static class, so its click handlers can reach the outer listener, checkStore
     * and getCountAndTotalPrice.
     */
    class ShopItemAdapter extends BaseQuickAdapter<ShopCarBean.CartgoodsBean,BaseViewHolder>{
        private OnChildItemCheck onChildItemCheck;
        ShopItemAdapter(@Nullable List<ShopCarBean.CartgoodsBean> data) {
            super(R.layout.item_shop_cart_product, data);
        }
        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, ShopCarBean.CartgoodsBean item) {
            View vChoose = helper.getView(R.id.rl_choose);
            ImageView vIvChoose = helper.getView(R.id.iv_choose);
            ImageView iv_head = helper.getView(R.id.iv_head);
            Glide.with(mContext).load("http://shop.example/" + item.getGoods_images()).into(iv_head);
            TextView tv_count_reduce = helper.getView(R.id.tv_count_reduce);
            TextView tv_count_add = helper.getView(R.id.tv_count_add);
            TextView tv_count = helper.getView(R.id.tv_count);
            tv_count.setText(item.getQuantity() + "");
            helper.setText(R.id.tv_pro_name, item.getGoods_name())
                    .setText(R.id.tv_price, "￥" + item.getPrice())
                    .setText(R.id.tv_pro_info, "规格 " + item.getSpec_value());
            if (item.isChoose()) {
                vIvChoose.setImageResource(R.mipmap.ic_cart_checked);
            } else {
                vIvChoose.setImageResource(R.mipmap.ic_pay_uncheck);
            }
            // Order matters: the store position is recorded first, then the goods flag is toggled
            // and its row redrawn, and only then is the store flag recomputed from this store's
            // goods.
            vChoose.setOnClickListener(view -> {
                if(onChildItemCheck!=null){
                    onChildItemCheck.onChildCheck();
                }
                item.setChoose(!item.isChoose());
                notifyItemChanged(helper.getAdapterPosition());
                // For example, with 3 of 3 goods chosen the store becomes checked; unchecking one
                // gives 2 of 3, and the store becomes unchecked.
                boolean isStoreCheckAll = getCheckCount()==getItemCount();
                checkStore(isStoreCheckAll);
                if(mOnCheckChangeListener!=null){
                    String[] results=getCountAndTotalPrice();
                    mOnCheckChangeListener.onCheckChange(results);
                    mOnCheckChangeListener.checkAll(ShopCartAdapter.this.isStoreCheckAll(results[0]));
                }
            });
            tv_count_reduce.setOnClickListener(view -> {
                // Quantity never drops below 1. A tap at 1 does nothing and fires no callback.
                if(item.getQuantity()>1){
                    item.setQuantity(item.getQuantity() - 1);
                    notifyItemChanged(helper.getAdapterPosition());
                    if(mOnCheckChangeListener!=null){
                        // Totals are recomputed even when this item is not chosen; only chosen
                        // items change the price, so the result may be unchanged.
                        mOnCheckChangeListener.onCheckChange(getCountAndTotalPrice());
                        mOnCheckChangeListener.onCountChange(item.getSpec_key(),item.getQuantity()+"",item.getGoods_id()+"");
                    }
                }
             });
            tv_count_add.setOnClickListener(view -> {
                // There is no upper limit; each tap adds one and reports the new count.
                item.setQuantity(item.getQuantity() + 1);
                notifyItemChanged(helper.getAdapterPosition());
                if(mOnCheckChangeListener!=null){
                    mOnCheckChangeListener.onCheckChange(getCountAndTotalPrice());
                    mOnCheckChangeListener.onCountChange(item.getSpec_key(),item.getQuantity()+"",item.getGoods_id()+"");
                }
             });
        }
        /**
         * Changes only this store's goods and redraws them; the caller updates the store flag
         * itself.
         */
        public void setCheckAll(boolean isChecked) {
            for (ShopCarBean.CartgoodsBean cartgoodsBean : getData()) {
                cartgoodsBean.setChoose(isChecked);
            }
            notifyDataSetChanged();
        }
        /**
         * Counts the chosen goods lines in this store only, for comparison with getItemCount.
         */
        public int getCheckCount(){
            int checkCount=0;
            for (ShopCarBean.CartgoodsBean cartgoodsBean : getData()) {
                if(cartgoodsBean.isChoose()){
                  checkCount++;
                }
            }
            return checkCount;
        }
        public void setOnChildItemCheck(OnChildItemCheck onChildItemCheck) {
            this.onChildItemCheck = onChildItemCheck;
        }
    }
    public interface OnChildItemCheck{
        void onChildCheck();
    }

}
