package com.zalbetia.mxo.internal.designtime.objects

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Release object
 *
 * @property isLaunchpad Launchpad flag object
 * @property isLive Live flag object
 * @property numItemsIncluded Number of items included
 * @property id Release id object
 * @property name Release name object
 * @property lastModifiedBy Last modified by user view object
 * @property lastModifiedDate Last modified date object
 * @property createdBy Created by user view object
 * @property createdDate Created date object
 */
@Serializable
internal data class ReleaseViewObject(
  @SerialName("launchpad")
  val isLaunchpad: LaunchPadObject = LaunchPadObject(),
  @SerialName("live")
  val isLive: LiveObject = LiveObject(),
  val numItemsIncluded: Int = 0,
  override val id: StringIdObject? = null,
  override val name: NameObject? = null,
  override val lastModifiedBy: UserViewObject? = null,
  override val lastModifiedDate: LastModifiedDateObject? = null,
  override val createdBy: UserViewObject? = null,
  override val createdDate: CreatedDateObject? = null,
) : AuditableResponseViewObject()
