/*
 * Wraps each view group's existing hierarchy listener so a shared spy also hears of children added
 * and removed. Decorating walks the tree depth first and leaves alone a group that already holds a
 * wrapper. Any group added later under a wrapped group is wrapped in turn before the spy is told.
 */
package com.quatato;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Puts a hierarchy listener on every view group of a tree (and on groups added later), keeping
 * the group's own listener, so the tracker hears about views coming and going.
 */
final class HierarchySpyDecorator extends HierarchyChangeListenerDecoratorBase {
    private final ViewGroup.OnHierarchyChangeListener spy;

    private HierarchySpyDecorator(ViewGroup.OnHierarchyChangeListener decorated, ViewGroup.OnHierarchyChangeListener spy) {
        super(decorated);
        this.spy = spy;
    }

    static void decorateTree(ViewGroup root, ViewGroup.OnHierarchyChangeListener spy) {
        decorate(root, spy);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                decorateTree((ViewGroup) child, spy);
            }
        }
    }

    private static void decorate(ViewGroup group, ViewGroup.OnHierarchyChangeListener spy) {
        // Reads the private listener field by reflection because ViewGroup has no getter for it.
        // Any failure yields null, and the wrapper then keeps no earlier listener.
        ViewGroup.OnHierarchyChangeListener existing = currentListener(group);
        if (existing instanceof HierarchySpyDecorator) {
            return;
        }
        group.setOnHierarchyChangeListener(new HierarchySpyDecorator(existing, spy));
    }

    private static ViewGroup.OnHierarchyChangeListener currentListener(ViewGroup group) {
        try {
            Field field = ViewGroup.class.getDeclaredField("mOnHierarchyChangeListener");
            field.setAccessible(true);
            return (ViewGroup.OnHierarchyChangeListener) field.get(group);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        super.onChildViewAdded(parent, child);
        // Wrapping the new subtree first means later additions inside it also reach the spy.
        if (child instanceof ViewGroup) {
            decorateTree((ViewGroup) child, spy);
        }
        spy.onChildViewAdded(parent, child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // On removal, as on addition, the group's own listener is called before the spy.
        super.onChildViewRemoved(parent, child);
        spy.onChildViewRemoved(parent, child);
    }
}
