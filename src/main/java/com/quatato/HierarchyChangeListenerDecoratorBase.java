/*
 * Wraps another hierarchy-change listener and forwards child added and removed events to it,
 * except events whose parent is a RadioGroup. A null wrapped listener makes both callbacks do
 * nothing; subclasses reach the wrapped listener through getDecoratedListener.
 */
package com.quatato;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

abstract class HierarchyChangeListenerDecoratorBase implements ViewGroup.OnHierarchyChangeListener {
    private ViewGroup.OnHierarchyChangeListener decoratedListener;

    HierarchyChangeListenerDecoratorBase(ViewGroup.OnHierarchyChangeListener decoratedListener) {
        this.decoratedListener = decoratedListener;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Events coming from a RadioGroup are not forwarded.
        if (decoratedListener != null && !(parent instanceof RadioGroup)) {
            decoratedListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (decoratedListener != null && !(parent instanceof RadioGroup)) {
            decoratedListener.onChildViewRemoved(parent, child);
        }
    }

    /**
     * Returns the listener exactly as it was passed in, which may be null.
     */
    ViewGroup.OnHierarchyChangeListener getDecoratedListener() {
        return decoratedListener;
    }
}
