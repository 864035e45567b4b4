/*
 * Draws one text glyph centred in its bounds, as a square whose side is the text size rounded up.
 * TTFAppCompatButton builds it with the icon typeface and places it in a compound drawable slot,
 * and that button reads its bounds to report its width.
 */
package com.quatato.android.infrastructure.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** One glyph of the admin screens' icon font, drawn as a drawable of the text's size. */
final class FontIconDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String glyph;
    private final int size;

    FontIconDrawable(String glyph, int color, float textSize, Typeface typeface) {
        this.glyph = glyph;
        // Rounded up, so the square is never smaller than the text size; a text size of 13.2 gives
        // 14.
        this.size = (int) Math.ceil(textSize);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Without a typeface, the paint keeps its default font.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        // Bounds are set at once because setCompoundDrawablesRelative draws the drawable by its
        // bounds, and getDrawableWidth reads their width.
        setBounds(0, 0, size, size);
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
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // ascent is negative and descent positive, so subtracting their mean from centerY centres
        // the glyph vertically; with ascent -10 and descent 4, y is centerY + 3.
        float y = bounds.centerY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(glyph, bounds.centerX(), y, paint);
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
        // Reported as translucent because anti-aliased text leaves partly transparent pixels
        // around the glyph.
        return PixelFormat.TRANSLUCENT;
    }
}
