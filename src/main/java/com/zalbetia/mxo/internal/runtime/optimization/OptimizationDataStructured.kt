package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.runtime.actions.Action
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * [OptimizationDataStructured] is an alternate structure representing the optimization data payload.
 *
 * @property actions Collection of optimization [Action]s.
 */
@Serializable
public data class OptimizationDataStructured(
    public val actions: Set<Action> = emptySet(),
) {
    public companion object {
        /**
         * Decodes [data] with [jsonFormat]; returns null when [data] is null or cannot be decoded.
         */
        public fun parse(jsonFormat: Json, data: String?): OptimizationDataStructured? {
            // A null data yields null without decoding; runCatching turns any decode failure into
            // a result instead of a throw.
            return data?.runCatching<String, OptimizationDataStructured?> {
                jsonFormat.decodeFromString(this)
            }?.getOrElse {
                null
            }
        }
    }
}
