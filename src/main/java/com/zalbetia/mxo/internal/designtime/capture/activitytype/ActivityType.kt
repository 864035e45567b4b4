/*
 * ActivityType is a serializable entity with an optional name, id, life-cycle stage id and
 * life-cycle state name. Ids are stored as Value objects made by the companion's id() factory, and
 * names are wrapped in Name. The Builder starts from an existing instance's fields, lets callers
 * replace them with strings, and build() returns a new instance. The string accessors unwrap the
 * fields again. Equality and hashing depend only on the id's string form.
 */
package com.zalbetia.mxo.internal.designtime.capture.activitytype

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
data class ActivityType(
    val name: Name? = null,
    override val id: Value? = null,
    @Polymorphic
    val lifeCycleStageId: Value? = null,
    val lifeCycleStateName: Name? = null
) : Entity {

    // Two distinct activity types are equal only when both have an id and the ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActivityType) {
            return false
        }
        // Ids are compared by their string form, so two different Value types that print the same
        // text still match. An instance with a null id equals only itself.
        val thisId = id?.toString()
        return thisId != null && thisId == other.id?.toString()
    }

    override fun hashCode(): Int {
        // Hashes the same string that equals compares, so equal instances share a hash code. A
        // null id hashes to 0.
        return id?.toString()?.hashCode() ?: 0
    }

    fun name(): String? {
        return name?.value
    }

    fun id(): String? {
        return id?.toString()
    }

    fun lifeCycleStageId(): String? {
        return lifeCycleStageId?.toString()
    }

    fun lifeCycleStateName(): String? {
        return lifeCycleStateName?.value
    }

    @Serializable
    @JvmInline
    private value class ActivityTypeId(val value: String) : Value {
        override fun toString(): String {
            return value
        }
    }

    /**
     * Each field starts as a copy of the given instance's field, or null when no instance is
     * given.
     */
    class Builder(activityType: ActivityType? = null) {

        var id = activityType?.id
        var name = activityType?.name
        var lifeCycleStageId = activityType?.lifeCycleStageId
        var lifeCycleStateName = activityType?.lifeCycleStateName

        fun withId(theId: String?): Builder {
            id = ActivityType.id(theId)
            return this
        }

        fun withName(theName: String?): Builder {
            name = theName?.let { Name(it) }
            return this
        }

        fun withLifeCycleStageId(theLifeCycleStageId: String?): Builder {
            lifeCycleStageId = ActivityType.id(theLifeCycleStageId)
            return this
        }

        /**
         * Sets lifeCycleStateName. A null argument clears it.
         */
        fun withLifeCycleStageName(theLifeCycleStateName: String?): Builder {
            lifeCycleStateName = theLifeCycleStateName?.let { Name(it) }
            return this
        }

        fun build(): ActivityType {
            return ActivityType(
                name = name,
                id = id,
                lifeCycleStageId = lifeCycleStageId,
                lifeCycleStateName = lifeCycleStateName
            )
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun builder(activityType: ActivityType? = null) = Builder(activityType)

        /**
         * Construct a [Value] from an [id].
         */
        @JvmStatic
        fun id(id: String?): Value? {
            // A null id gives null, so passing null to a with… method clears the field. For
            // example, id("A7") yields a value whose toString() returns "A7".
            return id?.let { ActivityTypeId(it) }
        }
    }
}
