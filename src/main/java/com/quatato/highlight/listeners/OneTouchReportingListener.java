package com.quatato.highlight.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.quatato.android.infrastructure.util.ReflectionUtils;
import com.quatato.utils.ElementItem;

/**
 * The way most elements are watched: a touch listener that reports each tap (finger lifted) and
 * then hands the event to the element's own touch listener, if it had one, so the element's own
 * touch and click handling is untouched.
 */
abstract class OneTouchReportingListener extends OneBaseListener implements View.OnTouchListener {
    private View.OnTouchListener wrapped;

    @SuppressLint("ClickableViewAccessibility")
    static boolean attach(ElementItem elementItem, OneTouchReportingListener listener) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }
        listener.setElementItem(elementItem);
        listener.wrapped = getOnTouchListener(elementItem.getElementView());
        elementItem.getElementView().setOnTouchListener(listener);
        updateViewMeta(elementItem.getElementView(), listener);
        return true;
    }

    /** The view's own touch listener (the one under the SDK's listener, if there is one). */
    private static View.OnTouchListener getOnTouchListener(View view) {
        try {
            Object info = ReflectionUtils.getFieldValue(view, "mListenerInfo", View.class.getName());
            Object listener = ReflectionUtils.getFieldValue(info, "mOnTouchListener", null);
            if (listener instanceof OneTouchReportingListener) {
                return ((OneTouchReportingListener) listener).wrapped;
            }
            return (View.OnTouchListener) listener;
        } catch (IllegalAccessException | RuntimeException e) {
            LOGGER.error(e, null);
            return null;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onElementClick(elementItem);
        }
        return wrapped != null && wrapped.onTouch(view, event);
    }

    @Override
    void removeListener(View view) {
        view.setOnTouchListener(wrapped);
    }
}
