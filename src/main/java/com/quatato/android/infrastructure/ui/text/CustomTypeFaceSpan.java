package com.quatato.android.infrastructure.ui.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies a {@link Typeface} unchanged, without {@link Typeface#create(Typeface, int)},
 * faking the bold and italic styles the typeface lacks.
 *
 */

public final class CustomTypeFaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    /**
     * Skew x used to synthesize italic styles
     */
    public static final float ITALIC_SKEW_X = -0.25f;

    /**
     * @param typeface the typeface to apply
     */
    public CustomTypeFaceSpan(final Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateMeasureState(final TextPaint textPaint) {
        apply(textPaint);
    }

    @Override
    public void updateDrawState(final TextPaint tp) {
        apply(tp);
    }

    private void apply(final Paint paint) {
        // Styles the paint's current typeface asks for but the new one lacks are faked. For
        // example, bold-italic (3) masked by a bold typeface (1) leaves 2, so only italic is
        // skewed.
        int fake = paint.getTypeface() != null ? paint.getTypeface().getStyle() : 0x0;
        fake &= ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(ITALIC_SKEW_X);
        }
        // Set last, because the old typeface's style is read above.
        paint.setTypeface(typeface);
    }

}
