/*
 * Supplies a function object that returns a sealed-class serializer for ApiSearchResultData,
 * mapping its subclasses to their own serializers.
 */
package com.cylano.official.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering the News and Video subclasses.
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object ApiSearchResultDataSerializerFactory : () -> KSerializer<ApiSearchResultData> {
    override fun invoke(): KSerializer<ApiSearchResultData> {
        // The two arrays pair by position, so the Nth class uses the Nth serializer, and a new
        // subclass must go into both at the same index.
        return SealedClassSerializer("com.cylano.official.data.model.ApiSearchResultData", ApiSearchResultData::class, arrayOf(ApiSearchResultData.News::class, ApiSearchResultData.Video::class), arrayOf<KSerializer<out ApiSearchResultData>>(ApiSearchResultData.News.serializer(), ApiSearchResultData.Video.serializer()))
    }
}
