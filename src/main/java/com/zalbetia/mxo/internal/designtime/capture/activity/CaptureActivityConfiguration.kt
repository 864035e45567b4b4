/*
 * Holds the design-time settings of a capture activity as an immutable entity and offers a mutable
 * Builder for creating or altering one. Identity rests only on the id's string form, so equals and
 * hashCode ignore every other field. The companion wraps raw strings into private id values and
 * exposes the builder and id factories to Java as static members. A Builder copies an existing
 * configuration's fields, its with methods change them, and build produces a new instance.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

/**
 * Capture Activity Data Holder
 *
 * @property id Unique Id
 * @property name Event's name
 * @property path Optional path string
 * @property proposition Proposition object
 * @property interactionId Interaction Id
 * @property activityType Activity type
 * @property activityPointType Point type
 * @property customerAttribute  Customer attribute
 * @constructor New capture activity entity
 */
data class CaptureActivityConfiguration(
    override val id: Value? = NEW_ID,
    val name: Name? = null,
    val path: PointPath? = null,
    val proposition: Proposition? = null,
    val interactionId: Value? = null,
    val activityType: ActivityType? = null,
    val activityPointType: CaptureActivityPointType = CaptureActivityPointType.ON_LOAD,
    val enabled: Boolean = true,
    val completion: Boolean = true,
    val customerAttribute: CustomerAttribute? = null
) : Entity {
    /**
     * Wrapping the string lets an id be passed as a Value while staying a plain String at runtime;
     * because the class is private, instances come only from the companion.
     */
    @JvmInline
    private value class CaptureActivityId(val value: String) : Value {
        /**
         * The bare string returned here is what equals and hashCode compare, so a configuration
         * keyed by this id matches one whose id is another Value type printing the same text.
         */
        override fun toString(): String = value
    }

    /** Configurations are equal when their ids have the same string form. */
    override fun equals(other: Any?): Boolean =
        other === this || other is CaptureActivityConfiguration && other.id.toString() == id.toString()

    /**
     * Hashes the same string that equals compares, keeping the two consistent; a null id turns
     * into the text "null", so all configurations without an id share one hash and are equal.
     */
    override fun hashCode(): Int = id.toString().hashCode()

    companion object {
        // Default id of the constructor; every configuration left with it is equal to every other
        // one under equals.
        @JvmField
        val NEW_ID: Value = CaptureActivityId("NEW_ID")

        // A null input yields null rather than a wrapped value.
        @JvmStatic
        fun id(id: String?): Value? = id?.let { CaptureActivityId(it) }

        // JvmOverloads gives Java a no-argument overload that starts an empty Builder.
        @JvmStatic
        @JvmOverloads
        fun builder(other: CaptureActivityConfiguration? = null) = Builder(other)
    }

    class Builder(other: CaptureActivityConfiguration? = null) {
        /**
         * Without a source configuration the id starts null, not NEW_ID, so build keeps it null
         * unless withId sets it.
         */
        var id: Value? = other?.id
        var path: PointPath? = other?.path
        var name: Name? = other?.name
        var interactionId: Value? = other?.interactionId
        var activityType: ActivityType? = other?.activityType
        var proposition: Proposition? = other?.proposition
        var customerAttribute: CustomerAttribute? = other?.customerAttribute
        /**
         * Falls back to ON_LOAD, the same default the constructor uses.
         */
        var activityPointType: CaptureActivityPointType = other?.activityPointType
            ?: CaptureActivityPointType.ON_LOAD

        /**
         * A null argument clears the id; withPath and withInteractionId clear their fields the
         * same way.
         */
        fun withId(id: String?) = apply { this.id = id?.let { CaptureActivityConfiguration.id(it) } }
        fun withPath(withPath: String?) = apply { this.path = withPath?.let { PointPath(it) } }
        fun withInteractionId(interactionId: String?) =
            apply { this.interactionId = interactionId?.let { InteractionConfiguration.id(it) } }
        /**
         * A null argument leaves the current value in place, as with withName, withProposition and
         * withCustomerAttribute, so these setters cannot clear a field.
         */
        fun withActivityType(activityType: ActivityType?) =
            apply { activityType?.let { this.activityType = it } }
        fun withName(name: String?) = apply { name?.let { this.name = Name(it) } }
        fun withProposition(proposition: Proposition?) =
            apply { proposition?.let { this.proposition = it } }
        fun withActivityPointType(activityPointType: CaptureActivityPointType) =
            apply { this.activityPointType = activityPointType }
        fun withCustomerAttribute(customerAttribute: CustomerAttribute?) =
            apply { customerAttribute?.let { this.customerAttribute = it } }

        /**
         * enabled and completion are not passed, so a built configuration always has both true,
         * even when copied from one where they were false.
         */
        fun build() =
            CaptureActivityConfiguration(
                id = id,
                name = name,
                path = path,
                interactionId = interactionId,
                activityType = activityType,
                proposition = proposition,
                activityPointType = activityPointType,
                customerAttribute = customerAttribute
            )
    }
}
