package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable

@Serializable
data class Touchpoint(
    override val id: Value? = null,
    val name: Name? = null,
    @Serializable(URISerializer::class) val uri: URI? = null
) : Entity {

    companion object {
        @JvmStatic
        fun id(id: String?): Value? {
            // Null stays null; other strings are wrapped in TouchpointId, the only Value kind that
            // equals compares by id.
            return id?.run(Touchpoint::TouchpointId)
        }
    }

    /** Touchpoints are equal when they share a non-null touchpoint id or the same URI text. */
    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        if (other !is Touchpoint) return false
        val thisId = (id as? TouchpointId)?.value
        val otherId = (other.id as? TouchpointId)?.value
        // A null URI renders as the text "null", so two touchpoints without URIs compare equal
        // whatever their ids.
        val thisUri = uri.toString()
        val otherUri = other.uri.toString()
        return (thisId != null && thisId == otherId) || thisUri == otherUri
    }

    override fun hashCode(): Int {
        // equals matches on the touchpoint id or on the URI text, so no hash built from fields
        // agrees with it; every touchpoint shares one hash code.
        return Touchpoint::class.hashCode()
    }

    @JvmInline
    private value class TouchpointId(val value: String) : Value {
        override fun toString(): String {
            return value
        }
    }
}
