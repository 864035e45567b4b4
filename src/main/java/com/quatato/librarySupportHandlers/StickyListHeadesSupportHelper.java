/*
 * Unwraps list rows wrapped by the stickylistheaders library. It checks the class name as text and
 * reads the inner item view by reflection, so this code needs no compile-time reference to that
 * library.
 */
package com.quatato.librarySupportHandlers;

import android.view.View;

import com.quatato.OneInternalProvider;

import java.lang.reflect.Field;

public class StickyListHeadesSupportHelper {

    public static boolean isViewWrapped(View itemView) {
        // Substring match on the canonical name of the view's own class.
        return itemView.getClass().getCanonicalName().contains("se.emilsjolander.stickylistheaders.WrapperView");
    }

    public static View getItemViewFromWrapperView(Object wrapperView) {
        View itemView = null;

        // If reflection fails, the error is logged and null is returned, so callers must handle a
        // null view.
        try {
            Field itemField = Class.forName("se.emilsjolander.stickylistheaders.WrapperView").getDeclaredField("mItem");
            if (itemField != null) {
                // Makes the field readable even if it is not public.
                itemField.setAccessible(true);
                itemView = (View) itemField.get(wrapperView);
            }
        } catch (NoSuchFieldException e) {
            OneInternalProvider.getLogger().error(e, () -> "OneOnMenuItemClickListener - Reflection: No Such Field. ");
        } catch (IllegalAccessException e) {
            OneInternalProvider.getLogger().error(null, () -> "OneOnMenuItemClickListener - Reflection: Illegal Access. ");
        } catch (ClassNotFoundException e) {
            OneInternalProvider.getLogger().error(null, () -> "OneOnMenuItemClickListener - Reflection: Class Not Found. ");
        }

        return itemView;
    }
}
