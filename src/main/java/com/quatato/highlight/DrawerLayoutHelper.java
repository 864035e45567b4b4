/*
 * Finds the child of a DrawerLayout that is currently open by reading each child's layout params
 * through reflection on a private openState field. Any reflection failure is logged and read as
 * state 0, so findOpenDrawer then returns null instead of throwing.
 */
package com.quatato.highlight;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quatato.OneInternalProvider;
import com.quatato.sdk.logging.Logger;

import java.lang.reflect.Field;

final class DrawerLayoutHelper {

    /**
     * The lowest bit of openState marks an opened drawer, and the mask ignores the other bits.
     */
    private static final int FLAG_IS_OPENED = 0x1;

    private DrawerLayoutHelper() {}

    static View findOpenDrawer(DrawerLayout drawerLayout) {
        final int childCount = drawerLayout.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View view = drawerLayout.getChildAt(i);
            // The cast throws ClassCastException if a child carries params of another type.
            final DrawerLayout.LayoutParams childLayoutParams = (DrawerLayout.LayoutParams) view.getLayoutParams();
            // Children are checked in index order, and the first one with the open bit set is
            // returned.
            if ((getOpenState(childLayoutParams) & FLAG_IS_OPENED) == FLAG_IS_OPENED) {
                return view;
            }
        }
        return null;
    }

    private static int getOpenState(DrawerLayout.LayoutParams childLayoutParams) {
        Logger logger = OneInternalProvider.getLogger();
        int result = 0;
        try {
            // The class and field are looked up again on every call, once per child, since nothing
            // is cached.
            Class<?> c = Class.forName("androidx.drawerlayout.widget.DrawerLayout$LayoutParams");
            Field field = c.getDeclaredField("openState");
            if (field != null) {
                field.setAccessible(true);
                // Field.get boxes the int field, and the cast unboxes it.
                result = (Integer) field.get(childLayoutParams);
            }
        } catch (NoSuchFieldException e) {
            logger.error(e, () -> "DrawerLayoutHelper - Reflection: No Such Field. ");
        } catch (IllegalAccessException e) {
            logger.error(e, () -> "DrawerLayoutHelper - Reflection: Illegal Access. ");
        } catch (ClassNotFoundException e) {
            logger.error(e, () -> "DrawerLayoutHelper - Reflection: Class Not Found. ");
        }
        return result;
    }
}
