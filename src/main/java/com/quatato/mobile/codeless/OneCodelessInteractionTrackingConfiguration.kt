/*
 * Holds three flags that switch off codeless interaction tracking, outbound link tracking and web
 * view interaction tracking. Because the constructor is private, instances come only from the
 * nested Builder. Its setters take nullable values and return the builder so calls can be chained,
 * and build turns any null into false so every configuration holds concrete Booleans. Equality,
 * hashing and the text form all use the same three flags.
 */
package com.quatato.mobile.codeless

import java.util.Objects

class OneCodelessInteractionTrackingConfiguration private constructor(val disableCodelessInteractionTracking: Boolean = false,
                                                                      val disableOutboundLinkTracking: Boolean = false,
                                                                      val disableWebViewInteractionTracking: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        return if (other is OneCodelessInteractionTrackingConfiguration) {
            // Two configurations are equal only when all three flags match, and any other type
            // compares unequal.
            disableCodelessInteractionTracking == other.disableCodelessInteractionTracking && disableOutboundLinkTracking == other.disableOutboundLinkTracking && disableWebViewInteractionTracking == other.disableWebViewInteractionTracking
        } else false
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so equal configurations get the same
        // hash code.
        return Objects.hash(disableCodelessInteractionTracking, disableOutboundLinkTracking, disableWebViewInteractionTracking)
    }

    override fun toString(): String {
        // trimIndent removes the shared leading indentation, and each value is quoted, as in
        // disableOutboundLinkTracking='true'.
        return """
            OneCodelessInteractionTrackingConfiguration(
                disableCodelessInteractionTracking='${disableCodelessInteractionTracking}',
                disableOutboundLinkTracking='${disableOutboundLinkTracking}',
                disableWebViewInteractionTracking='${disableWebViewInteractionTracking}'
            )
        """.trimIndent()
    }

    class Builder {
        /**
         * These fields are nullable and public, so a caller can store null here directly or
         * through the setters. Each starts as false.
         */
        var disableCodelessInteractionTracking: Boolean? = false
        var disableOutboundLinkTracking: Boolean? = false
        var disableWebViewInteractionTracking: Boolean? = false

        fun disableCodelessInteractionTracking(disableCodelessInteractionTracking: Boolean?): Builder {
            this.disableCodelessInteractionTracking = disableCodelessInteractionTracking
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

        /**
         * For example, disableOutboundLinkTracking(null).build() gives false for that flag, the
         * same result as never calling the setter.
         */
        fun build(): OneCodelessInteractionTrackingConfiguration {
            return OneCodelessInteractionTrackingConfiguration(
                    disableCodelessInteractionTracking ?: false,
                    disableOutboundLinkTracking ?: false,
                    disableWebViewInteractionTracking ?: false)
        }

    }
}
