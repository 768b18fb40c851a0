/*
 * Adapts a bitmap to Sticker: its size is the drawable's intrinsic size, and each draw recomputes
 * the drawable's bounds from the current centre and scale.
 */
package com.bonanza.signature.maker.multitouch.sticker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * A sticker that draws a bitmap, scaled about its centre.
 */
public class BitmapSticker extends Sticker {

    private final BitmapDrawable drawable;

    public BitmapSticker(Bitmap bitmap, Resources resources) {
        drawable = new BitmapDrawable(resources, bitmap);
    }

    @Override
    protected int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    protected int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Worked: a 100 by 40 bitmap at scale 2 centred on (300, 200) gets bounds 200, 160, 400,
        // 240.
        float halfWidth = getWidth() * scale / 2, halfHeight = getHeight() * scale / 2;
        drawable.setBounds(Math.round(centerX - halfWidth), Math.round(centerY - halfHeight),
                Math.round(centerX + halfWidth), Math.round(centerY + halfHeight));
        drawable.draw(canvas);
    }
}
