/*
 * Holds three on/off flags for codeless interaction tracking, outbound link tracking and WebView
 * interaction tracking. Callers create instances only through the nested Builder, because the
 * constructor is private. Builder setters store nullable values and return the same builder for
 * chaining, and build turns each null into false. Equality and hashing cover all three flags, so
 * configurations with the same settings are interchangeable as map keys.
 */
package com.quatato.android.api.codeless

import java.util.Objects

/**
 * Configuration object for configuring codeless interaction tracking.
 *
 * @property disableCodelessInteractionTracking
 * Disables automatic codeless interaction tracking (includes all interaction types).
 * Enabled by default.
 * @property disableOutboundLinkTracking
 * Disables outbound link tracking.
 * Enabled by default.
 * @property disableWebViewInteractionTracking
 * Disables WebView interaction tracking.
 * Enabled by default.
 */
@Deprecated(
    "This api has moved and will be removed in a future release. Please use " +
        "com.quatato.mobile.codeless.OneCodelessInteractionTrackingConfiguration",
)
/**
 * The private constructor means the Builder is the only way to create instances, so every flag
 * that reaches here is already non-null.
 */
class OneCodelessInteractionTrackingConfiguration private constructor(
    val disableCodelessInteractionTracking: Boolean = false,
    val disableOutboundLinkTracking: Boolean = false,
    val disableWebViewInteractionTracking: Boolean = false,
) {

    /**
     * The class is final, so the is check keeps equals symmetric without comparing runtime
     * classes.
     */
    override fun equals(other: Any?): Boolean =
        other is OneCodelessInteractionTrackingConfiguration &&
            disableCodelessInteractionTracking == other.disableCodelessInteractionTracking &&
            disableOutboundLinkTracking == other.disableOutboundLinkTracking &&
            disableWebViewInteractionTracking == other.disableWebViewInteractionTracking

    /**
     * This hashes the same three fields that equals compares, so equal configurations always
     * produce equal hash codes.
     */
    override fun hashCode(): Int = Objects.hash(
        disableCodelessInteractionTracking,
        disableOutboundLinkTracking,
        disableWebViewInteractionTracking,
    )

    override fun toString(): String {
        // trimIndent strips the shared leading indentation and the blank first and last lines, so
        // the result starts directly with the class name.
        return """
            OneCodelessInteractionTrackingConfiguration(
                disableCodelessInteractionTracking='$disableCodelessInteractionTracking',
                disableOutboundLinkTracking='$disableOutboundLinkTracking',
                disableWebViewInteractionTracking='$disableWebViewInteractionTracking'
            )
        """.trimIndent()
    }

    /**
     * Builder for creating [OneCodelessInteractionTrackingConfiguration] objects.
     *
     */
    @Deprecated(
        "This api has moved and will be removed in a future release. Please use " +
            "com.quatato.mobile.codeless.OneCodelessInteractionTrackingConfiguration.Builder instead",
    )
    class Builder {

        /**
         * Null is accepted and kept here until build replaces it with false.
         */
        var disableCodelessInteractionTracking: Boolean? = false
        var disableOutboundLinkTracking: Boolean? = false
        var disableWebViewInteractionTracking: Boolean? = false

        /**
         * Repeated calls overwrite the field, so the last value wins. For example,
         * Builder().disableOutboundLinkTracking(null).disableWebViewInteractionTracking(true).build()
         * yields false, false, true.
         */
        fun disableCodelessInteractionTracking(disableCodelessInteractionTracking: Boolean?) = apply {
            this.disableCodelessInteractionTracking = disableCodelessInteractionTracking
        }

        fun disableOutboundLinkTracking(disableOutboundLinkTracking: Boolean?) = apply {
            this.disableOutboundLinkTracking = disableOutboundLinkTracking
        }

        fun disableWebViewInteractionTracking(disableWebViewInteractionTracking: Boolean?) = apply {
            this.disableWebViewInteractionTracking = disableWebViewInteractionTracking
        }

        /**
         * Creates the [OneCodelessInteractionTrackingConfiguration]; values set to null are treated as false.
         */
        fun build() = OneCodelessInteractionTrackingConfiguration(
            disableCodelessInteractionTracking ?: false,
            disableOutboundLinkTracking ?: false,
            disableWebViewInteractionTracking ?: false,
        )
    }
}
