package com.zalbetia.mxo.internal.runtime.propositions

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable

/**
 * Defines an entity that holds information about a proposition.
 */
@Serializable
data class Proposition(
    val name: Name? = null,
    val path: PropositionPath? = null,
    val code: PropositionCode? = null,
    val type: PropositionType? = null,
    val children: List<Proposition> = emptyList(),
    override val id: Value? = null,
    val parentId: Value? = null
) : Entity {

    /**
     * The name of the proposition.
     */
    fun name(): String? = name?.value

    /**
     * The path of the proposition.
     */
    fun path(): String? = path?.value

    /**
     * The code of the proposition.
     */
    fun code(): String? = code?.value

    /**
     * The name of the [PropositionType] of this [Proposition].
     */
    fun type(): String? = type?.name

    /**
     * The child [Proposition] of this one.
     */
    fun children(): List<Proposition> = children

    /**
     * This is the string form of the Value, which is also what equality and hashing use.
     */
    fun id(): String? = id?.toString()

    fun parentId(): String? = parentId?.toString()

    @JvmInline
    @Serializable
    private value class PropositionId(val value: String) : Value {
        // Returns the raw string, so id() gives back exactly the text passed to id(String).
        override fun toString(): String = value
    }

    /**
     * Helper class to construct instances of the [Proposition] using the Builder pattern.
     */
    class Builder(proposition: Proposition? = null) {

        /**
         * Starts from the given proposition's values, or nulls when none is given.
         */
        var id = proposition?.id
        var parentId = proposition?.parentId
        var name = proposition?.name
        var path = proposition?.path
        var code = proposition?.code
        var type = proposition?.type
        /**
         * Children are never null. They fall back to an empty list.
         */
        var children = proposition?.children ?: emptyList()

        /**
         * Sets the identifier of the [Proposition].
         */
        fun withId(theId: String?) = apply { id = id(theId) }

        /**
         * Sets the parent identifier of the [Proposition].
         */
        fun withParentId(theId: String?) = apply { parentId = id(theId) }

        /**
         * Sets the name of the [Proposition].
         */
        fun withName(theName: String?) = apply { name = theName?.let { Name(it) } }

        /**
         * Sets the path of the [Proposition].
         */
        fun withPath(thePath: String?) = apply { path = thePath?.let { PropositionPath(it) } }

        /**
         * Sets the code of the [Proposition].
         */
        fun withCode(theCode: String?) = apply { code = theCode?.let { PropositionCode(it) } }

        /**
         * Builds the configured [Proposition] object.
         */
        fun build() = Proposition(name, path, code, type, children, id, parentId)
    }

    /*
     * Equality and hashing ignore the structure and are based on the identifier instead.
     */

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Proposition) return false
        // Ids are compared by their string form, so two propositions with different Value types
        // but the same text are equal. A proposition without an id equals only itself.
        val myId = id()
        val theirId = other.id()
        return myId != null && myId == theirId
    }

    override fun hashCode(): Int {
        // Propositions without an id all hash to 0. Equal propositions share the same id string,
        // so their hashes match.
        return id()?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Proposition(name=$name, path=$path, " +
                "code=$code, type=$type, children=$children, id=$id, parentId=$parentId)"
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun builder(proposition: Proposition? = null) = Builder(proposition)

        @JvmStatic
        fun id(id: String?): Value? {
            // A null input yields a null id rather than a wrapped null.
            return id?.let { PropositionId(id) }
        }
    }
}
