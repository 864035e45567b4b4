package com.quatato.android.infrastructure.util

import java.util.EnumSet

/**
 * Checks if this enum is in a set of enums.
 *
 * @param set A set of enums to check this enum in.
 * @return true if the enum is in the set, false if not.
 */
fun <T : Enum<T>> T.isIn(set: EnumSet<T>) : Boolean {
  return set.contains(this)
}

/**
 * Starts a set of enums using this enum and the following enum as the initial values.
 *
 * @param other The next enum, to make an EnumSet.
 * @return An EnumSet generated from two enums.
 */
fun <T : Enum<T>> T.and(other: T): EnumSet<T> {
  return EnumSet.of(this, other)
}

/**
 * Add another enum to an enum set.
 *
 * @param other The next enum to add to the set.
 * @return A new enum set with the contents of `this` and [other].
 */
inline fun <reified T : Enum<T>> EnumSet<T>.and(other: T) : EnumSet<T> {
  return EnumSet.of(other, *this.toTypedArray())
}

infix fun <T : Enum<T>> EnumSet<T>.hasAll(other: EnumSet<T>) : Boolean {
  return containsAll(other)
}

/**
 * Returns a copy of this set without the enums found in [other].
 */
fun <T : Enum<T>> EnumSet<T>.except(other: EnumSet<T>) : EnumSet<T> {
  return EnumSet.copyOf(this).apply { removeAll(other) }
}
