/*
 * Gives a plain String its own Description type, distinct from other strings.
 */
package com.zalbetia.mxo.internal

@JvmInline
value class Description(val value: String)
