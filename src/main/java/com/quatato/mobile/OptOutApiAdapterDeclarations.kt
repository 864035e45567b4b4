package com.quatato.mobile

import com.quatato.android.api.optout.OptInOptions
import com.quatato.mobile.optout.OneOptInOptions
import com.quatato.mobile.optout.OneOptOutConfiguration

/**
 * Convert this legacy OptOut configuration to a [OneOptOutConfiguration]
 */
@Suppress("DEPRECATION")
@JvmName("toNew")
fun com.quatato.android.api.optout.OneOptOutConfiguration?.toNew(): OneOptOutConfiguration? =
    if (this == null) null else oneOptOutConfiguration {
        // this@toNew is needed because plain optOut would resolve to the builder's own property.
        optOut = this@toNew.optOut
        // mapNotNull drops unconvertible entries and toSet collapses duplicates.
        optInOptions = this@toNew.optInOptions.mapNotNull {
            // valueOf maps by constant name and throws IllegalArgumentException if the new enum
            // lacks that name.
            it.toNew()
        }.toSet()
    }

/**
 * Converts this legacy opt-in option to the new enum
 */
@Suppress("DEPRECATION")
@JvmName("toNew")
fun OptInOptions?.toNew(): OneOptInOptions? =
    if (this == null) null else OneOptInOptions.valueOf(this.name)

/**
 * Converts this new opt-in option to the legacy enum
 */
@Suppress("DEPRECATION")
@JvmName("toOld")
fun OneOptInOptions?.toOld(): OptInOptions? =
    if (this == null) null else OptInOptions.valueOf(this.name)

/**
 * Convert this OptOut configuration to the legacy [OneOptOutConfiguration]
 */
@Suppress("DEPRECATION")
@JvmName("toOld")
fun OneOptOutConfiguration?.toOld(): com.quatato.android.api.optout.OneOptOutConfiguration? =
    if (this == null) null else com.quatato.android.api.oneOptOutConfiguration {
        // this@toOld selects the source object, not the legacy builder.
        optOut = this@toOld.optOut
        optInOptions = this@toOld.optInOptions.mapNotNull {
            it.toOld()
        }.toSet()
    }
