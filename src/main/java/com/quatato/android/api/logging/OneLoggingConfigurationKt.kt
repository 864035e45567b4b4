/*
 * Infix `and` helpers build an EnumSet from same-typed enum values, chainable as `A and B and C`.
 */
@file:JvmName("OneLoggingConfigurationKt")

package com.quatato.android.api.logging

import java.util.EnumSet

infix fun <T : Enum<T>> T.and(other: T): EnumSet<T> {
    return EnumSet.of(this, other)
}

infix fun <T : Enum<T>> EnumSet<T>.and(other: T): EnumSet<T> {
    return EnumSet.of(other, *this.toTypedArray())
}
