// the annotated SealedClassSerializer constructor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Serializes the CustomerInteractionData hierarchy, which has two delayed and two realtime
 * variants, each encoding either interaction data or properties data. Each variant is a class with
 * its own generated serializer(), so no ObjectSerializer entries are needed here.
 */
internal object CustomerInteractionDataSerializerFactory : () -> KSerializer<Any> {
    /**
     * The two arrays are paired by index. For example, a payload tagged with the
     * RealtimeCustomerPropertiesData serial name is decoded by the fourth serializer. Reordering
     * one array without the other would send payloads to the wrong serializer, and adding a
     * variant means appending it to both arrays.
     */
    override fun invoke(): KSerializer<Any> = SealedClassSerializer(
        "com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData",
        CustomerInteractionData::class,
        arrayOf(
            CustomerInteractionData.DelayedCustomerInteractionData::class,
            CustomerInteractionData.DelayedCustomerPropertiesData::class,
            CustomerInteractionData.RealtimeCustomerInteractionData::class,
            CustomerInteractionData.RealtimeCustomerPropertiesData::class
        ),
        arrayOf<KSerializer<out CustomerInteractionData>>(
            CustomerInteractionData.DelayedCustomerInteractionData.serializer(),
            CustomerInteractionData.DelayedCustomerPropertiesData.serializer(),
            CustomerInteractionData.RealtimeCustomerInteractionData.serializer(),
            CustomerInteractionData.RealtimeCustomerPropertiesData.serializer()
        ),
        emptyArray<Annotation>()
    ) as KSerializer<Any>
}
