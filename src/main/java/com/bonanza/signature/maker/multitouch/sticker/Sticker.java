/*
 * Keeps a sticker's position and size as a centre and a scale factor that subclasses read when
 * drawing; moving and scaling change only these fields.
 */
package com.bonanza.signature.maker.multitouch.sticker;

import android.graphics.Canvas;

/**
 * Something placed on a PhotoSortrView: it stands at a centre point, has a scale, draws itself
 * and tells whether a point falls on it.
 */
public abstract class Sticker {

    protected float centerX, centerY;
    protected float scale = 1;

    /** Unscaled width in pixels. */
    protected abstract int getWidth();

    /** Unscaled height in pixels. */
    protected abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public void moveTo(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public void moveBy(float dx, float dy) {
        moveTo(centerX + dx, centerY + dy);
    }

    public void scaleBy(float factor) {
        // Factors compound, so two pinches of 2 leave scale 4.
        scale *= factor;
    }

    public boolean contains(float x, float y) {
        // Worked: width 100 at scale 1.5 covers 75 pixels each side of the centre, edges included.
        return Math.abs(x - centerX) <= getWidth() * scale / 2 && Math.abs(y - centerY) <= getHeight() * scale / 2;
    }
}
