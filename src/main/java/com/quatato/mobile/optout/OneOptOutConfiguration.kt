/*
 * Holds an opt-out flag and a set of opt-in options as an immutable value that callers can only
 * create through the nested Builder, since the constructor is private; equality and hashing
 * compare both fields.
 */
package com.quatato.mobile.optout

import java.util.EnumSet
import java.util.Objects

class OneOptOutConfiguration private constructor(
    val optOut: Boolean = false,
    val optInOptions: Set<OneOptInOptions> = EnumSet.allOf(OneOptInOptions::class.java)
) {

    override fun equals(other: Any?): Boolean =
        other is OneOptOutConfiguration && this.optOut == other.optOut && this.optInOptions == other.optInOptions

    override fun hashCode(): Int = Objects.hash(this.optOut, this.optInOptions)

    override fun toString(): String =
        """
            OneOptOutConfiguration(
                optOut='$optOut',
                optInOptions='$optInOptions'
            )
        """.trimIndent()

    class Builder {

        var optOut: Boolean = false

        // Starts with every OneOptInOptions value.
        var optInOptions: Set<OneOptInOptions> = EnumSet.allOf(OneOptInOptions::class.java)

        // A null argument leaves the field unchanged, so optOut(true) then optOut(null) still
        // builds with true.
        fun optOut(optOut: Boolean?) = apply {
            if (optOut != null)
                this.optOut = optOut
        }

        fun optInOptions(optInOptions: Set<OneOptInOptions>?) = apply {
            if (optInOptions != null)
                this.optInOptions = optInOptions
        }

        fun build() = OneOptOutConfiguration(optOut, optInOptions)

    }

}
