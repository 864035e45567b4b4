/*
 * Models an interaction's configuration as an entity with a string-backed id, an optional name and
 * path, and lists of capture attribute, capture activity and optimization point summaries.
 * Equality and hashing use only the id's string form, so two configurations with the same id but
 * different content compare equal. The nested Builder starts from an optional existing
 * configuration and copies its fields. Its with methods ignore null input, except withId. build
 * turns missing capture lists into empty ones.
 */
package com.zalbetia.mxo.internal.designtime.interactions

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfigurationSummary
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfigurationSummary
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationPoint
import java.net.URI
import kotlin.jvm.JvmInline

data class InteractionConfiguration(
    override val id: Value?,
    val name: Name? = null,
    val path: URI? = null,
    val captureAttributeSummaries: List<CaptureAttributeConfigurationSummary> = emptyList(),
    val captureActivitySummaries: List<CaptureActivityConfigurationSummary> = emptyList(),
    val optimizationPointsSummaries: List<OptimizationPoint>? = null,
    val verifiedIfVisited: Boolean? = null
) : Entity {

    @JvmInline
    private value class InteractionConfigurationId(val value: String) : Value {
        override fun toString(): String = value
    }

    /**
     * Empty when path is null. Otherwise it is the URI in ASCII form, with non-ASCII characters
     * percent-encoded.
     */
    val pathString: String get() = path?.toASCIIString().orEmpty()

    /**
     * Empty when id is null. For ids built by id(), this is the raw string that was passed in.
     */
    val idString: String get() = id?.toString().orEmpty()

    /**
     * Empty when name is null.
     */
    val nameString: String get() = name?.value.orEmpty()

    /**
     * Two InteractionConfiguration objects are equal if their id's are equal.
     */
    override fun equals(other: Any?): Boolean = other === this || (other is InteractionConfiguration && other.id?.toString() == id?.toString())

    /**
     * Generates a hash code based on the id value of the object.
     */
    override fun hashCode(): Int = id?.toString()?.hashCode() ?: 0

    /**
     * Generates a string of all the properties of the object in human readable format.
     */
    override fun toString(): String = "InteractionConfiguration(" +
        "id=$id, " +
        "name=${name ?: "null"}, " +
        "path=$path, " +
        "captureAttributeSummaries=$captureAttributeSummaries, " +
        "captureActivitySummaries=$captureActivitySummaries, " +
        "optimizationPointsSummaries=$optimizationPointsSummaries, " +
        "verifiedIfVisited=$verifiedIfVisited" +
        ")"

    /**
     * Passing null starts every field as null. verifiedIfVisited has no with method, so it is set
     * through its property or copied from other.
     */
    class Builder(other: InteractionConfiguration? = null) {

        var id: Value? = other?.id

        var name: Name? = other?.name

        var path: URI? = other?.path

        var captureAttributes: List<CaptureAttributeConfigurationSummary>? = other?.captureAttributeSummaries

        var captureActivities: List<CaptureActivityConfigurationSummary>? = other?.captureActivitySummaries

        var optimizationPointsSummaries: List<OptimizationPoint>? = other?.optimizationPointsSummaries

        var verifiedIfVisited: Boolean? = other?.verifiedIfVisited

        fun withId(id: String?) = apply {
            // Unlike the other with methods, null here clears the id instead of keeping it. For
            // example, withId("abc") stores an id whose toString is abc.
            this.id = id?.let { InteractionConfiguration.id(id) }
        }

        fun withName(name: String?) = apply {
            // A null name is ignored, which keeps any name copied from other.
            name?.let { this.name = Name(it) }
        }

        fun withCaptureAttributes(
            captureAttributes: List<CaptureAttributeConfigurationSummary>?
        ) = apply {
            // Null keeps the current list, while an empty list replaces it.
            captureAttributes?.let { this.captureAttributes = it }
        }

        fun withCaptureActivities(
            captureActivities: List<CaptureActivityConfigurationSummary>?
        ) = apply {
            captureActivities?.let { this.captureActivities = it }
        }

        fun withOptimizationPoints(
            optimizationPointsSummaries: List<OptimizationPoint>?
        ) = apply {
            optimizationPointsSummaries?.let { this.optimizationPointsSummaries = it }
        }

        fun withPath(path: String?) = apply {
            // Null or empty input keeps the current path. URI.create throws
            // IllegalArgumentException for a string that is not a valid URI.
            if (!path.isNullOrEmpty()) {
                this.path = URI.create(path)
            }
        }

        /**
         * Null capture lists become empty lists, while a null optimization point list stays null.
         */
        fun build(): InteractionConfiguration = InteractionConfiguration(
            id = id,
            name = name,
            path = path,
            captureAttributeSummaries = captureAttributes.orEmpty(),
            captureActivitySummaries = captureActivities.orEmpty(),
            verifiedIfVisited = verifiedIfVisited,
            optimizationPointsSummaries = this.optimizationPointsSummaries
        )
    }

    companion object {
        /**
         * Fixed id with the raw string NEW_ID. Any configuration built with id("NEW_ID") compares
         * equal to one that uses this constant.
         */
        @JvmField
        val NEW_ID: Value = InteractionConfigurationId("NEW_ID")

        /**
         * Returns null for null input, otherwise wraps the string as an id.
         */
        @JvmStatic
        fun id(id: String?): Value? = id?.let(InteractionConfiguration::InteractionConfigurationId)

        @JvmStatic
        @JvmOverloads
        fun builder(other: InteractionConfiguration? = null) = Builder(other)
    }
}
