/*
 * Installs tracked menu-item click listening for an element only when the AppCompat
 * ActionMenuItemView class can be loaded at runtime; otherwise it logs a debug message and leaves
 * the element untouched.
 */
package com.quatato.highlight.listeners;

import com.quatato.OneInternalProvider;
import com.quatato.utils.ElementItem;

class AppCompatSaveOneSupportMenuClickListener {

    private static final String ACTION_MENU_ITEM_VIEW_FULL_CLASS_NAME = "androidx.appcompat.view.menu.ActionMenuItemView";

    static void setSupportOnMenuItemClickListener(final ElementItem elementItem) {
        if (checkCompatibleAppCompatUsed()) {
            OneSupportOnMenuItemClickListener.setOneSupportOnMenuItemClickListener(elementItem);
        } else {
            OneInternalProvider.getLogger().debug(null, () -> "Quatato SDK only supports " + ACTION_MENU_ITEM_VIEW_FULL_CLASS_NAME);
        }
    }

    /**
     * Any exception thrown by the class lookup, such as ClassNotFoundException, is treated as
     * AppCompat being absent.
     */
    private static boolean checkCompatibleAppCompatUsed() {
        try {
            Class.forName(ACTION_MENU_ITEM_VIEW_FULL_CLASS_NAME);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
