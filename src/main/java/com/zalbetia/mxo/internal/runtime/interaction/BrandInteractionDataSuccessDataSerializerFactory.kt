// the annotated SealedClassSerializer constructor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Covers only the SuccessData branch and its four concrete types.
 * BrandInteractionDataSerializerFactory repeats these same four classes and serializers in its own
 * arrays, so a Success type added or removed here must also be changed there, or the parent
 * serializer will not know about it.
 */
internal object BrandInteractionDataSuccessDataSerializerFactory : () -> KSerializer<Any> {
    /**
     * Classes and serializers are matched by position, so SuccessPropertiesData at index 3 is
     * handled by the serializer at index 3. A value whose runtime class is not one of the four
     * cannot be encoded, even though the unchecked cast lets any value be passed in.
     */
    override fun invoke(): KSerializer<Any> = SealedClassSerializer(
        "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessData",
        BrandInteractionData.SuccessData::class,
        arrayOf(
            BrandInteractionData.SuccessDelayedInteractionData::class,
            BrandInteractionData.SuccessDelayedPropertiesData::class,
            BrandInteractionData.SuccessInteractionData::class,
            BrandInteractionData.SuccessPropertiesData::class
        ),
        arrayOf<KSerializer<out BrandInteractionData.SuccessData>>(
            BrandInteractionData.SuccessDelayedInteractionData.serializer(),
            BrandInteractionData.SuccessDelayedPropertiesData.serializer(),
            BrandInteractionData.SuccessInteractionData.serializer(),
            BrandInteractionData.SuccessPropertiesData.serializer()
        ),
        emptyArray<Annotation>()
    ) as KSerializer<Any>
}
