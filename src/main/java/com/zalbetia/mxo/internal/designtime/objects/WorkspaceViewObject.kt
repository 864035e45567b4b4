/*
 * Holds a workspace's control group, default control group, site key, admin role and sites as one
 * serializable view, along with the audit fields declared by AuditableResponseViewObject.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so input that lacks a key still decodes: that
 * property becomes null, except adminRole, which becomes a new AdminRoleObject().
 */
@Serializable
internal data class WorkspaceViewObject(
    val controlGroup: ControlGroupObject? = null,
    val sitekey: SiteKeyObject? = null,
    val adminRole: AdminRoleObject = AdminRoleObject(),
    val defaultControlGroup: ControlGroupObject? = null,
    val sites: List<TouchpointViewObject>? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
) : AuditableResponseViewObject()
