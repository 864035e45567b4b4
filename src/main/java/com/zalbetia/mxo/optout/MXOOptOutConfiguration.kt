package com.zalbetia.mxo.optout

import java.util.EnumSet
import java.util.Objects

/**
 * These are the set of parameters related to opt out/in.
 *
 * Use MXOOptOutConfiguration.Builder to create an instance of this class:
 *
 * ```
 *     MXOOptOutConfiguration configuration = new MXOOptOutConfiguration.Builder()
 *         .optOut(true)
 *         .optInOptions(EnumSet.allOf(MXOOptInOptions.class))
 *         .build();
 * ```
 *
 * In order to create a copy of this config with minor changes, use the MXOOptOutConfiguration#builder()
 * method. In the code sample below, a copy of this config is created but `optOut` is updated:
 *
 * ```
 *     MXOOptOutConfiguration configuration =new MXOOptOutConfiguration.Builder()
 *         .optOut(true)
 *         .optInOptions(EnumSet.allOf(MXOOptInOptions.class))
 *         .build();
 *
 *     MXOOptOutConfiguration updatedConfiguration = configuration.builder()
 *         .optOut(false)
 *         .build();
 * ```
 *
 * Alternatively, higher order functions can be used to copy existing configurations:
 *
 * ```
 *     MXOOptOutConfiguration configuration = new MXOOptOutConfiguration.Builder()
 *         .optOut(true)
 *         .optInOptions(EnumSet.allOf(MXOOptInOptions.class))
 *         .build();
 *
 *     MXOOptOutConfiguration updatedConfiguration = MXOOptOutConfiguration.copy(configuration, (it) -> {
 *         it.optOut(false);
 *     });
 * ```
 */
class MXOOptOutConfiguration private constructor(
    /**
     * The current opt out status.
     */
    val optOut: Boolean = false,

    /**
     * The current set of available opt in options. Defaults to all MXOOptInOptions
     */
    val optInOptions: Set<MXOOptInOptions> = EnumSet.allOf(MXOOptInOptions::class.java)
) {

    /**
     * Builder class for {@link MXOOptOutConfiguration}.
     */
    class Builder(other: MXOOptOutConfiguration? = null) {

        /**
         * Defaults to false when there is no configuration to copy.
         */
        var optOut: Boolean = other?.optOut ?: false
        /**
         * Defaults to every MXOOptInOptions constant when there is no configuration to copy.
         */
        var optInOptions: Set<MXOOptInOptions> = other?.optInOptions ?: EnumSet.allOf(MXOOptInOptions::class.java)

        /**
         * The opt out option.
         */
        fun optOut(optOut: Boolean?) = apply {
            // Null keeps the current value instead of resetting it to the default.
            if (optOut != null) {
                this.optOut = optOut
            }
        }

        /**
         * The opted-in options.
         */
        fun optInOptions(optInOptions: Set<MXOOptInOptions>?) = apply {
            // An empty set is not null, so it replaces the options and leaves none enabled.
            if (optInOptions != null) {
                this.optInOptions = optInOptions
            }
        }

        /**
         * create a new MXOOptOutConfiguration based on configuration set from this builder
         */
        fun build() = MXOOptOutConfiguration(
            optOut,
            optInOptions
        )
    }

    /**
     * Set equality ignores order, so options added in any order still compare equal.
     */
    override fun equals(other: Any?) = if (other is MXOOptOutConfiguration) {
        other.optOut == optOut && other.optInOptions == optInOptions
    } else {
        false
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode() = Objects.hash(
        optOut,
        optInOptions
    )

    /**
     * trimIndent removes the shared leading indentation and the first and last blank lines.
     */
    override fun toString(): String {
        return """
            MXOOptOutConfiguration(
                optOut='$optOut',
                optInOptions='$optInOptions'
            )
        """.trimIndent()
    }

    fun builder() = MXOOptOutConfiguration.Builder(this)

    companion object {
        /**
         * This function is used for creating a copy of a given MXOOptOutConfiguration object,
         * with optional updates applied to it.
         *
         * For example:
         *
         * ```
         *   val configuration = MXOOptOutConfiguration.Builder()
         *      .optOut(true)
         *      .optInOptions(EnumSet.allOf(MXOOptInOptions::class.java))
         *      .build()
         *
         *   val updatedConfiguration = MXOOptOutConfiguration.copy(configuration, {
         *      it.optOut(false)
         *   })
         * ```
         */
        @JvmStatic
        fun copy(
            config: MXOOptOutConfiguration?, block: (Builder) -> Unit
        ): MXOOptOutConfiguration =
            with(Builder(config)) {
                // A null config starts from the defaults, and the block's changes apply before
                // build.
                block(this)
                return build()
            }
    }
}
