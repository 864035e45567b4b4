package com.zalbetia.mxo.internal.designtime.customermetadata

import com.zalbetia.mxo.internal.Description
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributeTransformationType.AS_PROVIDED
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributeType.BOOLEAN

/**
 * A [CustomerAttribute] describes one kind of customer metadata: its type, name, description,
 * external API key name, transformation type and enabled state.
 */
data class CustomerAttribute
/**
 * The constructor is internal, so callers outside this module create instances through builder().
 */
internal constructor(
    override val id: Value? = NEW_ID,
    val childCustomerAttributes: List<CustomerAttribute>? = null,
    val type: CustomerAttributeType = BOOLEAN,
    val name: Name? = null,
    val description: Description? = null,
    val externalApiKeyName: Name? = null,
    val transformationType: CustomerAttributeTransformationType = AS_PROVIDED,
    val enabled: Boolean = true
) : Entity {
    /**
     * Checks whether or not a [CustomerAttribute] is considered a "key", that is whether it has a
     * non-empty external API key name.
     *
     * @return True if a key, False otherwise.
     */
    fun isKey() = externalApiKeyName?.value?.isNotEmpty() == true

    /**
     * Retrieves the id of a [CustomerAttribute].
     *
     * @return A representation of its ID as a String.
     */
    fun id(): String = id.toString()

    /**
     * Retrieves the name of a [CustomerAttribute].
     *
     * @return The name.
     */
    fun name(): String? = name?.value

    /**
     * Retrieves the description of a [CustomerAttribute].
     *
     * @return The description.
     */
    fun description(): String? = description?.value

    /**
     * Retrieves the external API key name of a [CustomerAttribute].
     *
     * @return The external API key name.
     */
    fun externalApiKeyName(): String? = externalApiKeyName?.value

    /**
     * Compares a [CustomerAttribute] with an [other] object for equality. Only the IDs are
     * compared, and an attribute with [NEW_ID] is never equal to another.
     *
     * @param other The object to compare against.
     * @return An indication as to whether or not the specified object is equal to this
     * [CustomerAttribute].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // On a null id this yields the string "null", so the comparison below still runs.
        val id = id.toString()
        // A null id on the other side makes this false, since the safe call then yields null. Ids
        // are compared by their string form, so two Value instances with the same text count as
        // the same id.
        return if (other is CustomerAttribute && other.id?.toString() != null) {
            id == other.id.toString() && id != NEW_ID.toString()
        } else {
            false
        }
    }

    /**
     * Generates a 32-bit hash code representation of a [CustomerAttribute].
     *
     * @return The generated hash code.
     */
    override fun hashCode(): Int {
        // Equal attributes share only the id's string form, so the hash is taken from it alone.
        return id.toString().hashCode()
    }

    /**
     * Generates and retrieves a [CustomerAttribute] as a String.
     *
     * @return The String representation of a [CustomerAttribute].
     */
    override fun toString() = "CustomerAttribute(" +
        "id=$id, " +
        "childCustomerAttributes=$childCustomerAttributes, " +
        "type=$type, " +
        "name=$name, " +
        "description=$description, " +
        "externalApiKeyName=$externalApiKeyName, " +
        "transformationType=$transformationType, " +
        "enabled=$enabled)"

    // The override returns the bare string, so id() and equals see "abc" for an id built from
    // "abc", not a wrapped form. Comparing against NEW_ID.toString() depends on this.
    @JvmInline
    private value class CustomerAttributeId(val value: String) : Value {
        override fun toString(): String = value
    }

    companion object {
        /**
         * This is exposed as a static field, so Java callers read it as CustomerAttribute.NEW_ID
         * without going through the companion.
         */
        @JvmField
        val NEW_ID: Value = CustomerAttributeId("NEW_ID")

        /**
         * A helper function that generates a [Value] for a [CustomerAttribute] from the given
         * String.
         *
         * @param id The ID of a [CustomerAttribute].
         * @return A [Value] for a [CustomerAttribute] if the given String is not null, null
         * otherwise.
         */
        @JvmStatic
        fun id(id: String?): Value? = id?.let { CustomerAttributeId(it) }

        /**
         * A helper function that generates a builder.
         *
         * @param customerAttribute A [CustomerAttribute] to prefill the builder with.
         * @return A [CustomerAttribute.Builder].
         */
        @JvmStatic
        @JvmOverloads
        fun builder(customerAttribute: CustomerAttribute? = null): Builder =
            Builder(customerAttribute)
    }

    /**
     * A helper class that builds a [CustomerAttribute].
     */
    class Builder
    @JvmOverloads
    constructor(customerAttribute: CustomerAttribute? = null) {
        // The builder's id is never null. A prefilled attribute without an id starts from NEW_ID,
        // so a built attribute always carries an id.
        var id: Value =
            customerAttribute?.id ?: CustomerAttribute.NEW_ID
        var childCustomerAttributes: List<CustomerAttribute>? =
            customerAttribute?.childCustomerAttributes
        // A prefilled attribute keeps its type. Without one, the builder starts at BOOLEAN, the
        // same default the constructor uses.
        var type: CustomerAttributeType =
            customerAttribute?.type ?: CustomerAttributeType.BOOLEAN
        var name: Name? =
            customerAttribute?.name

        var description: Description? =
            customerAttribute?.description
        var externalApiKeyName: Name? =
            customerAttribute?.externalApiKeyName

        // This falls back to AS_PROVIDED when nothing is prefilled, matching
        // withTransformationType(null).
        var transformationType: CustomerAttributeTransformationType =
            customerAttribute?.transformationType ?: AS_PROVIDED

        // This defaults to true, the same default that withEnabled(null) falls back to.
        var enabled: Boolean =
            customerAttribute?.enabled ?: true

        /**
         * Sets the id of a [CustomerAttribute]. A null id keeps the current one.
         *
         * @param id A [CustomerAttribute]'s id.
         * @return A [Builder] that can build a [CustomerAttribute].
         */
        fun withId(id: String?): Builder {
            // A null argument leaves the current id in place rather than clearing it. A non-null
            // string is wrapped the same way as the companion id() helper wraps it.
            CustomerAttribute.id(id)?.also { this.id = it }
            return this
        }

        /**
         * Sets the child customer attributes of a [CustomerAttribute].
         *
         * @param childCustomerAttributes A [CustomerAttribute]'s child customer attributes.
         * @return A [Builder] that can build a [CustomerAttribute].
         */
        fun withChildCustomerAttributes(childCustomerAttributes: List<CustomerAttribute>?) =
            apply { this.childCustomerAttributes = childCustomerAttributes }

        /**
         * Sets the type of a [CustomerAttribute]. A null type keeps the current one.
         *
         * @param type A [CustomerAttribute]'s [CustomerAttributeType].
         * @return A [Builder] that can build a [CustomerAttribute].
         */
        fun withType(type: CustomerAttributeType?) =
            apply { this.type = type ?: this.type }

        /**
         * Sets the name of a [CustomerAttribute].
         *
         * @param alias A [CustomerAttribute]'s name.
         * @return A [Builder] that can build a [CustomerAttribute].
         */
        fun withName(alias: String?) = apply { this.name = alias?.let { Name(it) } }

        /**
         * Sets the description of a [CustomerAttribute].
         *
         * @param description A [CustomerAttribute]'s description.
         * @return A [Builder] that can build a [CustomerAttribute].
         */
        fun withDescription(description: String?) =
            apply { this.description = description?.let { Description(it) } }

        /**
         * Sets the external [CustomerAttribute] API key name. A non-empty name makes the
         * [CustomerAttribute] a "key".
         *
         * @param name The name of an external [CustomerAttribute].
         * @return A [Builder] that can build a [CustomerAttribute].
         */
        fun withExternalApiKeyName(name: String?) =
            apply { this.externalApiKeyName = name?.let { Name(it) } }

        /**
         * Sets the data transformation type of the [CustomerAttribute]. A null type falls back
         * to [AS_PROVIDED].
         *
         * @param type A [CustomerAttribute]'s [CustomerAttributeTransformationType].
         * @return A [Builder] that can build a [CustomerAttribute].
         */
        fun withTransformationType(type: CustomerAttributeTransformationType?) =
            apply { this.transformationType = type ?: AS_PROVIDED }

        /**
         * Sets the enabled state for a [CustomerAttribute]. A null state falls back to true.
         *
         * @param enabled The enabled state of the [CustomerAttribute].
         * @return A [Builder] that can build a [CustomerAttribute].
         */
        fun withEnabled(enabled: Boolean?) =
            apply { this.enabled = enabled ?: true }

        /**
         * Builds a [CustomerAttribute] from what was set.
         *
         * @return A new [CustomerAttribute].
         */
        fun build() = CustomerAttribute(
            id,
            childCustomerAttributes,
            type,
            name,
            description,
            externalApiKeyName,
            transformationType,
            enabled
        )
    }
}
