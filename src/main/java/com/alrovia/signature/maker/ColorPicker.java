/*
 * Paints a small grid of sampled colours stretched over the whole view and tracks one selected
 * point as fractions of the view's width and height. initialize must run before the first draw,
 * since onDraw uses the bitmap and paint it creates. Touches then move the point, recompute the
 * colour through colorAt and redraw, and getColor reads the result.
 */
package com.alrovia.signature.maker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * A field of colours, hues from left to right and light to dark from top to bottom. A touch selects
 * the colour under the finger and marks the spot.
 */
public class ColorPicker extends View {

    /**
     * The bitmap is stretched to the view, so the colour computed for a touch can differ slightly
     * from the drawn block under the finger.
     */
    private static final int COLUMNS = 90;
    private static final int ROWS = 40;

    private Bitmap field;
    private Paint markPaint;
    private final Rect bounds = new Rect();
    private float markX, markY;
    private int color;

    public ColorPicker(Context context) {
        super(context);
    }

    /**
     * Paints the field and selects pure red, the middle of its left edge.
     */
    public void initialize() {
        field = Bitmap.createBitmap(COLUMNS, ROWS, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < COLUMNS; x++) {
            for (int y = 0; y < ROWS; y++) {
                // Each pixel takes the colour at its centre, so column 0 samples fx = 0.5 / 90,
                // not the edge itself.
                field.setPixel(x, y, colorAt((x + 0.5f) / COLUMNS, (y + 0.5f) / ROWS));
            }
        }
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3);
        setMinimumHeight((int) (200 * getResources().getDisplayMetrics().density));
        markX = 0;
        markY = 0.5f;
        color = colorAt(markX, markY);
    }

    public int getColor() {
        return color;
    }

    /**
     * The colour at a point given as fractions of the width and height: white at the top, the pure
     * hue in the middle, black at the bottom.
     */
    private static int colorAt(float fx, float fy) {
        // Worked at fx = 0.5, fy = 0.75: hue 179.5, saturation min(1, 1.5) = 1, value min(1, 0.5)
        // = 0.5, a dark blue-green.
        return Color.HSVToColor(new float[] {359 * fx, Math.min(1, 2 * fy), Math.min(1, 2 - 2 * fy)});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(field, null, bounds, null);
        // A dark ring on the light upper half and a light ring on the dark lower half keeps the
        // mark visible.
        markPaint.setColor(markY < 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(markX * getWidth(), markY * getHeight(), 12, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamping keeps a drag past an edge on the edge colour; returning true keeps the rest of
        // the gesture coming to this view.
        markX = Math.max(0, Math.min(1, event.getX() / getWidth()));
        markY = Math.max(0, Math.min(1, event.getY() / getHeight()));
        color = colorAt(markX, markY);
        invalidate();
        return true;
    }
}
