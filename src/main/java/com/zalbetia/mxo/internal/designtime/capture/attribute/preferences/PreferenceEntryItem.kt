/*
 * Models a preference and its typed string, numeric and boolean entries as one sealed hierarchy of
 * entities. Each item carries a name, an owner label and its value as a string. Every instance
 * gets a random Long id when it is built. Data-class equality covers only the constructor
 * properties, so two equal items can still have different ids.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences

import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import kotlin.random.Random

/**
 * A preference or one of its typed entries.
 */
sealed class PreferenceEntryItem : Entity {

    abstract val name: String
    abstract val belongsTo: String
    abstract val stringValue: String

    /**
     * Drawn anew on each construction, so copies or recreated items get new ids.
     */
    override val id: Value = Id(Random.nextLong())

    /**
     * Custom identity for the preference item.
     */
    @JvmInline
    private value class Id(val value: Long) : Value {
        override fun toString(): String = value.toString()
    }

    data class Preference(override val name: String) : PreferenceEntryItem() {
        /**
         * A top-level preference returns its own name as its value and the fixed label "this" as
         * its owner.
         */
        override val stringValue: String get() = name
        override val belongsTo: String get() = "this"
    }

    data class StringEntry(
        override val name: String,
        override val belongsTo: String,
        override val stringValue: String
    ) : PreferenceEntryItem()

    data class NumericEntry(
        override val name: String,
        override val belongsTo: String,
        override val stringValue: String
    ) : PreferenceEntryItem()

    data class BoolEntry(
        override val name: String,
        override val belongsTo: String,
        override val stringValue: String
    ) : PreferenceEntryItem()
}
