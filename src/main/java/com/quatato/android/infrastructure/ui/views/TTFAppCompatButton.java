package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.quatato.R;

/**
 * A AppCompatButton of the admin screens that can show glyphs of the SDK's icon font (the font file
 * named by th_fontello_ttf_file in the app's assets) beside its text.
 */
public class TTFAppCompatButton extends AppCompatButton {
    private Typeface iconTypeface;

    public TTFAppCompatButton(Context context) {
        super(context);
    }

    public TTFAppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTFAppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Typeface iconTypeface() {
        if (iconTypeface == null) {
            try {
                iconTypeface = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.th_fontello_ttf_file));
            } catch (RuntimeException e) {
                iconTypeface = Typeface.DEFAULT;
            }
        }
        return iconTypeface;
    }

    /** Shows the glyph (a string resource) in the given colour at the position. */
    public void setFontIcon(FontIconPosition position, int glyphRes, int color) {
        String glyph = glyphRes == 0 ? "" : getContext().getString(glyphRes);
        Drawable icon = new FontIconDrawable(glyph, color, getTextSize(), iconTypeface());
        Drawable[] drawables = getCompoundDrawablesRelative();
        drawables[position.ordinal()] = icon;
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /** The width of the drawable at the position (0 without one). */
    public int getDrawableWidth(FontIconPosition position) {
        Drawable drawable = getCompoundDrawablesRelative()[position.ordinal()];
        return drawable == null ? 0 : drawable.getBounds().width();
    }
}
