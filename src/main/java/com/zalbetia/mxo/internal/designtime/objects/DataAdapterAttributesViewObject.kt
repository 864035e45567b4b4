package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A view object for data adapter attributes.
 *
 * @property attributes The list of attributes.
 */
@Serializable
internal data class DataAdapterAttributesViewObject(
  // Serialized under the "items" key.
  @SerialName("items") val attributes: List<DataAdapterAttributeViewObject> = emptyList(),
)
