/*
 * Serializable request payload describing one data adapter attribute, where only the name is
 * required and the other fields fall back to defaults.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * When decoding, any missing optional field takes the default shown, so a payload holding just a
 * name is accepted.
 */
@Serializable
internal data class DataAdapterAttributeRequestObject(
    val name: NameObject,

    val keyApiName: NameObject? = null,

    val transformationType: TransformationTypeObject = TransformationTypeObject.AS_PROVIDED,

    val type: DataAdapterAttributeTypeObject = DataAdapterAttributeTypeObject.ANY,

    val description: DescriptionObject? = null,
)
