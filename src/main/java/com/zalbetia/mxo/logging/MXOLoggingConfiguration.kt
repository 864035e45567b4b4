package com.zalbetia.mxo.logging

import java.util.EnumSet
import java.util.Objects

/**
 * This class provides a set of configuration parameters for logging, such as the
 * set of log components enabled, log level enables, and {@link MXOLogWriter}s.
 *
 * MXOLoggingConfiguration objects stores the configuration to control the logging behavior of
 * your application.
 *
 * Use MXOLoggingConfiguration.Builder to create an instance of this class:
 *
 * ```
 *     MXOLoggingConfiguration configuration = new MXOLoggingConfiguration.Builder()
 *         .logTo(new MXOLogFileWriter())
 *         .log(MXOLogComponent.ANY)
 *         .log(MXOLogLevel.INFORMATION)
 *         .build();
 * ```
 *
 * In order to create a copy of this config with minor changes, use the MXOLoggingConfiguration#builder()
 * method. In the code sample below, a copy of this config is created but the `levels` are updated:
 *
 * ```
 *     MXOLoggingConfiguration configuration = new MXOLoggingConfiguration.Builder()
 *         .logTo(new MXOLogFileWriter())
 *         .log(MXOLogComponent.ANY)
 *         .log(MXOLogLevel.INFORMATION)
 *         .build();
 *
 *     MXOLoggingConfiguration updatedConfiguration = configuration.builder()
 *         .log(MXOLogLevel.DEBUG)
 *         .build();
 * ```
 *
 * Alternatively, higher order functions can be used to copy existing configurations:
 *
 * ```
 *     MXOLoggingConfiguration configuration = new MXOLoggingConfiguration.Builder()
 *         .logTo(new MXOLogFileWriter())
 *         .log(MXOLogComponent.ANY)
 *         .log(MXOLogLevel.INFORMATION)
 *         .build();
 *
 *     MXOLoggingConfiguration updatedConfiguration = MXOLoggingConfiguration.copy(configuration, (it) -> {
 *         it.log(MXOLogLevel.DEBUG);
 *     });
 * ```
 */
class MXOLoggingConfiguration private constructor(

    /**
     * The current set of log levels being logged
     */
    val levels: Set<MXOLogLevel> = EnumSet.of(MXOLogLevel.WARN, MXOLogLevel.ERROR),

    /**
     * The current set of log components being logged
     */
    val components: Set<MXOLogComponent> = EnumSet.of(MXOLogComponent.ANY),

    /**
     * The set of log writers to receive logs
     */
    val logWriters: Set<MXOLogWriter> = emptySet()

) {

    /**
     * Used for building an MXOLoggingConfiguration
     */
    class Builder(other: MXOLoggingConfiguration? = null) {

        /**
         * Null means no level was chosen yet, so build() falls back to WARN and ERROR. The first
         * log(level) starts from an empty set, so log(INFORMATION) alone gives only INFORMATION,
         * without WARN or ERROR.
         */
        var levels: Set<MXOLogLevel>? = other?.levels
        var components: Set<MXOLogComponent>? = other?.components
        /**
         * No writer is added by default, so a built configuration with no logTo call has an empty
         * writer set.
         */
        var logWriters: Set<MXOLogWriter> = other?.logWriters ?: emptySet()

        /**
         * Infix function to combine two enum constants into an EnumSet
         */
        infix fun <T : Enum<T>> T.and(other: T): EnumSet<T> {
            // Duplicates collapse, so WARN and WARN gives a one-element set.
            return EnumSet.of(this, other)
        }

        /**
         * Infix function to add another enum constant to an EnumSet
         */
        infix fun <T : Enum<T>> EnumSet<T>.and(other: T): EnumSet<T> {
            // Builds a new set and leaves the receiver untouched. Putting other first lets this
            // work when the receiver is empty.
            return EnumSet.of(other, *this.toTypedArray())
        }

        /**
         * The log components that should be written through the writer(s).
         */
        fun log(component: MXOLogComponent) = apply {
            // Set plus returns a new set, so a set taken from a copied configuration is never
            // changed through this builder.
            components = (components ?: EnumSet.noneOf(MXOLogComponent::class.java)) + component
        }

        /**
         * The log levels that should be written through the writer(s).
         */
        fun log(level: MXOLogLevel) = apply {
            levels = (levels ?: EnumSet.noneOf(MXOLogLevel::class.java)) + level
        }

        /**
         * The log components that should be written through the writer(s).
         */
        fun log(vararg component: MXOLogComponent) = apply {
            // An empty vararg array still makes components non-null and empty, so build() then
            // keeps no components instead of falling back to ANY.
            components = (components ?: EnumSet.noneOf(MXOLogComponent::class.java)) + component
        }

        /**
         * The log levels that should be written through the writer(s).
         */
        fun log(vararg level: MXOLogLevel) = apply {
            levels = (levels ?: EnumSet.noneOf(MXOLogLevel::class.java)) + level
        }

        /**
         * The writer(s) that will be used.
         */
        fun logTo(logWriter: MXOLogWriter) = apply {
            // Writers are kept in a set, so adding an equal writer twice has no effect.
            this.logWriters += logWriter
        }

        /**
         * The writer(s) that will be used.
         */
        fun logTo(logWriters: Set<MXOLogWriter>) = apply {
            this.logWriters += logWriters
        }

        /**
         * create a new MXOLoggingConfiguration based on configuration set from this builder
         */
        fun build() = MXOLoggingConfiguration(
            levels ?: EnumSet.of(MXOLogLevel.WARN, MXOLogLevel.ERROR),
            components ?: EnumSet.of(MXOLogComponent.ANY),
            logWriters
        )
    }

    /**
     * Each entry ends with a newline. Writers show only their simple class name, so two writers of
     * one class print alike.
     */
    override fun toString() = StringBuilder().apply {
        append("MXOLoggingConfiguration(").append("\n")
        append("levels=[")
        levels.forEach { level ->
            append(level.name).append("\n")
        }
        append("]").append("\n")
        append("components=[")
        components.forEach { component ->
            append(component.name).append("\n")
        }
        append("]").append("\n")
        append("logWriters=[")
        logWriters.forEach { writer ->
            append(writer.javaClass.simpleName).append("\n")
        }
        append("]").append("\n")
        append(")")
    }.toString()

    /**
     * Set equality ignores order. Writers match by their own equals.
     */
    override fun equals(other: Any?) = if (other is MXOLoggingConfiguration) {
        other.levels == levels && other.components == components && other.logWriters == logWriters
    } else {
        false
    }

    /**
     * Hashes the same three sets that equals compares, so equal configurations hash alike.
     */
    override fun hashCode() = Objects.hash(levels, components, logWriters)

    /**
     * The seeded sets are non-null, so log calls add to the copied levels and components. For
     * example, INFORMATION plus log(DEBUG) gives both.
     */
    fun builder() = MXOLoggingConfiguration.Builder(this)

    companion object {
        /**
         * This function is used for creating a copy of a given MXOLoggingConfiguration object,
         * with optional updates applied to it.
         *
         * For example:
         *
         * ```
         *   val configuration = MXOLoggingConfiguration.Builder()
         *      .logTo(MXOLogFileWriter())
         *      .log(MXOLogComponent.ANY)
         *      .log(MXOLogLevel.INFORMATION)
         *      .build()
         *
         *   val updatedConfiguration = MXOLoggingConfiguration.copy(configuration, {
         *      it.logTo(MXOLogConsoleWriter())
         *   })
         * ```
         */
        @JvmStatic
        fun copy(
            config: MXOLoggingConfiguration?, block: (Builder) -> Unit
        ): MXOLoggingConfiguration =
            with(Builder(config)) {
                // A null config starts from the defaults. The block's changes apply before build,
                // and the block's return value is ignored.
                block(this)
                return build()
            }
    }
}
