// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the DisabledData singleton behind a plain function type, widened to
 * KSerializer<Any> like every other factory here.
 */
internal object BrandInteractionDataDisabledDataSerializerFactory : () -> KSerializer<Any> {
    /**
     * Each invocation creates a new ObjectSerializer whose name string duplicates the DisabledData
     * entry in BrandInteractionDataSerializerFactory, so both must change together.
     */
    override fun invoke(): KSerializer<Any> = ObjectSerializer(
        "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DisabledData",
        BrandInteractionData.DisabledData,
        emptyArray<Annotation>()
    ) as KSerializer<Any>
}
