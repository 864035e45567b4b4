package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * An item of the design time API: it has an id and a name.
 */
@Serializable
abstract class ResponseViewObject {
    abstract val id: StringIdObject?
    abstract val name: NameObject?
}
