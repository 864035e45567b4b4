package com.quatato.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box of the admin lists; it tells its listener when the keyboard goes away (back key)
 * or comes up (focus).
 */
public class SearchEditText extends AppCompatEditText {

    /** Told when the keyboard of the box is shown or hidden. */
    public interface KeyboardListener {
        void onStateChanged(SearchEditText keyboardEditText, boolean keyboardShow);
    }

    private KeyboardListener keyboardListener;

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (keyboardListener != null) {
            keyboardListener.onStateChanged(this, focused);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyboardListener != null) {
            keyboardListener.onStateChanged(this, false);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
