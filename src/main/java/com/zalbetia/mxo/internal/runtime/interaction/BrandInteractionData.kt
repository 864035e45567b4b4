/*
 * Models the outcomes of exchanging interaction data with MXO as one sealed, serializable Value
 * type. Success variants extend SuccessData and always carry an Interaction and a TID. The
 * non-success variants each implement SystemCode, supplying a message, a number, a component, a
 * level and an i18n key. Their numbers run from 24300 to 24307, and OptOutData takes its number
 * from SystemCodeOptOut.OPTED_OUT. Callers can match on the sealed hierarchy to tell payloads from
 * coded errors and warnings.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPoint
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureAttributePoint
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationPoint
import com.zalbetia.mxo.internal.serialization.ThrowableSerializer
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOptOut
import kotlinx.serialization.Serializable

@Serializable
public sealed class BrandInteractionData : Value {

    @Serializable
    public sealed class SuccessData : BrandInteractionData() {
        /**
         * Declared abstract here so code holding any SuccessData can read tid and interaction
         * without checking which concrete variant it has.
         */
        public abstract val tid: TID
        public abstract val interaction: Interaction
    }

    /**
     * The only success variant that carries point sets. Each set defaults to empty, so the value
     * can be built, or decoded from input, without any points.
     */
    @Serializable
    public data class SuccessInteractionData(
        override val interaction: Interaction,
        override val tid: TID,
        val captureAttributePoints: Set<CaptureAttributePoint> = emptySet(),
        val captureActivityPoints: Set<CaptureActivityPoint> = emptySet(),
        val optimizationPoints: Set<OptimizationPoint> = emptySet()
    ) : SuccessData()

    /**
     * This variant, like the two delayed ones below, holds just interaction and tid. Data-class
     * equality still tells them apart, because they are distinct classes.
     */
    @Serializable
    public data class SuccessPropertiesData(
        override val interaction: Interaction,
        override val tid: TID
    ) : SuccessData()

    @Serializable
    public data class SuccessDelayedInteractionData(
        override val interaction: Interaction,
        override val tid: TID
    ) : SuccessData()

    @Serializable
    public data class SuccessDelayedPropertiesData(
        override val interaction: Interaction,
        override val tid: TID
    ) : SuccessData()

    /**
     * Throwable has no built-in serializer, so ThrowableSerializer handles it. The field is
     * nullable and defaults to null, so a failure can be reported without a cause.
     */
    @Serializable
    public data class FailureData(
        @Serializable(with = ThrowableSerializer::class)
        val throwable: Throwable? = null
    ) : BrandInteractionData(), SystemCode {
        /**
         * String interpolation of a null throwable, or a null message, prints "null". For example,
         * a cause IOException("timeout") gives "...interaction data: timeout", while no cause
         * gives "...interaction data: null".
         */
        override val message: String
            get() = "There was an error exchanging interaction data: ${throwable?.message}"
        override val number: Int
            get() = 24300
        override val component: Components
            get() = Components.INTERACTION
        override val level: Level
            get() = Level.ERROR
        override fun geti18nKey() = "BrandInteractionData.FailureData"
    }

    /**
     * A singleton because it carries no state. Every SystemCode value is a constant, and the level
     * is ERROR, as it is for numbers 24300 to 24304.
     */
    @Serializable
    public object CommunicationFailure : BrandInteractionData(), SystemCode {
        override val message: String
            get() = "There was an error exchanging interaction data with MXO. Contact Support."
        override val number: Int
            get() = 24301
        override val component: Components
            get() = Components.INTERACTION
        override val level: Level
            get() = Level.ERROR
        override fun geti18nKey() = "BrandInteractionData.CommunicationFailure"
        /**
         * Prints the short object name and its hashCode in decimal, instead of the default class
         * name with a hex hash.
         */
        override fun toString(): String = "CommunicationFailure@${hashCode()}"
    }

    @Serializable
    public object MissingData : BrandInteractionData(), SystemCode {
        override val message: String
            get() = "MXO responded to an interaction exchange with no data. Contact Support."
        override val number: Int
            get() = 24302
        override val component: Components
            get() = Components.INTERACTION
        override val level: Level
            get() = Level.ERROR
        override fun geti18nKey() = "BrandInteractionData.MissingData"
        override fun toString(): String = "MissingData@${hashCode()}"
    }

    /**
     * Keeps the Interaction so the message can name the uri that MXO reported as unknown.
     */
    @Serializable
    public data class UnknownInteractionData(val interaction: Interaction) : BrandInteractionData(), SystemCode {
        override val message: String
            get() = "MXO responded that it does not know interaction: ${interaction.uri}."
        override val number: Int
            get() = 24303
        override val component: Components
            get() = Components.INTERACTION
        override val level: Level
            get() = Level.ERROR
        override fun geti18nKey() = "BrandInteractionData.UnknownInteractionData"
    }

    /**
     * Same shape as UnknownInteractionData, but with its own number and i18n key, so the two cases
     * can be told apart.
     */
    @Serializable
    public data class UnknownTouchpointData(val interaction: Interaction) : BrandInteractionData(), SystemCode {
        override val message: String
            get() = "MXO responded that it does not know the touchpoint for interaction: ${interaction.uri}."
        override val number: Int
            get() = 24304
        override val component: Components
            get() = Components.INTERACTION
        override val level: Level
            get() = Level.ERROR
        override fun geti18nKey() = "BrandInteractionData.UnknownTouchpointData"
    }

    /**
     * Reported at WARN rather than ERROR: the message describes data held back because the SDK is
     * offline or misconfigured.
     */
    @Serializable
    public object DelayData : BrandInteractionData(), SystemCode {
        override val message: String
            get() = "MXO SDK delayed sending data due to being offline or in invalid configuration."
        override val number: Int
            get() = 24305
        override val component: Components
            get() = Components.INTERACTION
        override val level: Level
            get() = Level.WARN
        override fun geti18nKey() = "BrandInteractionData.DelayData"
        override fun toString(): String = "DelayData@${hashCode()}"
    }

    /**
     * Delegation takes message, number and i18n key from SystemCodeOptOut.OPTED_OUT. Only
     * component and level are overridden, so this object reports INTERACTION and WARN whatever the
     * delegate defines for them.
     */
    @Serializable
    public object OptOutData : BrandInteractionData(), SystemCode by SystemCodeOptOut.OPTED_OUT {
        override val component: Components
            get() = Components.INTERACTION
        override val level: Level
            get() = Level.WARN
        override fun toString(): String = "OptOutData@${hashCode()}"
    }

    /**
     * A WARN-level code for an interaction missing from the interaction map, numbered 24306.
     */
    @Serializable
    public object NotInInteractionMapData : BrandInteractionData(), SystemCode {
        override val message: String
            get() = "Interaction is not in interaction map."
        override val number: Int
            get() = 24306
        override val component: Components
            get() = Components.INTERACTION
        override val level: Level
            get() = Level.WARN
        override fun geti18nKey() = "BrandInteractionData.NotInInteractionMapData"
    }

    /**
     * A WARN-level code, numbered 24307, for automatic interaction tracking being turned off.
     */
    @Serializable
    public object DisabledData : BrandInteractionData(), SystemCode {
        override val message: String
            get() = "Automatic Interaction Tracking is disabled."
        override val number: Int
            get() = 24307
        override val component: Components
            get() = Components.INTERACTION
        override val level: Level
            get() = Level.WARN
        override fun geti18nKey() = "BrandInteractionData.DisabledData"
    }

    /**
     * An empty companion gives BrandInteractionData.Companion as a receiver that extension
     * functions can attach to.
     */
    public companion object
}
