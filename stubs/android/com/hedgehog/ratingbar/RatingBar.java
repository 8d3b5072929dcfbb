/*
 * Stand-in for hedgehog's RatingBar (com.hedgehog.ratingbar, not served): a row of star images,
 * the first ones showing the fill drawable and the rest the empty one.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Sizes and padding are in pixels; when clickable, tapping a star rates up to it. */
public class RatingBar extends LinearLayout {

    private boolean mClickable = true;
    private int starCount = 5;
    private float starImageWidth = LayoutParams.WRAP_CONTENT;
    private float starImageHeight = LayoutParams.WRAP_CONTENT;
    private float imagePadding;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        // The attributes reach only LinearLayout here, so the star settings come from the setters
        // alone; hedgehog's RatingBar reads them from the layout XML.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rebuild();
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
        rebuild();
    }

    public void setStarCount(int starCount) {
        this.starCount = Math.max(0, starCount);
        rebuild();
    }

    public void setStarImageWidth(float width) {
        this.starImageWidth = width;
        rebuild();
    }

    public void setStarImageHeight(float height) {
        this.starImageHeight = height;
        rebuild();
    }

    /** Space after each star. */
    public void setImagePadding(float padding) {
        this.imagePadding = padding;
        rebuild();
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        this.starEmptyDrawable = drawable;
        showStars();
    }

    public void setStarFillDrawable(Drawable drawable) {
        this.starFillDrawable = drawable;
        showStars();
    }

    /** Fills that many stars, rounded half up (3.5 fills 4). */
    public void setStar(float star) {
        this.star = star;
        showStars();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams((int) starImageWidth, (int) starImageHeight);
            params.rightMargin = Math.round(imagePadding);
            final int rating = i + 1;
            if (mClickable) {
                image.setOnClickListener(v -> setStar(rating));
            }
            addView(image, params);
        }
        showStars();
    }

    private void showStars() {
        int filled = (int) Math.floor(star + 0.5f);
        for (int i = 0; i < getChildCount(); i++) {
            Drawable drawable = i < filled ? starFillDrawable : starEmptyDrawable;
            if (drawable != null && drawable.getConstantState() != null) {
                // each star gets its own copy: one drawable can't sit in several views
                drawable = drawable.getConstantState().newDrawable();
            }
            ((ImageView) getChildAt(i)).setImageDrawable(drawable);
        }
    }
}
