/*
 * Pairs each toolbar navigation kind with a drawable for its icon and a string for its content
 * description. PCToolbarUtils reads these to configure a PCToolbar.
 */
package com.cyterex.pingitclub.framework.components.view.toolbar;

import com.cyterex.pingitclub.R;

public enum PCToolbarType {
    TOOLBAR_CLOSE(R.drawable.pc_close_24_blue, R.string.dda_close_btn),
    TOOLBAR_BACK(R.drawable.pc_back_24_blue, R.string.dda_navigate_up);

    private final int navIcon;
    /**
     * Holds a string resource id, not text; callers resolve it with Context.getString.
     */
    private final int contentDescription;

    PCToolbarType(int navIcon, int contentDescription) {
        this.navIcon = navIcon;
        this.contentDescription = contentDescription;
    }

    public int getContentDescriptionRes() {
        return contentDescription;
    }

    public int getNavIconRes() {
        return navIcon;
    }
}
