/*
 * Holds which log levels and components are enabled and which writers receive entries, assembled
 * through a fluent Builder. The Builder keeps its level and component sets null until first used,
 * and build() then falls back to WARN and ERROR and to ANY. builder(existing) seeds a new Builder
 * from a configuration so callers can extend it. copy() makes independent EnumSet copies. Equality
 * and hashing compare the three sets by content.
 */
package com.quatato.mobile.logging

import com.quatato.mobile.logging.OneLogComponent.ANY
import com.quatato.mobile.logging.OneLogLevel.ERROR
import com.quatato.mobile.logging.OneLogLevel.WARN
import java.util.EnumSet
import java.util.Objects

class OneLoggingConfiguration private constructor(
    val levels: Set<OneLogLevel> = EnumSet.of(
        WARN,
        ERROR
    ),
    val components: Set<OneLogComponent> = EnumSet.of(ANY),
    val logWriters: Set<OneLogWriter> = mutableSetOf(AndroidLogger)
) {

  /**
   * EnumSet.copyOf throws on an empty collection that is not an EnumSet, hence the isEmpty
   * branches. Any other failure is printed and yields null.
   */
  fun copy() = try {
    OneLoggingConfiguration(
        if (levels.isEmpty()) EnumSet.noneOf(OneLogLevel::class.java) else EnumSet.copyOf(levels),
        if (components.isEmpty()) EnumSet.noneOf(OneLogComponent::class.java) else EnumSet.copyOf(components),
        logWriters.toSet()
    )
  } catch (ignored: Exception) {
    ignored.printStackTrace()
    null
  }

  override fun toString(): String {
    val builder = StringBuilder("OneLoggingConfiguration(")
    builder.append('\n')
    builder.append("levels=[")
    // Each name is followed by a newline, so entries appear one per line inside the brackets.
    levels.forEach { builder.append(it.name).append('\n') }
    builder.append("]").append('\n')
    builder.append("components=[")
    components.forEach { builder.append(it.name).append('\n') }
    builder.append("]").append('\n')
    builder.append("logWriters=[")
    logWriters.forEach { builder.append(it::class.java.simpleName).append('\n') }
    builder.append("]").append('\n')
    builder.append(")")
    return builder.toString()
  }

  /**
   * Set equality is by content, so two configurations built separately from the same levels,
   * components and writers compare equal. Writers compare through their own equals.
   */
  override fun equals(other: Any?) = other is OneLoggingConfiguration &&
      other.levels == levels &&
      other.components == components &&
      other.logWriters == logWriters

  override fun hashCode() = Objects.hash(levels, components, logWriters)

  companion object {

    @JvmStatic
    fun builder() = Builder()

    @JvmStatic
    fun builder(oneLoggingConfiguration: OneLoggingConfiguration?) =
      if (oneLoggingConfiguration != null) {
        // The fresh Builder already holds AndroidLogger, so the source's writers are merged with
        // it and AndroidLogger is present even if the source lacked it.
        Builder()
            .addComponents(oneLoggingConfiguration.components)
            .addLevels(oneLoggingConfiguration.levels)
            .addLogWriters(oneLoggingConfiguration.logWriters)
      } else Builder()
  }

  class Builder {

    /**
     * Null means never set, so build() applies the default. After any add or log call the default
     * no longer applies: log(DEBUG) alone yields only DEBUG, not DEBUG plus WARN and ERROR.
     */
    var levels: MutableSet<OneLogLevel>? = null
    var components: MutableSet<OneLogComponent>? = null
    /**
     * No Builder method removes AndroidLogger; only reassigning this property drops it.
     */
    var logWriters = mutableSetOf<OneLogWriter>(AndroidLogger)

    /**
     * For example, WARN and ERROR gives an EnumSet of both, and chaining once more uses the
     * overload below, so WARN and ERROR and INFO gives three.
     */
    infix fun <T : Enum<T>> T.and(other: T): EnumSet<T> = EnumSet.of(this, other)
    inline infix fun <reified T : Enum<T>> EnumSet<T>.and(other: T): EnumSet<T> =
      EnumSet.of(other, *this.toTypedArray())

    internal fun addComponents(components: Set<OneLogComponent>): Builder {
      if (this.components == null) {
        this.components = EnumSet.noneOf(OneLogComponent::class.java)
      }
      this.components?.addAll(components)
      return this
    }

    internal fun addLevels(levels: Set<OneLogLevel>): Builder {
      if (this.levels == null) {
        this.levels = EnumSet.noneOf(OneLogLevel::class.java)
      }
      this.levels?.addAll(levels)
      return this
    }

    internal fun addLogWriters(logWriters: Set<OneLogWriter>): Builder {
      this.logWriters.addAll(logWriters)
      return this
    }

    fun log(component: OneLogComponent): Builder {
      if (components == null) {
        components = EnumSet.noneOf(OneLogComponent::class.java)
      }
      components?.add(component)
      return this
    }

    fun log(level: OneLogLevel): Builder {
      if (levels == null) {
        levels = EnumSet.noneOf(OneLogLevel::class.java)
      }
      levels?.add(level)
      return this
    }

    fun log(vararg component: OneLogComponent): Builder {
      if (components == null) {
        components = EnumSet.noneOf(OneLogComponent::class.java)
      }
      components?.addAll(component)
      return this
    }

    fun log(vararg level: OneLogLevel): Builder {
      if (levels == null) {
        levels = EnumSet.noneOf(OneLogLevel::class.java)
      }
      levels?.addAll(level)
      return this
    }

    fun logTo(logWriter: OneLogWriter): Builder {
      logWriters.add(logWriter)
      return this
    }

    fun logTo(logWriters: Set<OneLogWriter>): Builder {
      this.logWriters.addAll(logWriters)
      return this
    }

    fun build(): OneLoggingConfiguration {
      // These match the constructor's defaults.
      val levelsToUse = levels ?: EnumSet.of(WARN, ERROR)
      val componentsToUse = components ?: EnumSet.of(ANY)
      // toSet copies each set, so later changes to the Builder do not reach the built
      // configuration.
      return OneLoggingConfiguration(
          levelsToUse.toSet(),
          componentsToUse.toSet(),
          logWriters.toSet()
      )
    }
  }
}
