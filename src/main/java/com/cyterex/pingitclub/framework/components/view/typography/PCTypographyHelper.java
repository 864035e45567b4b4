/*
 * Applies font and line spacing to any TextView, either from PCTextView XML attributes or from a
 * Style's resource ids. Fonts are fetched from TypefaceCache by asset name. In both paths the
 * spacing goes through Utils.pxToSp and then applyDimension in sp, and is set as extra spacing
 * with a multiplier of 1.
 */
package com.cyterex.pingitclub.framework.components.view.typography;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.util.Utils;

public class PCTypographyHelper {

    public static void setTypefaceFromAttributeSet(Context context, AttributeSet attrs, TextView textView) {
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.PCTextView);
            // If pcFont is absent, getString gives null and the cache is asked for that key. When
            // loading fails, the cache returns null and the view receives it.
            textView.setTypeface(TypefaceCache.getTypeface(a.getString(R.styleable.PCTextView_pcFont), context));
            textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    Utils.pxToSp(context, a.getInt(R.styleable.PCTextView_lineSpacingExtra, 0)),
                    context.getResources().getDisplayMetrics()), 1f);
        } finally {
            // a stays null if obtainStyledAttributes throws; otherwise it is recycled even when
            // applying the values throws.
            if (a != null) {
                a.recycle();
            }
        }
    }

    public static void setTypefaceFromStyle(Context context, Style style, TextView textView) {
        // getLineSpace returns an integer resource id, which is resolved to its value before
        // conversion.
        float lineSpacing = Utils.pxToSp(context, context.getResources().getInteger(style.getLineSpace()));
        // Only the normal text size id is read; the Style's accessibility size and spacing are not
        // used here.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(style.getTextSize()));
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                lineSpacing, context.getResources().getDisplayMetrics()), 1f);
        String fontName = context.getString(style.getFontName());
        // An empty font name, or a null from the cache, leaves the view's current typeface
        // unchanged.
        if (!TextUtils.isEmpty(fontName)) {
            Typeface typefaceOne = TypefaceCache.getTypeface(fontName, context);
            if (typefaceOne != null) {
                textView.setTypeface(typefaceOne);
            }
        }
        // Invalidating and requesting layout makes the new size and spacing get redrawn and
        // remeasured.
        textView.invalidate();
        textView.requestLayout();
    }
}
