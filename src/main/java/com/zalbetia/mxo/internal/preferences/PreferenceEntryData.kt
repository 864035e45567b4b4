/*
 * Turns the raw map of a SharedPreferences file into typed entries, each carrying its key, the
 * file it came from and its value as text. from reads getAll once and picks the subtype by the
 * runtime type of each value. Values of any other type, such as string sets, are dropped, so the
 * list can be shorter than the file.
 */
package com.zalbetia.mxo.internal.preferences

import android.content.SharedPreferences

/**
 * One entry of an app's shared preferences file ([belongsTo]), read for design time capture
 * configuration.
 */
sealed class PreferenceEntryData {
    /**
     * The preference key, which is unique within one file.
     */
    abstract val name: String
    abstract val belongsTo: String
    /**
     * The value's toString form; for example, a Float of 1.5 gives "1.5" and a true Boolean gives
     * "true".
     */
    abstract val stringValue: String

    data class BoolEntry(override val name: String, override val belongsTo: String, val value: Boolean) : PreferenceEntryData() {
        override val stringValue: String get() = value.toString()
    }

    data class FloatEntry(override val name: String, override val belongsTo: String, val value: Float) : PreferenceEntryData() {
        override val stringValue: String get() = value.toString()
    }

    data class IntEntry(override val name: String, override val belongsTo: String, val value: Int) : PreferenceEntryData() {
        override val stringValue: String get() = value.toString()
    }

    data class LongEntry(override val name: String, override val belongsTo: String, val value: Long) : PreferenceEntryData() {
        override val stringValue: String get() = value.toString()
    }

    data class StringEntry(override val name: String, override val belongsTo: String, val value: String) : PreferenceEntryData() {
        /**
         * The stored text is returned as it is, with no quoting.
         */
        override val stringValue: String get() = value
    }

    companion object {
        /** The entries of [preferences] (the file [belongsTo]); string sets are left out. */
        fun from(belongsTo: String, preferences: SharedPreferences): List<PreferenceEntryData> =
            preferences.all.mapNotNull { (name, value) ->
                when (value) {
                    is Boolean -> BoolEntry(name, belongsTo, value)
                    is Float -> FloatEntry(name, belongsTo, value)
                    is Int -> IntEntry(name, belongsTo, value)
                    is Long -> LongEntry(name, belongsTo, value)
                    is String -> StringEntry(name, belongsTo, value)
                    else -> null
                }
            }
    }
}
