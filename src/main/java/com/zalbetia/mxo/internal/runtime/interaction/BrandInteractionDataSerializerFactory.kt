// ObjectSerializer and the annotated SealedClassSerializer constructor are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.zalbetia.mxo.internal.runtime.interaction

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds one polymorphic serializer for the whole BrandInteractionData hierarchy, holding thirteen
 * subtypes: six singletons and seven classes. On encode it looks up the value's runtime class
 * among the listed classes. On decode it reads the serial name recorded with the payload and
 * selects the serializer registered under that name, so a name that matches no entry fails to
 * decode. The library rejects arrays of unequal length and two subtypes that share a serial name.
 * The cast to KSerializer<Any> is unchecked, so callers must pass only BrandInteractionData values
 * to serialize.
 */
internal object BrandInteractionDataSerializerFactory : () -> KSerializer<Any> {
    /**
     * The two arrays are paired by index: the serializer at position i handles the class at
     * position i. Adding, removing or reordering a subtype means editing both lists together.
     * Object cases use ObjectSerializer with the same serial name string as their own factory.
     * Classes use their generated serializer(). The four Success types are listed directly, not
     * through the SuccessData serializer.
     */
    override fun invoke(): KSerializer<Any> = SealedClassSerializer(
        "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData",
        BrandInteractionData::class,
        arrayOf(
            BrandInteractionData.CommunicationFailure::class,
            BrandInteractionData.DelayData::class,
            BrandInteractionData.DisabledData::class,
            BrandInteractionData.FailureData::class,
            BrandInteractionData.MissingData::class,
            BrandInteractionData.NotInInteractionMapData::class,
            BrandInteractionData.OptOutData::class,
            BrandInteractionData.SuccessDelayedInteractionData::class,
            BrandInteractionData.SuccessDelayedPropertiesData::class,
            BrandInteractionData.SuccessInteractionData::class,
            BrandInteractionData.SuccessPropertiesData::class,
            BrandInteractionData.UnknownInteractionData::class,
            BrandInteractionData.UnknownTouchpointData::class
        ),
        arrayOf<KSerializer<out BrandInteractionData>>(
            ObjectSerializer(
                "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.CommunicationFailure",
                BrandInteractionData.CommunicationFailure,
                emptyArray<Annotation>()
            ),
            ObjectSerializer(
                "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DelayData",
                BrandInteractionData.DelayData,
                emptyArray<Annotation>()
            ),
            ObjectSerializer(
                "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DisabledData",
                BrandInteractionData.DisabledData,
                emptyArray<Annotation>()
            ),
            BrandInteractionData.FailureData.serializer(),
            ObjectSerializer(
                "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.MissingData",
                BrandInteractionData.MissingData,
                emptyArray<Annotation>()
            ),
            ObjectSerializer(
                "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.NotInInteractionMapData",
                BrandInteractionData.NotInInteractionMapData,
                emptyArray<Annotation>()
            ),
            ObjectSerializer(
                "com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.OptOutData",
                BrandInteractionData.OptOutData,
                emptyArray<Annotation>()
            ),
            BrandInteractionData.SuccessDelayedInteractionData.serializer(),
            BrandInteractionData.SuccessDelayedPropertiesData.serializer(),
            BrandInteractionData.SuccessInteractionData.serializer(),
            BrandInteractionData.SuccessPropertiesData.serializer(),
            BrandInteractionData.UnknownInteractionData.serializer(),
            BrandInteractionData.UnknownTouchpointData.serializer()
        ),
        emptyArray<Annotation>()
    ) as KSerializer<Any>
}
