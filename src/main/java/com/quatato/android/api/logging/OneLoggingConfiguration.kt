package com.quatato.android.api.logging

import java.util.EnumSet
import java.util.Objects

/**
 * Logging configuration object which manages the log levels, components and writers for
 * the SDK.
 */
@Deprecated(
    "This api has moved and will be removed in a future release. Please use com.quatato.mobile.logging.OneLoggingConfiguration instead."
)
/**
 * The defaults match the fallbacks in Builder.build.
 */
class OneLoggingConfiguration private constructor(
    val levels: Set<LogLevel> = EnumSet.of(LogLevel.WARN, LogLevel.ERROR),
    val components: Set<Component> = EnumSet.of(Component.ANY),
    val logWriters: Set<LogWriter> = mutableSetOf(AndroidLogger)
) {

    companion object {
        /**
         * Provides a new builder for building a [OneLoggingConfiguration]
         *
         * @return The new builder
         */
        @Deprecated("This api has moved and will be removed in a future release.")
        @JvmStatic
        fun builder() = Builder()

        /**
         * Creates a new builder, prepopulated from `existing` if it is given.
         *
         * @param existing a previously built configuration to prepopulate the builder.
         * @return The new builder
         */
        @Deprecated("This api has moved and will be removed in a future release.")
        @JvmStatic
        fun builder(existing: OneLoggingConfiguration?) =
            existing
                ?.let {
                    // This copies into fresh sets, so editing the builder leaves existing
                    // untouched. The result always includes AndroidLogger, because the builder
                    // starts with it. If existing has empty sets, they stay empty and do not fall
                    // back to defaults.
                    Builder()
                        .addComponents(existing.components)
                        .addLevels(it.levels)
                        .addLogWriters(it.logWriters)
                } ?: Builder()
    }

    /**
     * Provides a copy of the existing configuration
     *
     * @return The copy
     */
    fun copy(): OneLoggingConfiguration? =
        try {
            // EnumSet.copyOf throws on an empty collection that is not an EnumSet, hence the
            // isEmpty checks. The writer set is new, but the writers themselves are shared.
            OneLoggingConfiguration(
                if (levels.isEmpty()) EnumSet.noneOf(LogLevel::class.java) else EnumSet.copyOf(
                    levels
                ),
                if (components.isEmpty()) EnumSet.noneOf(Component::class.java) else EnumSet.copyOf(
                    components
                ),
                logWriters.toSet()
            )
        } catch (e: Exception) {
            // Any failure while copying yields null instead of an exception, so callers must
            // handle a null copy.
            e.printStackTrace()
            null
        }

    /**
     * Each name is followed by a line break. Writers are shown by simple class name, so two
     * writers of the same class look identical here.
     */
    override fun toString(): String {
        val sb = StringBuilder("OneLoggingConfiguration(")
        sb.appendLine()
        sb.append("levels=[")
        levels.forEach {
            sb.append(it.name).appendLine()
        }
        sb.append("]").appendLine()
        sb.append("components=[")
        components.forEach {
            sb.append(it.name).appendLine()
        }
        sb.append("]").appendLine()
        sb.append("logWriters=[")
        logWriters.forEach {
            sb.append(it::class.java.simpleName).appendLine()
        }
        sb.append("]").appendLine()
        return sb.append(")").toString()
    }

    /**
     * Sets compare by content whatever their implementation, so an EnumSet equals a HashSet with
     * the same elements. This stays consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is OneLoggingConfiguration) return false
        return other.let {
            it.levels == levels && it.components == components && it.logWriters == logWriters
        }
    }

    override fun hashCode(): Int = Objects.hash(
        levels,
        components,
        logWriters,
    )

    @Deprecated(
        "This api has moved and will be removed in a future release. Please use com.quatato.mobile.logging.OneLoggingConfiguration.Builder instead."
    )
    /**
     * A null levels or components means "not set", and build() substitutes the defaults. An empty
     * set means "log none".
     */
    class Builder {

        internal fun addComponents(components: Set<Component>): Builder {
            if (this.components == null) {
                this.components = EnumSet.noneOf(Component::class.java)
            }
            this.components?.addAll(components)
            return this
        }

        internal fun addLevels(levels: Set<LogLevel>): Builder {
            if (this.levels == null) {
                this.levels = EnumSet.noneOf(LogLevel::class.java)
            }
            this.levels?.addAll(levels)
            return this
        }

        internal fun addLogWriters(logWriters: Set<LogWriter>): Builder {
            this.logWriters.addAll(logWriters)
            return this
        }

        // Any log call, even a vararg one with no arguments, replaces null with a set, so build()
        // no longer applies the WARN and ERROR default.
        var levels: MutableSet<LogLevel>? = null

        var components: MutableSet<Component>? = null

        // Every configuration built here includes AndroidLogger unless this property is
        // reassigned, since nothing removes writers.
        var logWriters = mutableSetOf<LogWriter>(AndroidLogger)

        /**
         * Adds the given [component] to the set of components which will produce logs when
         * a log is requested.
         *
         * @param component A component that should be logged, [Component.ANY] indicating all and
         * [Component.NONE] indicating none.
         * @return this
         */
        fun log(component: Component): Builder {
            if (components == null) {
                components = EnumSet.noneOf(Component::class.java)
            }
            components?.add(component)
            return this
        }

        /**
         * Adds a [level] to the set of [LogLevel] the builder will use to indicate what should
         * be logged.
         *
         * @param level The level to be logged
         * @return this
         */
        fun log(level: LogLevel): Builder {
            if (levels == null) {
                levels = EnumSet.noneOf(LogLevel::class.java)
            }
            levels?.add(level)
            return this
        }

        /**
         * Adds the given [component] to the set of components which will produce logs when
         * a log is requested.
         *
         * @param component any number of components that should be logged, [Component.ANY]
         * indicating all and [Component.NONE] indicating none.
         * @return this
         */
        fun log(vararg component: Component): Builder {
            // With zero arguments this still creates an empty set, which disables the ANY default
            // in build().
            if (components == null) {
                components = EnumSet.noneOf(Component::class.java)
            }
            components?.addAll(component)
            return this
        }

        /**
         * Adds a [level] to the set of [LogLevel] the builder will use to indicate what should
         * be logged.
         *
         * @param level any number of levels to be logged
         * @return this
         */
        fun log(vararg level: LogLevel): Builder {
            if (levels == null) {
                levels = EnumSet.noneOf(LogLevel::class.java)
            }
            levels?.addAll(level)
            return this
        }

        /**
         * Adds the given [logWriter] to the list of writers for the log results.
         *
         * @param logWriter The writer to be added.
         * @return this
         */
        fun logTo(logWriter: LogWriter): Builder {
            logWriters.add(logWriter)
            return this
        }

        /**
         * Adds the given [logWriters] to the list of writers for the log results.
         *
         * @param logWriters The writers to be added.
         * @return this
         */
        fun logTo(logWriters: Set<LogWriter>): Builder {
            this.logWriters.addAll(logWriters)
            return this
        }

        /**
         * Completes the build process, using default levels and components where none were set.
         *
         * @return The object resulting from the builders current state.
         */
        fun build(): OneLoggingConfiguration =
            OneLoggingConfiguration(
                levels.let {
                    if (it == null) {
                        EnumSet.of(LogLevel.WARN, LogLevel.ERROR)
                    } else {
                        it.toSet()
                    }
                },
                components.let {
                    if (it == null) {
                        EnumSet.of(Component.ANY)
                    } else {
                        it.toSet()
                    }
                },
                logWriters.toSet()
            )
    }
}
