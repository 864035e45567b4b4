package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Class that represents Touchpoint request data
 *
 */
@Serializable
internal data class TouchpointRequestObject(
  /**
   * Name of the Touchpoint
   *
   */
  val name: NameObject,

  /**
   * Base url for Touchpoint
   *
   */
  val baseUrl: BaseUrlObject,

  /**
   * Channel for Touchpoint
   *
   */
  val channel: ChannelObject,

  /**
   * Tracking id for touchpoint
   *
   */
  val trackingId: StringIdObject? = null,

  /**
   * ID of the Touchpoint
   *
   */
  val id: StringIdObject? = null
)
