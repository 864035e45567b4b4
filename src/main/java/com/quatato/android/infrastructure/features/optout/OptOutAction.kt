/*
 * Lists the actions of the opt-out feature: a configuration update, plus persist and fetch
 * requests, each paired with a success outcome and a failure outcome that carries a system code.
 */
package com.quatato.android.infrastructure.features.optout

import com.quatato.android.domain.features.optout.OptOutConfiguration
import com.quatato.sdk.logging.SystemCode

internal sealed class OptOutAction {
    data class UpdateOptOut(val optOutConfiguration: OptOutConfiguration) : OptOutAction()
    object PersistOptOut : OptOutAction()
    object PersistOptOutSuccess : OptOutAction()
    /**
     * Unlike the fetch failure, this action's throwable may be left out and then defaults to null.
     */
    data class PersistOptOutFailure(val systemCode: SystemCode, val throwable: Throwable? = null) : OptOutAction()
    object FetchOptOut : OptOutAction()
    data class FetchOptOutSuccess(val optOut: Boolean, val optOutCityCountryDetection: Boolean) : OptOutAction()
    data class FetchOptOutFailure(val systemCode: SystemCode, val throwable: Throwable) : OptOutAction()
}
