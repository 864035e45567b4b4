package com.quatato.android.api.optout

import java.util.EnumSet
import java.util.Objects

/**
 * Configuration that is passed from app to SDK.
 *
 * For example, holds information regarding opt out status and Opt Out Options.
 */
@Deprecated("This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.optout.OneOptOutConfiguration instead.")
/**
 * Only Builder can create instances. The defaults mean not opted out and opted in to every option.
 */
class OneOptOutConfiguration private constructor(
        val optOut: Boolean = false,
        val optInOptions: Set<OptInOptions> = EnumSet.allOf(OptInOptions::class.java)
) {

    override fun equals(other: Any?): Boolean {
        if (other !is OneOptOutConfiguration) {
            return false
        }

        // Sets compare by contents, so two configurations with the same options are equal whatever
        // Set type holds them. hashCode hashes the same two fields.
        return optOut == (other).optOut && optInOptions == other.optInOptions
    }

    override fun hashCode(): Int {
        return Objects.hash(optOut, optInOptions)
    }

    override fun toString(): String {
        return """
            OneOptOutConfiguration(
                optOut='$optOut',
                optInOptions='$optInOptions'
            )
        """.trimIndent()
    }

    /**
     * Builder class for implementing the builder pattern for [OneOptOutConfiguration].
     */
    @Deprecated("This api has moved and will be removed in a future release. " +
            "Please use com.quatato.mobile.optout.OneOptOutConfiguration.Builder instead.")
    class Builder {
        var optOut = false

        var optInOptions: Set<OptInOptions> = EnumSet.allOf(OptInOptions::class.java)

        /**
         * Sets the opt out status.
         *
         * @param optOut is true for Opted Out and false for Not Opted Out.
         * @return [OneOptOutConfiguration.Builder]
         */
        fun optOut(optOut: Boolean?): Builder {
            // A null argument keeps the current value and never resets it to false.
            optOut?.also { this.optOut = it }
            return this
        }

        /**
         * Sets the opt in options.
         *
         * @param optInOptions is set of options for opting in
         * Default is set of all options.
         * @return [OneOptOutConfiguration.Builder]
         */
        fun optInOptions(optInOptions: Set<OptInOptions>?): Builder {
            // A null argument keeps the current set. An empty set is accepted and stored.
            optInOptions?.also { this.optInOptions = it }
            return this
        }

        /**
         * Creates a [OneOptOutConfiguration]
         *
         * @return [OneOptOutConfiguration]
         */
        fun build(): OneOptOutConfiguration {
            // The builder keeps its values, so it can be reused to build more configurations.
            return OneOptOutConfiguration(optOut = optOut, optInOptions = optInOptions)
        }
    }
}
