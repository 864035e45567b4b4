package com.zalbetia.mxo.internal.serialization

import com.zalbetia.mxo.internal.configuration.ReleaseData
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointId
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureAttributePointId
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMap
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapImpl
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * The JSON format of the SDK's stored data and of its API: unknown keys are ignored, default
 * values are written, and ids typed [Value] and interaction maps carry their class as "type".
 */
fun commonJsonFormat(): Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    isLenient = true
    coerceInputValues = true
    serializersModule = SerializersModule {
        polymorphic(Value::class) {
            subclass(ReleaseData.ReleaseId::class)
            subclass(CaptureActivityPointId::class)
            subclass(CaptureAttributePointId::class)
        }
        polymorphic(InteractionMap::class) {
            subclass(InteractionMapImpl::class)
        }
    }
}
