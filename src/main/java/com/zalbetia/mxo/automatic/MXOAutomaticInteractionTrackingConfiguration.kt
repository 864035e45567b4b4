/*
 * Holds four boolean switches for automatic interaction tracking. The private constructor means
 * instances come only from Builder.build, which turns every flag left unset into false. An
 * existing configuration can be changed by passing it to Builder, either through builder() or the
 * companion copy extension, overriding chosen flags and building a new instance. Equality, hashing
 * and the text form are written out by hand and cover all four flags.
 */
package com.zalbetia.mxo.automatic

import java.util.Objects

class MXOAutomaticInteractionTrackingConfiguration private constructor(
    val disableInteractionTracking: Boolean = false,
    val disableOutboundLinkTracking: Boolean = false,
    val disableWebViewInteractionTracking: Boolean = false,
    val usingCustomWebViewClient: Boolean = false
) {

    /**
     * Two configurations are equal when all four flags match, so separately built instances with
     * the same flags compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MXOAutomaticInteractionTrackingConfiguration) {
            (
                this.disableInteractionTracking == other.disableInteractionTracking &&
                    this.disableOutboundLinkTracking == other.disableOutboundLinkTracking &&
                    this.disableWebViewInteractionTracking == other.disableWebViewInteractionTracking &&
                    this.usingCustomWebViewClient == other.usingCustomWebViewClient
                )
        } else {
            false
        }
    }

    /**
     * Hashes the same four flags that equals compares, so equal configurations give equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            this.disableInteractionTracking,
            this.disableOutboundLinkTracking,
            this.disableWebViewInteractionTracking,
            this.usingCustomWebViewClient
        )
    }

    override fun toString(): String {
        // trimIndent strips the shared leading indentation, so each field prints on its own line
        // under the class name.
        return """
            MXOAutomaticInteractionTrackingConfiguration(
                disableInteractionTracking='$disableInteractionTracking',
                disableOutboundLinkTracking='$disableOutboundLinkTracking',
                disableWebViewInteractionTracking='$disableWebViewInteractionTracking',
                usingCustomWebViewClient='$usingCustomWebViewClient',
            )
        """.trimIndent()
    }

    /**
     * Starts a Builder seeded with this instance's four flags, so build with no changes yields an
     * equal configuration.
     */
    fun builder(): Builder = Builder(this)

    class Builder {

        // Nullable so that a flag left unset can be told apart from one set to false until build
        // applies the default.
        var disableInteractionTracking: Boolean? = null
        var disableOutboundLinkTracking: Boolean? = null
        var disableWebViewInteractionTracking: Boolean? = null
        var usingCustomWebViewClient: Boolean? = null

        constructor() : this(null)

        // A null source leaves all four fields null, which build then turns into false.
        constructor(other: MXOAutomaticInteractionTrackingConfiguration?) {
            this.disableInteractionTracking = other?.disableInteractionTracking
            this.disableOutboundLinkTracking = other?.disableOutboundLinkTracking
            this.disableWebViewInteractionTracking = other?.disableWebViewInteractionTracking
            this.usingCustomWebViewClient = other?.usingCustomWebViewClient
        }

        fun disableInteractionTracking(disableInteractionTracking: Boolean?): Builder {
            this.disableInteractionTracking = disableInteractionTracking
            return this
        }

        fun disableOutboundLinkTracking(disableOutboundLinkTracking: Boolean?): Builder {
            this.disableOutboundLinkTracking = disableOutboundLinkTracking
            return this
        }

        fun disableWebViewInteractionTracking(disableWebViewInteractionTracking: Boolean?): Builder {
            this.disableWebViewInteractionTracking = disableWebViewInteractionTracking
            return this
        }

        fun usingCustomWebViewClient(usingCustomWebViewClient: Boolean?): Builder {
            this.usingCustomWebViewClient = usingCustomWebViewClient
            return this
        }

        // Every null flag becomes false, for example a Builder made with no source and only
        // disableOutboundLinkTracking(true) builds true for that flag and false for the other
        // three.
        fun build() = MXOAutomaticInteractionTrackingConfiguration(
            disableInteractionTracking ?: false,
            disableOutboundLinkTracking ?: false,
            disableWebViewInteractionTracking ?: false,
            usingCustomWebViewClient ?: false,
        )
    }

    companion object {

        /**
         * Seeds a Builder from the receiver, runs the block on it and builds. For example,
         * config.copy { usingCustomWebViewClient = true } keeps config's other three flags. On a
         * null receiver every flag the block leaves unset becomes false.
         */
        @JvmStatic
        inline fun MXOAutomaticInteractionTrackingConfiguration?.copy(block: Builder.() -> Unit) =
            Builder(this).apply(block).build()
    }
}
