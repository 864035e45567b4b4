package com.zalbetia.mxo.automatic

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.MXOErrorApi
import com.zalbetia.mxo.MXOErrorSdk
import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import java.util.function.Consumer

/**
 * Subscribers receive the response of the attempt to trigger an interaction and optional errors.
 *
 * All handlers are optional.
 * MXOAutomaticInteractionSubscriber should be constructed via [MXOAutomaticInteractionSubscriber.Builder].
 */
data class MXOAutomaticInteractionSubscriber(
    val onResponse: ((MXOInteractionResponse) -> Unit)? = null,
    val onError: ((MXOErrorSdk) -> Unit)? = null,
    val onFailure: ((MXOErrorApi) -> Unit)? = null,
    internal val interaction: Any? = null
) {

    /**
     * Builder for creating instances of [MXOAutomaticInteractionSubscriber].
     *
     * This builder allows you to construct [MXOAutomaticInteractionSubscriber] instances with various configurations,
     * including interactions, response handling, error handling, and failure handling. This is a Java-friendly
     * API designed to seamlessly integrate with non-Kotlin code.
     *
     * Example usage in Java:
     *
     * ```java
     * new MXOAutomaticInteractionSubscriber.Builder()
     *     .interaction(interaction)
     *     .onResponse((MXOInteractionResponse response) -> {
     *         // Handle interaction response
     *     })
     *     .onError((MXOErrorSdk error) -> {
     *         // Handle errors
     *     })
     *     .onFailure((MXOErrorApi failure) -> {
     *         // Handle failures
     *     })
     *     .build();
     * ```
     *
     * Example usage in Kotlin:
     *
     * ```kotlin
     * MXOAutomaticInteractionSubscriber.Builder()
     *     .interaction(interaction)
     *     .onResponse { response ->
     *         // Handle interaction response
     *     }
     *     .onError { error ->
     *         // Handle errors
     *     }
     *     .onFailure { failure ->
     *         // Handle failures
     *     }
     *     .build()
     * ```
     */
    class Builder {

        private var onResponse: ((MXOInteractionResponse) -> Unit)? = null
        private var onError: ((MXOErrorSdk) -> Unit)? = null
        private var onFailure: ((MXOErrorApi) -> Unit)? = null
        /**
         * Typed Any? because it holds an MXOInteraction, an Activity or a Fragment. The last
         * interaction call wins, and unlike the other builders a null here clears the value.
         */
        private var interaction: Any? = null

        fun interaction(mxoInteraction: MXOInteraction?): Builder {
            this.interaction = mxoInteraction
            return this
        }

        fun interaction(activity: Activity?): Builder {
            this.interaction = activity
            return this
        }

        fun interaction(fragment: Fragment?): Builder {
            this.interaction = fragment
            return this
        }

        /**
         * In Kotlin, a bare null argument matches both this and the Consumer overload and does not
         * resolve. The same holds for the onError and onFailure pairs and the interaction
         * overloads.
         */
        fun onResponse(handler: ((MXOInteractionResponse) -> Unit)?): Builder {
            this.onResponse = handler
            return this
        }

        /**
         * A Java lambda with a void body fits only this overload, because the function-type
         * overload expects a Unit return. The Consumer is wrapped in a Kotlin function, and null
         * clears the handler.
         */
        fun onResponse(handler: Consumer<MXOInteractionResponse>?): Builder {
            this.onResponse = if (handler != null) {
                { response -> handler.accept(response) }
            } else {
                null
            }
            return this
        }

        fun onError(handler: ((MXOErrorSdk) -> Unit)?): Builder {
            this.onError = handler
            return this
        }

        fun onError(handler: Consumer<MXOErrorSdk>?): Builder {
            this.onError = if (handler != null) {
                { error -> handler.accept(error) }
            } else {
                null
            }
            return this
        }

        fun onFailure(handler: ((MXOErrorApi) -> Unit)?): Builder {
            this.onFailure = handler
            return this
        }

        fun onFailure(handler: Consumer<MXOErrorApi>?): Builder {
            this.onFailure = if (handler != null) {
                { failure -> handler.accept(failure) }
            } else {
                null
            }
            return this
        }

        /**
         * Passes the handlers and interaction as they stand now. Later calls on this builder do
         * not change the built instance.
         */
        fun build(): MXOAutomaticInteractionSubscriber = MXOAutomaticInteractionSubscriber(
            onResponse = onResponse,
            onError = onError,
            onFailure = onFailure,
            interaction = interaction
        )
    }
}
