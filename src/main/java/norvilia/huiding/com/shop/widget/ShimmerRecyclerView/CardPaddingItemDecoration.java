/*
 * Adds a fixed bottom gap under every RecyclerView item, sized once at construction from the
 * display metrics.
 */
package norvilia.huiding.com.shop.widget.ShimmerRecyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class CardPaddingItemDecoration extends RecyclerView.ItemDecoration {
    private int paddingBetweenItems;

    public CardPaddingItemDecoration(Context context) {
        super();
        // The value 8 is converted to whole pixels, and the cast drops any fraction.
        this.paddingBetweenItems = (int)TypedValue.applyDimension(1, 8.0F, context.getResources().getDisplayMetrics());
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, this.paddingBetweenItems);
    }
}
