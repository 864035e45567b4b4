/*
 * Decorates an activity result contract so that only intent creation passes through the intent
 * call handler, bracketed by begin and finish log entries, while result parsing stays with the
 * wrapped contract.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.quatato.OneInternalProvider
import com.quatato.aspects.api.IntentCallHandlerFactory
import com.quatato.sdk.logging.Logger

/**
 * Wraps another contract and passes the intent it creates through the intent call handler;
 * if that fails, the original intent is used unchanged.
 */
class QuatatoActivityResultContract(
    private val decorated: ActivityResultContract<Any?, Any?>,
    private val logger: Logger = OneInternalProvider.getLogger(),
) : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(context: Context, input: Any?): Intent {
        // The handler starts from the intent that the wrapped contract would have returned on its
        // own.
        val intent = decorated.createIntent(context, input)
        logger.log(IdentityTransferCode.BEGIN_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT, null, intent)
        try {
            // Because Throwable is caught, errors from the factory or the handler fall back to the
            // original intent and do not reach the caller.
            val newIntent = IntentCallHandlerFactory.createIntentCallHandler(context, intent).handleIntentCall()
            logger.log(
                IdentityTransferCode.MODIFIED_INTENT_FOR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT,
                null,
                intent,
                newIntent
            )
            return newIntent
        } catch (e: Throwable) {
            logger.log(
                IdentityTransferCode.ERROR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT,
                e,
                intent
            )
            return intent
        } finally {
            // This runs after either return, so each call that gets this far logs a finish entry
            // with the original intent.
            logger.log(IdentityTransferCode.FINISH_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT, null, intent)
        }
    }

    /**
     * Results come back exactly as the wrapped contract parses them.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return decorated.parseResult(resultCode, intent)
    }
}
