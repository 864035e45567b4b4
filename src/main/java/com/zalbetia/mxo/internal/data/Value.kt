package com.zalbetia.mxo.internal.data

/**
 * Marker for the SDK's typed values (ids, interaction data). Implementations give their raw text
 * through toString.
 */
interface Value
