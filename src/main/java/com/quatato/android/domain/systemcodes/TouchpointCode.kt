/*
 * Defines touchpoint log codes, each pairing a message with a numeric code, level and component,
 * all exposed through the SystemCode interface.
 */
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

internal enum class TouchpointCode(
  override val message: String,
  private val code: Int,
  private val levels: Level,
  private val components: Components
) : SystemCode {
  NULL_TOUCHPOINT_REPOSITORY(
    message = "Touchpoint repository was null.",
    code = 12002,
    levels = Level.ERROR,
    components = Components.TOUCHPOINT
  ),
  TOUCHPOINT_CREATED(
    "Created touchpoint with id:",
    code = 12003,
    levels = Level.DEBUG,
    components = Components.TOUCHPOINT
  );

  /**
   * These getters return the private constructor values.
   */
  override val number: Int get() = code
  override val level: Level get() = levels
  /**
   * The i18n key is the constant's name, for example TOUCHPOINT_CREATED.
   */
  override val i18nKey: String get() = name
  override val component: Components get() = components

  /**
   * The text leaves out level and component.
   */
  override fun toString() =
    "${this.javaClass.simpleName}: {message='$message', code=$code, i18nKey='$name'}"
}
