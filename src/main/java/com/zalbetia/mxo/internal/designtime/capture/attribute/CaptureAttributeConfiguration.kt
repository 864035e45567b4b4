package com.zalbetia.mxo.internal.designtime.capture.attribute

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureDelay
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementAttributeName
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType
import com.zalbetia.mxo.internal.runtime.capture.attribute.CapturePhase
import com.zalbetia.mxo.internal.runtime.capture.attribute.OneCaptureType
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

/**
 * A capture attribute configuration.
 *
 * @property id The Id to identify a capture attribute configuration.
 * @property interactionId The Id of the interaction associated with a capture attribute configuration.
 * @property customerAttributeId The Id of the customer attribute associated with a capture attribute configuration.
 * @property propositionId The Id of the proposition associated with a capture attribute configuration.
 * @property path The path associated with a capture attribute configuration.
 * @property name The name of a capture attribute configuration.
 * @property elementName The name of the element associated with a capture attribute configuration.
 * @property elementType The type of element associated with a capture attribute configuration.
 * @property captureDelay The delay associated with a capture attribute configuration.
 * @property pointType The point type associated with a capture attribute configuration.
 * @property oneCaptureType The one capture type associated with a capture attribute configuration.
 * @property phase The phase associated with a capture attribute configuration.
 * @property domainType The domain type associated with a capture attribute configuration.
 * @property elementAttributeName The element attribute name associated with a capture attribute configuration.
 * @property enabled True if a capture attribute configuration is enabled, false otherwise.
 */
public data class CaptureAttributeConfiguration(
    /** See [CaptureAttributeConfiguration]'s `id` property. */
    override val id: Value? = NEW_ID,

    /** See [CaptureAttributeConfiguration]'s `interactionId` property. */
    val interactionId: Value? = null,

    /** See [CaptureAttributeConfiguration]'s `customerAttributeId` property. */
    val customerAttributeId: Value? = null,

    /** See [CaptureAttributeConfiguration]'s `propositionId` property. */
    val propositionId: Value? = null,

    /** See [CaptureAttributeConfiguration]'s `path` property. */
    val path: PointPath? = null,

    /** See [CaptureAttributeConfiguration]'s `name` property. */
    val name: Name? = null,

    /** See [CaptureAttributeConfiguration]'s `elementName` property. */
    val elementName: Name? = null,

    /** See [CaptureAttributeConfiguration]'s `elementType` property. */
    val elementType: CaptureElementType? = null,

    /** See [CaptureAttributeConfiguration]'s `captureDelay` property. */
    val captureDelay: CaptureDelay = CaptureDelay(),

    /** See [CaptureAttributeConfiguration]'s `pointType` property. */
    val pointType: CaptureAttributeType = CaptureAttributeType.PAGE,

    /** See [CaptureAttributeConfiguration]'s `oneCaptureType` property. */
    val oneCaptureType: OneCaptureType = OneCaptureType.TEXT,

    /** See [CaptureAttributeConfiguration]'s `phase` property. */
    val phase: CapturePhase = CapturePhase.ONCLICK,

    /** See [CaptureAttributeConfiguration]'s `domainType` property. */
    val domainType: CaptureDomainType = CaptureDomainType.CUSTOMER_DATA,

    /** See [CaptureAttributeConfiguration]'s `elementAttributeName` property. */
    val elementAttributeName: CaptureElementAttributeName? = null,

    /** See [CaptureAttributeConfiguration]'s `enabled` property. */
    val enabled: Boolean = true,
) : Entity {

    /** Two configurations are equal when their ids have the same string form. */
    override fun equals(other: Any?): Boolean =
        other === this || other is CaptureAttributeConfiguration && other.id.toString() == id.toString()

    /** Hashes the id's string form, matching [equals]. */
    override fun hashCode(): Int = id.toString().hashCode()

    public companion object {
        // Every configuration built without an explicit id shares this value. Because equality
        // goes by the id's string, any two such configurations compare equal.
        @JvmField
        public val NEW_ID: Value = CaptureAttributeId("NEW_ID")

        // Returns null for a null input, so callers can pass optional ids straight through.
        @JvmStatic
        public fun id(id: String?): Value? = id?.let { CaptureAttributeId(it) }

        // JvmOverloads also gives Java callers a builder() with no arguments, which starts empty.
        @JvmStatic
        @JvmOverloads
        public fun builder(other: CaptureAttributeConfiguration? = null): Builder = Builder(other)
    }

    /**
     * Starting from an existing configuration copies its fields. Starting from null leaves every
     * nullable field null, including id, rather than NEW_ID.
     */
    public class Builder(other: CaptureAttributeConfiguration? = null) {
        public var id: Value? = other?.id
        public var interactionId: Value? = other?.interactionId
        public var customerAttributeId: Value? = other?.customerAttributeId
        public var propositionId: Value? = other?.propositionId
        public var path: PointPath? = other?.path
        public var name: Name? = other?.name
        public var elementName: Name? = other?.elementName
        public var elementType: CaptureElementType? = other?.elementType
        public var captureDelay: CaptureDelay = other?.captureDelay ?: CaptureDelay()
        public var oneCaptureType: OneCaptureType = other?.oneCaptureType ?: OneCaptureType.TEXT
        /**
         * With no source configuration the builder falls back to LOAD.
         */
        public var phase: CapturePhase = other?.phase ?: CapturePhase.LOAD
        public var domainType: CaptureDomainType = other?.domainType ?: CaptureDomainType.CUSTOMER_DATA
        public var elementAttributeName: CaptureElementAttributeName? = other?.elementAttributeName
        /**
         * Copied from the source's pointType, which build passes back in as pointType.
         */
        public var captureAttributeType: CaptureAttributeType = other?.pointType ?: CaptureAttributeType.PAGE
        /**
         * A null type resets to PAGE rather than leaving the field null.
         */
        public fun withCaptureAttributeType(type: CaptureAttributeType?): Builder =
            apply { this.captureAttributeType = type ?: CaptureAttributeType.PAGE }
        /**
         * A null string sets id to null, not NEW_ID.
         */
        public fun withId(id: String?): Builder = apply { this.id = CaptureAttributeConfiguration.id(id) }
        /**
         * Like the other string setters, null clears the field instead of keeping the copied
         * value.
         */
        public fun withInteractionId(interactionId: String?): Builder =
            apply { this.interactionId = interactionId?.let { InteractionConfiguration.id(it) } }
        public fun withCustomerAttributeId(customerAttributeId: String?): Builder =
            apply { this.customerAttributeId = customerAttributeId?.let { CustomerAttribute.id(it) } }
        public fun withPropositionId(propositionId: String?): Builder =
            apply { this.propositionId = propositionId?.let { Proposition.id(it) } }
        public fun withPath(path: String?): Builder = apply { this.path = path?.let { PointPath(it) } }
        public fun withName(name: String?): Builder = apply { this.name = name?.let { Name(it) } }
        public fun withElementName(elementName: String?): Builder =
            apply { this.elementName = elementName?.let { Name(it) } }
        public fun withElementType(elementType: CaptureElementType?): Builder =
            apply { this.elementType = elementType }
        public fun withCaptureDelay(captureDelay: CaptureDelay): Builder =
            apply { this.captureDelay = captureDelay }
        public fun withOneCaptureType(type: OneCaptureType): Builder =
            apply { this.oneCaptureType = type }
        public fun withPhase(phase: CapturePhase): Builder = apply { this.phase = phase }
        public fun withDomainType(domainType: CaptureDomainType): Builder =
            apply { this.domainType = domainType }
        public fun withElementAttributeName(elementAttributeName: CaptureElementAttributeName): Builder =
            apply { this.elementAttributeName = elementAttributeName }
        /**
         * Arguments are positional and must follow the constructor order; captureAttributeType
         * fills the pointType slot. Nothing is passed for enabled, so it takes the constructor
         * default.
         */
        public fun build(): CaptureAttributeConfiguration =
            CaptureAttributeConfiguration(id, interactionId, customerAttributeId, propositionId, path, name,
                elementName, elementType, captureDelay, captureAttributeType, oneCaptureType, phase, domainType,
                elementAttributeName)
    }

    /**
     * Wraps the id string so it can serve as a Value without a separate class instance at most
     * call sites.
     */
    @JvmInline
    private value class CaptureAttributeId(val value: String) : Value {

        /**
         * Returns the raw string, so equality between configurations, which compares ids by their
         * string form, depends on it.
         */
        override fun toString(): String = value
    }
}
