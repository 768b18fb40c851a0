/*
 * Holds an ordered list of stickers, paints them first to last so later ones cover earlier ones,
 * and turns touch gestures into moves and scales of one sticker. ACTION_DOWN picks the sticker a
 * gesture acts on; later move events change that sticker's centre or scale directly, then ask for
 * a redraw. The last sticker changed is remembered so the centre key can bring it back.
 */
package com.bonanza.signature.maker.multitouch.photosortr;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bonanza.signature.maker.multitouch.sticker.Sticker;

import java.util.ArrayList;

/**
 * Shows stickers in list order. One finger drags the topmost sticker under it; two fingers pinch
 * to scale it.
 */
public class PhotoSortrView extends View {

    private ArrayList<Sticker> stickers = new ArrayList<Sticker>();
    /**
     * touched is the sticker of the current gesture and is null when the first finger missed;
     * lastMoved persists across gestures.
     */
    private Sticker touched, lastMoved;
    /**
     * Previous finger position and finger distance; moves and scales are applied as differences
     * from these.
     */
    private float lastX, lastY, lastSpan;

    public PhotoSortrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the whole list again: stickers already placed stay where they are, new ones start in
     * the middle of the view.
     */
    public void setStickers(Context context, ArrayList<Sticker> stickers) {
        for (Sticker sticker : stickers) {
            if (!this.stickers.contains(sticker)) {
                // Membership uses equals, so a sticker passed again keeps its place; a new one is
                // centred using the current size, which is 0 by 0 before layout.
                sticker.moveTo(getWidth() / 2f, getHeight() / 2f);
            }
        }
        this.stickers = new ArrayList<Sticker>(stickers);
        invalidate();
    }

    /**
     * Brings the sticker last moved, or else the newest one, back to the middle of the view.
     */
    public void handleCenterKey() {
        // The last sticker in the list is the newest and the one painted on top.
        Sticker sticker = lastMoved != null ? lastMoved : stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
        if (sticker != null) {
            sticker.moveTo(getWidth() / 2f, getHeight() / 2f);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            touched = null;
            // Searching from the end finds the topmost sticker first, matching paint order.
            for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                if (stickers.get(i).contains(event.getX(), event.getY())) {
                    touched = stickers.get(i);
                }
            }
            lastX = event.getX();
            lastY = event.getY();
            // Returning false when nothing was hit means this view receives no further events of
            // that gesture.
            return touched != null;
        case MotionEvent.ACTION_POINTER_DOWN:
            // Recording the starting distance makes the first two-finger move scale relative to
            // where the fingers landed.
            lastSpan = span(event);
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // The finger that stays goes on dragging from where it is.
            int staying = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(staying);
            lastY = event.getY(staying);
            break;
        case MotionEvent.ACTION_MOVE:
            if (touched == null) {
                break;
            }
            if (event.getPointerCount() > 1) {
                float span = span(event);
                // Worked: a span of 20 followed by 80 scales by 4; a zero previous span is skipped
                // to avoid dividing by zero.
                if (lastSpan > 0) {
                    touched.scaleBy(span / lastSpan);
                }
                lastSpan = span;
            } else {
                touched.moveBy(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
            }
            lastMoved = touched;
            invalidate();
            break;
        }
        return true;
    }

    /** Distance between the first two fingers. */
    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
