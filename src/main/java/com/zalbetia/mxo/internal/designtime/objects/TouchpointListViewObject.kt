package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Class that represents list of the Touchpoint objects
 *
 */
@Serializable
internal data class TouchpointListViewObject(
  /**
   * A set of the Touchpoint objects
   *
   */
  val items: Set<TouchpointViewObject>? = null
)
