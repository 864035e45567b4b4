/*
 * Wraps another collector and passes on only values whose validAction() check holds, dropping the
 * rest.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import kotlinx.coroutines.flow.FlowCollector

internal class SendAppInstallInteractionCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value.validAction()) {
            collector.emit(value)
        }

    }

}
