/*
 * Gives a String a distinct serializable type that encodes as the plain string value.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable @JvmInline public value class CustomerKeyObject(public val value: String)
