/*
 * Attaches an interaction path to a View after validating it, and logs failures instead of letting
 * exceptions reach the caller. The top-level assignInteractionPath does the checks and hands the
 * view and validated path to InteractionIdHelper. The builder-lambda form and the View extension
 * each build an OneInteractionPathAssignment and delegate to it. Assignment runs only when the SDK
 * is not disabled and only on the main thread.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import android.os.Looper
import android.view.View

import com.quatato.InteractionIdHelper
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.mobile.interactions.OneInteractionPath
import com.quatato.mobile.interactions.OneInteractionPathAssignment
import com.quatato.sdk.QuatatoException
import com.quatato.utils.Validator

fun assignInteractionPath(interactionPathAssignment: OneInteractionPathAssignment?) {
    try {
        // Every failure is logged first and rethrown, so the outer handlers can log it by its system code
        try {
            if (OneInternalProvider.getSdkDisabled()) { OneInternalProvider.getLogger().error(null, sdkDisabledMessage) }
            else {
                // Compares the main looper's thread with the calling thread, so a call from a
                // background thread fails with ASSIGNING_PATH_ON_WRONG_THREAD.
                if (Looper.getMainLooper().thread != Thread.currentThread()) {
                    throw QuatatoException(InteractionCode.ASSIGNING_PATH_ON_WRONG_THREAD) }
                // The safe-call chain yields null if the assignment, path or value is null, so all
                // those cases, an empty string value, and a missing view give
                // INVALID_INTERACTION_PATH_ASSIGNMENT.
                if (interactionPathAssignment?.interactionPath?.value?.toString().isNullOrEmpty() ||
                    interactionPathAssignment?.view == null) {
                    throw QuatatoException(InteractionCode.INVALID_INTERACTION_PATH_ASSIGNMENT) }
                // The non-null check above means toString() here never produces the text "null"; a
                // null or empty result from the validator counts as rejection.
                val validPath = Validator.getValidInteractionPath(interactionPathAssignment?.interactionPath?.value.toString())
                if (validPath.isNullOrEmpty()) {
                    throw QuatatoException(InteractionCode.INVALID_INTERACTION_PATH) }
                InteractionIdHelper.setDefinedInteractionPath(interactionPathAssignment?.view, validPath) } }
        catch (throwable: Throwable) {
            OneInternalProvider.getLogger().error(throwable, null)
            throw throwable } }
    catch (quatatoException: QuatatoException) {
        // A QuatatoException reaches here after the inner handler has already logged it, so it
        // is logged twice.
        OneInternalProvider.getLogger().log(quatatoException.systemCode, quatatoException.cause, *quatatoException.messageArgs) }
    catch (exception: Exception) { OneInternalProvider.getLogger().error(exception, null) } }

/**
 * Inline, so the builder lambda is inlined at the call site; exceptions from the initializer or
 * build() are logged here rather than thrown.
 */
inline fun oneAssignInteractionPath(initializer: OneInteractionPathAssignment.Builder.() -> Unit = {}) {
    try {
        val builder = OneInteractionPathAssignment.Builder().apply(initializer)
        assignInteractionPath(builder.build()) }
    catch (exception: Exception) {
        OneInternalProvider.getLogger().error(exception, null) } }

/**
 * Uses the receiver view as the assignment target, so callers only supply the path.
 */
fun View.assignInteractionPath(oneInteractionPath: OneInteractionPath) {
    try {
        val builder = OneInteractionPathAssignment.Builder()
        builder.view = this
        builder.interactionPath = oneInteractionPath
        assignInteractionPath(builder.build()) }
    catch (exception: Exception) {
        OneInternalProvider.getLogger().error(exception, null) } }
