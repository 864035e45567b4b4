/*
 * Lists three serializable transformation options, each encoded by its constant name in serialized
 * form.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
enum class TransformationTypeObject {
    AS_PROVIDED,

    LOWER_CASE,

    UPPER_CASE,
}
