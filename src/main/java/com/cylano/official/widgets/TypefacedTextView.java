package com.cylano.official.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cylano.official.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A TextView drawn in the font file named by its typeface attribute (a path under assets/); without
 * the attribute, or when the file is missing, it keeps the default font. Fonts are loaded once.
 */
public class TypefacedTextView extends TextView {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<String, Typeface>();

    public TypefacedTextView(Context context) {
        super(context);
    }

    public TypefacedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefacedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode() || attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefacedTextView, defStyleAttr, 0);
        String fontPath = a.getString(R.styleable.TypefacedTextView_typeface);
        a.recycle();
        if (fontPath != null) {
            Typeface typeface = getTypeface(context, fontPath);
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }

    private static synchronized Typeface getTypeface(Context context, String fontPath) {
        if (!TYPEFACES.containsKey(fontPath)) {
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (RuntimeException e) {
                typeface = null;
            }
            TYPEFACES.put(fontPath, typeface);
        }
        return TYPEFACES.get(fontPath);
    }
}
