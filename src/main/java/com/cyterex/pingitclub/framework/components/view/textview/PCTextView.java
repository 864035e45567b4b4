/*
 * Text view that takes its font and line spacing from XML attributes through PCTypographyHelper,
 * and can be restyled later from a Style. Two attribute-driven flags control click listeners. When
 * clicks are allowed, a listener is wrapped in OneClickOnClickListener unless defaultClickListener
 * is true, in which case it is installed as given.
 */
package com.cyterex.pingitclub.framework.components.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.view.listener.OneClickOnClickListener;
import com.cyterex.pingitclub.framework.components.view.typography.PCTypographyHelper;
import com.cyterex.pingitclub.framework.components.view.typography.Style;
import com.cyterex.pingitclub.framework.util.Utils;

public class PCTextView extends AppCompatTextView {

    /**
     * When true, listeners skip the one-second throttle; it defaults to false in every
     * constructor.
     */
    private boolean useDefaultClickListerner;
    /**
     * While false, setOnClickListener ignores every listener, so any earlier listener stays in
     * place.
     */
    private boolean isClickable = false;

    /**
     * This constructor skips init, so isClickable is set here to the attribute default of true and
     * setOnClickListener accepts listeners.
     */
    public PCTextView(Context context) {
        super(context);
        isClickable = true;
    }

    public PCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PCTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        PCTypographyHelper.setTypefaceFromAttributeSet(getContext(), attrs, this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PCTextView);
        // The disableClickListener value is stored as read, so only an explicit false blocks
        // listeners.
        isClickable = a.getBoolean(R.styleable.PCTextView_disableClickListener, true);
        useDefaultClickListerner = a.getBoolean(R.styleable.PCTextView_defaultClickListener, false);
        a.recycle();
    }

    public void changeLineSpace(int lineSpace) {
        // lineSpace goes from px to sp through Utils.pxToSp, then back to px through
        // applyDimension with the display metrics. The result is used as extra spacing with a
        // multiplier of 1.
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                Utils.pxToSp(getContext(), lineSpace), getContext().getResources().getDisplayMetrics()), 1f);
    }

    public void setStyle(Style textStyle) {
        PCTypographyHelper.setTypefaceFromStyle(getContext(), textStyle, this);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (isClickable) {
            // Under the default flag a null l is still wrapped, so the view becomes clickable with
            // a wrapper that forwards nothing.
            super.setOnClickListener(!useDefaultClickListerner ? new OneClickOnClickListener(l) : l);
        }
    }
}
