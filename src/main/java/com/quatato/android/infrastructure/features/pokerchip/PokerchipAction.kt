/*
 * Actions of the admin chip: the overlay-permission request and its outcome, and showing or
 * closing the invalid-configuration message.
 */
package com.quatato.android.infrastructure.features.pokerchip

sealed class PokerchipAction {
    object RequestRequiredPermissions : PokerchipAction()
    object RequestRequiredPermissionsSuccess : PokerchipAction()
    object RequestRequiredPermissionsFailure : PokerchipAction()
    object ShowInvalidConfigurationMessage : PokerchipAction()
    object CloseInvalidConfigurationMessage : PokerchipAction()
}
