/*
 * Binds messages to rows showing title, content and the add time, which is scaled from seconds to
 * milliseconds and formatted to the minute.
 */
package norvilia.huiding.com.shop.ui.my.adapter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.my.model.MessageBean;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    /**
     * The caller's list object becomes the adapter data directly rather than being passed to
     * super.
     */
    public MessageListAdapter(int layoutResId, List<MessageBean> mData) {
        super(layoutResId);
        this.mData = mData;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title_content, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // The long literal keeps the multiplication in long arithmetic, so 1,600,000,000 seconds
        // becomes 1,600,000,000,000 ms without overflow.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getAdd_time() * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
    }
}
