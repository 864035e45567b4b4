package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Directly corresponds to a user object
 */
@Serializable
data class UserViewObject(
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
) : ResponseViewObject()
