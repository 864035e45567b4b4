package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value

import kotlinx.serialization.Serializable

/**
 * This object represents the properties of a Workspace.
 *
 * @param id A unique identifier to a [Workspace].
 */
@Serializable
data class Workspace(override val id: Value? = null) : Entity {
    @JvmInline
    private value class WorkspaceId(val value: String) : Value {
        override fun toString(): String = value
    }

    /**
     * Only WorkspaceId ids count as equal. A workspace with a null id equals only itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Workspace) {
            return false
        }

        // Compare IDs
        val thisId = (id as? WorkspaceId)?.value ?: return false
        val otherId = (other.id as? WorkspaceId)?.value ?: return false

        return thisId == otherId
    }

    /**
     * Equal workspaces share an id, so their hashes match. A null id hashes to 0.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0

    companion object {
        @JvmStatic
        fun id(id: String?): Value? = id?.let { WorkspaceId(id) }

        @JvmStatic
        fun workspace(id: String?): Workspace = Workspace(id(id))
    }
}
