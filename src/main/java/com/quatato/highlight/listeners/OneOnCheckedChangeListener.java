/*
 * Puts itself on a RadioGroup in place of the group's listener and keeps the old one in wrapped,
 * so removeListener can restore it. The old listener is read by reflection from RadioGroup's
 * private field. If that field already holds this wrapper, the inner listener is taken instead, so
 * installing again does not nest wrappers.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.quatato.utils.ElementItem;

import java.lang.reflect.Field;

/** Wraps a radio group's change listener: reports each change, then calls the group's own. */
public class OneOnCheckedChangeListener extends OneBaseListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Null when the group had no listener or the reflection failed; both onCheckedChanged and
     * removeListener accept that.
     */
    private final RadioGroup.OnCheckedChangeListener wrapped;

    private OneOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener wrapped, ElementItem elementItem) {
        this.wrapped = wrapped;
        this.elementItem = elementItem;
    }

    /** The group's own listener (the one under the SDK's wrapper, if there is one). */
    public static RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener(View view) {
        if (!(view instanceof RadioGroup)) {
            return null;
        }
        try {
            // Reflection on a private framework field can fail; any failure is logged and counts
            // as no listener, so the new wrapper then wraps nothing.
            Field field = RadioGroup.class.getDeclaredField("mOnCheckedChangeListener");
            field.setAccessible(true);
            Object listener = field.get(view);
            // Example: attaching twice gives a wrapper whose wrapped is the app's listener, not
            // the first wrapper.
            if (listener instanceof OneOnCheckedChangeListener) {
                return ((OneOnCheckedChangeListener) listener).wrapped;
            }
            return (RadioGroup.OnCheckedChangeListener) listener;
        } catch (ReflectiveOperationException | RuntimeException e) {
            LOGGER.error(e, null);
            return null;
        }
    }

    /**
     * Returns false and changes nothing unless the element's view is a RadioGroup. The old
     * listener must be read before setOnCheckedChangeListener overwrites the field.
     */
    static boolean setOneOnCheckedChangeListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof RadioGroup)) {
            return false;
        }
        RadioGroup group = (RadioGroup) elementItem.getElementView();
        OneOnCheckedChangeListener listener = new OneOnCheckedChangeListener(getOnCheckedChangeListener(group), elementItem);
        group.setOnCheckedChangeListener(listener);
        // Records the wrapper on the view, so removeInjectedListener can find it and put wrapped
        // back.
        updateViewMeta(group, listener);
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // onElementClick catches its own exceptions, so the group's listener still runs.
        onElementClick(elementItem);
        if (wrapped != null) {
            wrapped.onCheckedChanged(group, checkedId);
        }
    }

    @Override
    void removeListener(View view) {
        ((RadioGroup) view).setOnCheckedChangeListener(wrapped);
    }
}
