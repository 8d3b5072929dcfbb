/*
 * EditText that shows a clear mark at its right edge only while it is focused and not empty. A tap
 * that lifts inside the mark's strip empties the field. Text changes and focus changes both run
 * updateClearMark, which swaps only the right compound drawable and keeps the other three.
 */
package com.torledor.go.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear mark on its right while it has focus and text; a tap on the mark empties
 * the field.
 */
public class ClearEditText extends EditText {

    /**
     * Bounds are set once in the constructor; setCompoundDrawables needs them, since it draws
     * without sizing.
     */
    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 18 dp rounded to pixels: at density 3.0, 18 × 3 + 0.5 = 54.5, which truncates to 54.
        int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
        clearDrawable = new ClearDrawable(size);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearMark();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the initial state, which is hidden unless the view already has focus and text.
        updateClearMark();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearMark();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only acts on the lift of a touch, and only while the mark is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The mark occupies the last bounds-width pixels inside the right padding. With a
            // width of 600, padding 30 and size 54, taps at x ≥ 516 clear the field.
            int markStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= markStart) {
                // setText("") fires the text watcher, which hides the mark again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearMark() {
        // Runs from the super constructor's setText too, before the drawable exists.
        if (clearDrawable == null) {
            return;
        }
        // Shown only when focused and non-empty.
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    /**
     * A grey circle with a white cross, drawn in code.
     */
    private static class ClearDrawable extends Drawable {

        /**
         * Draws a filled grey circle inscribed in the bounds, with a white X across it.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearDrawable(int size) {
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // For a 54 px square, r = 27, the stroke is 6.75 and the X's half-arm d = 10.8, so the
            // cross stays well inside the circle.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 4);
            float d = r / 2.5f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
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
            // Reported as translucent because the corners outside the circle are not painted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
