// Stand-in for com.hedgehog.ratingbar.RatingBar: a row of five star ImageViews filled up to the
// rating (halves and other fractions fill part of a star). Once a listener is set, or when the
// view is clickable, a tap on star i sets the rating to i + 1 and tells the listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILL = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private final ImageView[] mStars = new ImageView[STAR_COUNT];
    private float mStar;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the hedgehog RatingBar, no layout attributes are read here: the star count, size,
     * spacing and images are fixed, and StarDrawable draws the stars.
     */
    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(16);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = dp(2);
            }
            addView(star, params);
            mStars[i] = star;
        }
        if (isClickable()) {
            enableTaps();
        }
        setStar(0);
    }

    /**
     * Shows star filled stars, e.g. 3.5 fills three and a half.
     */
    public void setStar(float star) {
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        for (int i = 0; i < STAR_COUNT; i++) {
            // The library shows a full image for each whole point and one half-star image for any
            // fraction; here each star is filled in proportion, e.g. 3.2 fills a fifth of the
            // fourth star.
            mStars[i].setImageDrawable(new StarDrawable(Math.max(0, Math.min(1, mStar - i))));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
        // In the library, setting a listener does not make the stars tappable; only its clickable
        // setting does.
        if (listener != null) {
            enableTaps();
        }
    }

    private void enableTaps() {
        for (int i = 0; i < STAR_COUNT; i++) {
            final float rating = i + 1;
            mStars[i].setOnClickListener(v -> {
                setStar(rating);
                if (mListener != null) {
                    mListener.onRatingChange(rating);
                }
            });
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    /**
     * A five-pointed star, its left fill part in the fill colour and the rest in the empty one.
     */
    private static class StarDrawable extends Drawable {
        private final float fill;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StarDrawable(float fill) {
            this.fill = fill;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            if (b.isEmpty()) {
                return;
            }
            Path path = new Path();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float outer = Math.min(b.width(), b.height()) / 2f;
            float inner = outer * 0.4f;
            for (int i = 0; i < 10; i++) {
                double angle = Math.toRadians(-90 + i * 36);
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            float split = b.left + b.width() * fill;

            canvas.save();
            canvas.clipRect(split, b.top, b.right, b.bottom);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(path, paint);
            canvas.restore();

            if (fill > 0) {
                canvas.save();
                canvas.clipRect(b.left, b.top, split, b.bottom);
                paint.setColor(COLOR_FILL);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
