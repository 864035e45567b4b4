package com.quatato.sdk

import com.quatato.sdk.logging.SystemCode

/**
 * A [QuatatoException] is a [RuntimeException] which accepts a [SystemCode], which
 * can be used to [com.quatato.sdk.logging.Logger.log] errors.
 */
class QuatatoException(
    val systemCode: SystemCode,
    cause: Throwable? = null,
    vararg messageParams: Any
) : RuntimeException(cause) {

  /**
   * Copies the varargs into a list, so later changes to the passed array do not change the
   * message.
   */
  val messageArgs: Array<out Any> = messageParams

  /**
   * Computed on every read, from the system code's format and the cause's message.
   */
  override val message: String?
    get() {
      val prefix = systemCode.message?.let { String.format(it, *messageArgs) }
      return prefix + super.message
    }
}
