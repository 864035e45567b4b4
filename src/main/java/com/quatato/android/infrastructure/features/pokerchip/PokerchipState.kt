package com.quatato.android.infrastructure.features.pokerchip

/**
 * The admin mode's floating button (pokerchip): whether the overlay permission was refused or is
 * being asked for, and whether the invalid-configuration message is open.
 */
data class PokerchipState(
    val isDrawOverPermissionDenied: Boolean? = null,
    val isRequestingRequiredPermissions: Boolean = false,
    val isInvalidMessageOpen: Boolean = false,
)
