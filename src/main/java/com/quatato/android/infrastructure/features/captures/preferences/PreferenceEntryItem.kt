package com.quatato.android.infrastructure.features.captures.preferences

/**
 * A read friendly representation of a preference entry.
 */
sealed class PreferenceEntryItem {
    /**
     * The entry's value as a string.
     */
    abstract val stringValue: String

    /**
     * The name of the entry.
     */
    abstract val name: String

    /**
     * The owner the entry belongs to.
     */
    abstract val belongsTo: String

    /**
     * The value is the name itself, and the owner is fixed to "this", so the path is
     * "/pref/this/<name>".
     */
    data class Preference(override val name: String): PreferenceEntryItem() {

        override val stringValue: String = name
        override val belongsTo: String = "this"
    }

    /**
     * The three entry kinds share the same fields; only the subtype tells them apart, and
     * data-class equality also requires the same subtype.
     */
    data class BoolEntry(
        override val name: String,
        override val belongsTo: String,
        override val stringValue: String
    ): PreferenceEntryItem() {}

    data class NumericEntry(
        override val name: String,
        override val belongsTo: String,
        override val stringValue: String
    ): PreferenceEntryItem() {}

    data class StringEntry(
        override val name: String,
        override val belongsTo: String,
        override val stringValue: String
    ): PreferenceEntryItem() {}
}
