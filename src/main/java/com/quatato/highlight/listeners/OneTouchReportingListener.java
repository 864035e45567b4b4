package com.quatato.highlight.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.quatato.utils.ElementItem;

/**
 * The way most elements are watched: a touch listener that reports each tap (finger lifted) and
 * never consumes the event, so the element's own click handling is untouched.
 */
abstract class OneTouchReportingListener extends OneBaseListener implements View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    static boolean attach(ElementItem elementItem, OneTouchReportingListener listener) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }
        listener.setElementItem(elementItem);
        elementItem.getElementView().setOnTouchListener(listener);
        updateViewMeta(elementItem.getElementView(), listener);
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onElementClick(elementItem);
        }
        return false;
    }

    @Override
    void removeListener(View view) {
        view.setOnTouchListener(null);
    }
}
