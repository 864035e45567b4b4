/*
 * Inflates the admin screen menu into a given Menu and wires the submit item's action view to a
 * list of registered click listeners. Listeners are added through a returned removal handle, and a
 * click reaches them only while the flag set by enableSubmit is true. The menu is held weakly, so
 * once it has been collected, enableSubmit still updates the flag but no longer touches the views.
 */
package com.quatato.android.infrastructure.ui.menus;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.domain.functional.Unit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around the menu defined in {@link R.menu#th_menu_admin_screen}
 */

public final class AdminScreenMenu {
    /**
     * Weak, so this wrapper does not keep the menu alive after its screen is gone.
     */
    private final WeakReference<Menu> menuRef;
    final List<View.OnClickListener> submitClickListeners = new ArrayList<>();
    /**
     * Starts false, so submit clicks are ignored until enableSubmit(true) is called.
     */
    boolean enableSubmit = false;

    public AdminScreenMenu(final Menu menu, MenuInflater inflater) {
        this.menuRef = new WeakReference<>(menu);
        try {
            inflater.inflate(com.quatato.R.menu.th_menu_admin_screen, menu);
            //  Route clicks on the submit icon to the registered listeners.
            final MenuItem itemSubmit = menu.findItem(R.id.th_menu_admin_screen_item_submit);
            final View customIconView = itemSubmit.getActionView();
            final View customTextIconView = customIconView.findViewById(R.id.th_layout_menuitem_submit_text_icon_check);
            customTextIconView.setOnClickListener(new InvokeSubmitClickListeners());

        } catch (Exception e) {
            // Any failure while inflating or wiring, such as a missing action view, is logged and
            // swallowed, which leaves the submit icon with no click handler.
            OneInternalProvider.getLogger().error(e, null);
        }
    }

    /**
     * Adds a submit click listener
     * @param listener the listener to add
     * @return a Unit to remove listeners
     */
    public Unit addSubmitOnClickListener(final View.OnClickListener listener) {
        submitClickListeners.add(listener);
        return new Unit() {
            @Override
            public void apply() {
                // Removes the last occurrence, so if the same listener was added twice, each
                // handle removes one copy.
                int lastIndex = submitClickListeners.lastIndexOf(listener);
                submitClickListeners.remove(lastIndex);
            }
        };
    }

    /**
     * Enables submit.
     * @param status true if on.
     */
    public void enableSubmit(final boolean status){
        enableSubmit = status;
        final Menu menu = menuRef.get();
        if(menu == null) return;
        final MenuItem menuItem = menu.findItem(R.id.th_menu_admin_screen_item_submit);
        final View actionView = menuItem.getActionView();
        View submitImage = actionView.findViewById(R.id.th_layout_menuitem_submit_text_icon_check);
        menuItem.setEnabled(status);
        submitImage.setEnabled(status);
    }

    private class InvokeSubmitClickListeners implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The flag is checked on every click, so registered listeners fire only while submit
            // is enabled.
            if(!enableSubmit) return;
            for(View.OnClickListener listener : submitClickListeners) {
                listener.onClick(v);
            }
        }
    }
}
