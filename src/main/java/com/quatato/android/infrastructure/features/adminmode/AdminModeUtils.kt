/*
 * Builds an Intent for AdminContainerActivity, adding an extra only for each argument that is not
 * null. @JvmOverloads generates overloads so Java callers can omit trailing arguments.
 */
@file:JvmName("AdminModeUtils")

package com.quatato.android.infrastructure.features.adminmode

import android.content.Context
import android.content.Intent

import com.quatato.adminscreens.AdminContainerActivity

@JvmOverloads
fun createAdminContainerActivityIntent(
    context: Context,
    interactionId: String? = null,
    interactionPath: String? = null,
    containerType: ContainerType? = null,
    trackingPointId: String? = null,
    trackingPointType: TrackType? = null,
    captureElementType: String? = null,
    flags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK
): Intent {
  val adminContainerActivityIntent = Intent(context, AdminContainerActivity::class.java).apply {
    // A null container type adds no CONTAINER_TYPE extra at all.
    containerType?.let {
      val containerTypeString =
          when (it) {
            ContainerType.CAPTURE -> "CONTAINER_TYPE_CAPTURE"
            ContainerType.TRACK -> "CONTAINER_TYPE_TRACK"
            // The stored string is not the enum name, so whatever reads this extra must compare
            // against these exact strings.
            ContainerType.PREFERENCES -> "CONTAINER_TYPE_CAPTURE_PREFERENCES"
          }

      this.putExtra("CONTAINER_TYPE", containerTypeString)
    }

    interactionId?.let { this.putExtra("INTERACTION_ID", it) }
    interactionPath?.let { this.putExtra("INTERACTION_PATH", it) }
    trackingPointId?.let { this.putExtra("TRACKING_POINT_ID", it) }
    // Stored as the enum constant's name string rather than as the enum value itself.
    trackingPointType?.let { this.putExtra("TRACKING_POINT_TYPE", it.name) }
    captureElementType?.let { this.putExtra("CAPTURE_POINT_ELEMENT_TYPE", it) }

    // The default NEW_TASK flag lets the intent be started from a non-Activity context. Passing
    // null leaves the flags unset, and any value given replaces the flags rather than being added
    // to them.
    flags?.let { this.flags = it }
  }

  return adminContainerActivityIntent
}
