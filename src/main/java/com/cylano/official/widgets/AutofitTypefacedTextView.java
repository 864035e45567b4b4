/*
 * Sets up a TypefacedTextView for uniform auto-sizing; all three constructors pass their arguments
 * to the superclass, then run the same init step.
 */
package com.cylano.official.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * A TypefacedTextView kept on one line, whose text shrinks until it fits the view's width.
 */
public class AutofitTypefacedTextView extends TypefacedTextView {

    public AutofitTypefacedTextView(Context context) {
        super(context);
        init();
    }

    public AutofitTypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutofitTypefacedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Kept to one line, so the auto-size has to shrink the text to fit instead of wrapping it
        // onto more lines.
        setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
