/*
 * Binds AssembleBean.AssembleListBean rows in item_assemble: an avatar, a nickname, and a centered
 * three-part line whose middle segment is the count with a suffix. It also offers a helper that
 * drives a CountdownView from a remaining-time value.
 */
package norvilia.huiding.com.shop.ui.home.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ui.home.model.AssembleBean;
import norvilia.huiding.com.shop.utils.GlideImageLoader;
import norvilia.huiding.com.shop.utils.TextTool;

public class AssembleAdapter extends BaseQuickAdapter<AssembleBean.AssembleListBean, BaseViewHolder> {

    public AssembleAdapter(@Nullable List<AssembleBean.AssembleListBean> data) {
        super(R.layout.item_assemble, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssembleBean.AssembleListBean item) {

        GlideImageLoader.displayImageForAvatar(mContext,item.getLogo(),(ImageView)helper.getView(R.id.iv_picture));
        helper.setText(R.id.tv_name,item.getNickname());

        TextView view = helper.getView(R.id.tv_assemble_count);
        // Example: a count of 3 yields the segments "还差", "3人" and "成团".
        setRichText("还差",item.getCount()+"人", "成团",view );
    }

    /**
     * Appends the three strings in order with colors #111111, #FF0000 and #111111, so only the
     * middle segment is red. The text is centered and written into textView.
     */
    public void setRichText(String one, String two, String three, TextView textView) {
        TextTool.getBuilder("")
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append(one).setForegroundColor(Color.parseColor("#111111"))
                .append(two).setForegroundColor(Color.parseColor("#FF0000"))
                .append(three).setForegroundColor(Color.parseColor("#111111"))
                .into(textView);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }



    /**
     * A positive time starts the countdown from that value. Zero or a negative value stops it and
     * shows all zeros instead of leaving the last digits displayed.
     */
    public void refreshTime(CountdownView countdownView, long time) {
        if (time > 0) {
            countdownView.start(time);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder helper) {
        super.onViewDetachedFromWindow(helper);
    }

}
