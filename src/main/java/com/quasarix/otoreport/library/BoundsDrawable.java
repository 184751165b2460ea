package com.quasarix.otoreport.library;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Draws the wrapped drawable in its bounds and reports those bounds as its intrinsic size, so
 * setCompoundDrawablesWithIntrinsicBounds keeps the size set with setBounds.
 */
public class BoundsDrawable extends Drawable {
    private final Drawable drawable;

    public BoundsDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.setBounds(getBounds());
        drawable.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
