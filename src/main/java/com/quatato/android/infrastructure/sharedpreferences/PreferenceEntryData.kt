/*
 * Models preference entries as a sealed hierarchy in which every variant holds a name, a belongsTo
 * value and its value as a string. The Key type pairs a name with belongsTo so that an entry can
 * be used as a DataSource.Key.
 */
package com.quatato.android.infrastructure.sharedpreferences

import com.quatato.android.infrastructure.data.DataSource

sealed class PreferenceEntryData {
    abstract val name: String
    /**
     * The value is always text, so the variant class is the only record of the value's type.
     */
    abstract val stringValue: String
    abstract val belongsTo: String

    data class StringEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    data class IntEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    data class BoolEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    data class LongEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    data class FloatEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    /**
     * Key carries no value, and as a data class two keys with equal name and belongsTo compare
     * equal.
     */
    data class Key(
        val name: String,
        val belongsTo: String
    ) : DataSource.Key
}
