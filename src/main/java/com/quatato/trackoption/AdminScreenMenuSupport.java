package com.quatato.trackoption;

import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu;

/** A screen of the admin container that uses the container's menu (its submit item). */
public interface AdminScreenMenuSupport {

    void setAdminScreenMenu(AdminScreenMenu menu);

    void updateMenuState();
}
