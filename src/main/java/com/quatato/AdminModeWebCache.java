package com.quatato;

/** The admin mode's access to the design-time data cache. */
public interface AdminModeWebCache extends InteractionsRegionResponseAdminModeProvider {

    InteractionsDesignTimeWebCache getAdminModeWebCache();
}
