package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

// Currently it is only possible to set string values.
@Serializable
@JvmInline
internal value class PropertyValueObject(val value: String)
