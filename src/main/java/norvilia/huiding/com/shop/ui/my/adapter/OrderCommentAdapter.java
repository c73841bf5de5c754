/*
 * Builds the order-review form, with one row per ordered product. Each row has an anonymity
 * checkbox, a comment box, a rating bar and a 4-column grid of attached images. Each widget writes
 * the user's input straight back into its OrderCommentBean, so the bean list holds the form state.
 * A tap in an image grid records that row in currPosition, and a tap on the grid's last cell calls
 * OnSelectListener. setImages then inserts the chosen path into that row's image list and rebinds
 * the row, so it must only be called after such a tap.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.OrderCommentBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class OrderCommentAdapter extends BaseQuickAdapter<OrderCommentBean,BaseViewHolder> {

    private OnSelectListener onSelectListener;

    /**
     * Adapter position of the row whose image grid was last tapped; it is -1 until the first tap.
     * setImages indexes the data list with it, so setImages needs a tap to have happened first.
     */
    private int currPosition=-1;


    public OrderCommentAdapter(Context context, @Nullable List<OrderCommentBean> data) {
        super(R.layout.item_order_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCommentBean item) {
        GlideImageLoader.displayImage(mContext,"http://shop.example/"+item.getGoods_images(),(ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_name,item.getGoods_name());
        helper.setText(R.id.tv_price,item.getPrice());
        CheckBox cbAnonymous = helper.getView(R.id.cb_anonymous);
        // The listener is cleared before setChecked. Otherwise, restoring the state of a recycled
        // view would fire the listener from the previous bind and write into another row's bean.
        cbAnonymous.setOnCheckedChangeListener(null);
        // Only the string "1" checks the box; null or any other value leaves it unchecked.
        cbAnonymous.setChecked("1".equals(item.getAnonymous()));
        cbAnonymous.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                item.setAnonymous("1");
            }else{
                item.setAnonymous("0");
            }
        });
        EditText editText = helper.getView(R.id.et_comment);
        // The watcher from the previous bind is kept in the view's tag and removed here. Without
        // this, a recycled EditText would pile up watchers that keep writing text into beans of
        // rows it no longer shows.
        if(editText.getTag() instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The current text is always stored, so erasing all the text clears the
                // content in the bean.
                item.setContent(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is stored in the tag so that the next bind of this view can find it and
        // remove it.
        editText.setTag(watcher);
        AppCompatRatingBar ratingBar = helper.getView(R.id.rating);
        // As with the checkbox, the listener is cleared so that setRating on a recycled view does
        // not write the new value into the previous row's bean.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(item.getRank());
        ratingBar.setOnRatingBarChangeListener((ratingBar1, v, fromUser) -> item.setRank(ratingBar1.getRating()));
        initImages(helper,item);
    }


    // 初始化子RecyclerView
    private void initImages(BaseViewHolder helper,OrderCommentBean item) {
        RecyclerView listImages = helper.getView(R.id.recyclerView_images);
        listImages.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 4));
       List<String> imageList = item.getImages();
       // A row with no images gets a list holding one empty string, which becomes the grid's only
       // and last cell. The list is stored back in the bean so that later binds and setImages use
       // the same list.
       if(imageList==null){
           imageList=new ArrayList<>();
           imageList.add("");
           item.setImages(imageList);
       }
       ImageAdapter adapter=new ImageAdapter(item.getImages());
        listImages.setAdapter(adapter);
        List<String> finalImageList = imageList;
        // currPosition is set for a tap on any cell. Only a tap on the last cell calls onSelect:
        // with images ["a.jpg", ""] (size 2), only position 1 calls it.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            currPosition=helper.getAdapterPosition();

            if(position==finalImageList.size()-1){
                if(onSelectListener!=null){
                    onSelectListener.onSelect();
                }
            }
        });
    }


    /**
     * Inserts the path at index size-1 so the trailing empty cell stays last. For example,
     * ["a.jpg", ""] plus "b.jpg" becomes ["a.jpg", "b.jpg", ""]. notifyItemChanged then rebinds
     * the row, which rebuilds its grid adapter from the updated list.
     */
    public void setImages(String uri){
        OrderCommentBean data = getData().get(currPosition);
        List<String> images = data.getImages();
        images.add(images.size()-1,uri);
        notifyItemChanged(currPosition);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener){
           this.onSelectListener=onSelectListener;
    }



    public  interface OnSelectListener{
        void onSelect();
    }


    /**
     * Inner grid adapter for one row's images. Each string is a relative path appended to the
     * server base URL; an empty string skips loading, so that cell keeps whatever the item_image
     * layout shows.
     */
    class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder>{


        public ImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if(!TextUtils.isEmpty(item)){
                GlideImageLoader.displayImage(mContext,"http://shop.example/"+item,(ImageView) helper.getView(R.id.iv_photo));
            }
        }
    }
}
