/*
 * Answers ancestry and stacking questions between a wrapped view and another view by walking
 * getParent chains. Each query recomputes its answer from the current hierarchy.
 */
package com.quatato.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class OneViewUtils {

    public static OneViewUtils forView(View v){
        return new OneViewUtils(v);
    }

    private View view;

    private OneViewUtils(View view) {
        this.view = view;
    }

    public boolean isParentOf(View childView) {
        return isParentOf(childView, this.view);
    }

    /**
     * Checks every ancestor, not only the direct parent, and stops at the first parent that is not
     * a ViewGroup; a view is never its own parent.
     */
    private static boolean isParentOf(View childView, View parentView){
        if (childView == null || parentView == null || !(parentView instanceof ViewGroup) || parentView == childView)
            return false;

        View parent = childView;
        while ((parent.getParent() instanceof ViewGroup)) {
            if (parent.getParent() == parentView) {
                return true;
            } else {
                parent = (ViewGroup)parent.getParent();
            }
        }
        return false;
    }

    public boolean isChildOf(View parentView) {
        return isParentOf(this.view, parentView);
    }

    public boolean isOver(View otherView){
        // Maps each ancestor of the wrapped view to the child through which the wrapped view's
        // chain enters that ancestor.
        HashMap<ViewGroup,View> elmtParentMap = new HashMap<>();
        {
            View elmt = this.view;
            if (elmt != null && otherView != null) {
                while (elmt.getParent() != null && elmt.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) elmt.getParent();
                    elmtParentMap.put(parent, elmt);
                    elmt = parent;
                }
            } else {
                return false;
            }
        }
        {
            View elmt = otherView;
            if (elmt != null) {
                // An ancestor of the wrapped view counts as lying under it, so the result is true.
                if (elmt instanceof ViewGroup && elmtParentMap.get(elmt) != null) {
                    return true;
                }
                while (elmt.getParent() != null && elmt.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) elmt.getParent();
                    View prev = elmtParentMap.get(parent);
                    if (prev != null) {
                        // At the first shared ancestor, the two branch children are compared by
                        // child index, where a higher index draws later. For example, the wrapped
                        // branch at index 2 and the other branch at index 0 gives true. If the
                        // wrapped view contains the other view or is the same view, both sides
                        // reach the same child, so the result is false.
                        return parent.indexOfChild(prev) > parent.indexOfChild(elmt);
                    } else {
                        elmt = parent;
                    }
                }
            }
        }
        return false;
    }
}
