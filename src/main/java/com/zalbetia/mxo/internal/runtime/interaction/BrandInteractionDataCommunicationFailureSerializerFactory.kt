// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Exposes the serializer for the CommunicationFailure singleton as a no-argument function, typed
 * as KSerializer<Any> so it fits wherever the other factories of this shape are used.
 */
internal object BrandInteractionDataCommunicationFailureSerializerFactory : () -> KSerializer<Any> {
    /**
     * Each call builds a new ObjectSerializer; its name string also appears in
     * BrandInteractionDataSerializerFactory, so a rename must happen in both.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.CommunicationFailure",
            BrandInteractionData.CommunicationFailure,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
