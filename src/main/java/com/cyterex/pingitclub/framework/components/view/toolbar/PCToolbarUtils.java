/*
 * Sets a PCToolbar's nav icon and its resolved content description from a PCToolbarType; nothing
 * happens if the toolbar or type is null.
 */
package com.cyterex.pingitclub.framework.components.view.toolbar;

import android.content.Context;

public class PCToolbarUtils {
    public static void configureToolbar(Context context, PCToolbar toolbar, PCToolbarType type) {
        if (toolbar != null && type != null) {
            toolbar.setHomeIcon(type.getNavIconRes());
            toolbar.setHomeIconContentDescription(context.getString(type.getContentDescriptionRes()));
        }
    }
}
