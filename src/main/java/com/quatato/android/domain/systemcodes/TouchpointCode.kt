package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

internal enum class TouchpointCode(
  private val message: String,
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

  override fun getMessage() = message
  override fun getNumber() = code
  override fun getLevel() = levels
  /**
   * The i18n key is the constant's name, so renaming a constant changes the key it reports.
   */
  override fun geti18nKey() = name
  override fun getComponent() = components

  /**
   * Shows message, code and key only; level and component are left out.
   */
  override fun toString() =
    "${this.javaClass.simpleName}: {message='$message', code=$code, i18nKey='$name'}"
}
