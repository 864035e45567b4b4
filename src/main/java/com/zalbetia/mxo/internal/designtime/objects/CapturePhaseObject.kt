/*
 * Lists three serializable capture phases, which kotlinx.serialization encodes by constant name,
 * so renaming one changes stored data.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal enum class CapturePhaseObject {
    LOAD,
    ONCLICK,
    PARAMETER;
}
