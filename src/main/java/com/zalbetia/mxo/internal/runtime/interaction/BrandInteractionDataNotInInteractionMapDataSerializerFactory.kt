// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Provides the serializer for the NotInInteractionMapData singleton as a function returning
 * KSerializer<Any>, the same shape the other factories in this package use.
 */
internal object BrandInteractionDataNotInInteractionMapDataSerializerFactory : () -> KSerializer<Any> {
    /**
     * Every call constructs a new ObjectSerializer; the long name string is repeated verbatim in
     * BrandInteractionDataSerializerFactory and both copies must be renamed together.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.NotInInteractionMapData",
            BrandInteractionData.NotInInteractionMapData,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
