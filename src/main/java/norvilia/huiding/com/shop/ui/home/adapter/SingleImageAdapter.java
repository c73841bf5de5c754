/*
 * Shows one image per string path in an ImageView with id iv_img. When a positive ratio is given,
 * the view's height is sized from the screen width. Each path is prefixed with the API host and
 * loaded through GlideImageLoader.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.utils.GlideImageLoader;

public class SingleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Height-to-width factor. It stays 0 when the two-argument constructor is used, which leaves
     * the layout's own height in place.
     */
    private double mRatio;

    public SingleImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public SingleImageAdapter(int layoutResId, @Nullable List<String> data,double ratio) {
        super(layoutResId, data);
        mRatio = ratio;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int width = ScreenUtils.getScreenWidth();
        int height;
        ImageView imageView = helper.getView(R.id.iv_img);
        // Only a positive ratio resizes the view. For example, a 1080-pixel-wide screen with ratio
        // 0.5 gives a height of 540.
        if(mRatio > 0){
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            height = (int) (width * mRatio);
            params.height = height;
        }
        // The host is prepended unconditionally, so items must be relative paths; a full URL would
        // be doubled.
        GlideImageLoader.displayImageHttp(mContext, "http://api.shop.example/" + item, (ImageView) helper.getView(R.id.iv_img));

    }


}
