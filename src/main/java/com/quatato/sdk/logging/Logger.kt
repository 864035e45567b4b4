/*
 * Declares a logging contract with two kinds of call. One method reports a SystemCode with an
 * optional cause and format parameters. Six level methods each take an optional throwable and a
 * message producer. The companion object implements every method as a no-op, so it works as a
 * silent default wherever a Logger is expected.
 */
package com.quatato.sdk.logging

interface Logger {

  fun log(systemCode: SystemCode?, throwable: Throwable? = null, vararg messageParams: Any?)

  /**
   * The message is passed as a function, so an implementation can skip building the string when a
   * level is not emitted. Either argument may be null.
   */
  fun verbose(
      throwable: Throwable? = null,
      messageProducer: (() -> String?)? = null
  )

  fun debug(
      throwable: Throwable? = null,
      messageProducer: (() -> String?)? = null
  )

  fun info(
      throwable: Throwable? = null,
      messageProducer: (() -> String?)? = null
  )

  fun warn(
      throwable: Throwable? = null,
      messageProducer: (() -> String?)? = null
  )

  fun error(
      throwable: Throwable? = null,
      messageProducer: (() -> String?)? = null
  )

  fun assert(
      throwable: Throwable? = null,
      messageProducer: (() -> String?)? = null
  )

  /**
   * Every override has an empty body, so it never calls the producer or reads its arguments.
   */
  companion object : Logger {

    override fun log(systemCode: SystemCode?, throwable: Throwable?, vararg messageParams: Any?) {}

    override fun verbose(
        throwable: Throwable?,
        messageProducer: (() -> String?)?
    ) {}

    override fun debug(
        throwable: Throwable?,
        messageProducer: (() -> String?)?
    ) {}

    override fun info(
        throwable: Throwable?,
        messageProducer: (() -> String?)?
    ) {}


    override fun warn(
        throwable: Throwable?,
        messageProducer: (() -> String?)?
    ) {}

    override fun error(
        throwable: Throwable?,
        messageProducer: (() -> String?)?
    ) {}

    override fun assert(
        throwable: Throwable?,
        messageProducer: (() -> String?)?
    ) {}
  }
}
