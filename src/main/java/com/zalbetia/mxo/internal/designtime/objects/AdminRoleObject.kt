package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Whether the user is an admin of the workspace.
 */
@JvmInline
@Serializable
value class AdminRoleObject(val value: Boolean = false)
