/*
 * Converts Properties to and from a serialized list of name/value Property records: encoding turns
 * each map entry into a Property, and decoding reads the list back and folds it into a map.
 */
package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Special serializer for [Properties] that encodes its entries as a list of [Property] via a [ListSerializer]
 */
internal object PropertiesSerializer : KSerializer<Properties> {
    private val propertySerializer: KSerializer<Property> = Property.serializer()
    private val listSerializer: KSerializer<List<Property>> = ListSerializer(propertySerializer)
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zalbetia.mxo.internal.runtime.Properties")

    override fun serialize(encoder: Encoder, value: Properties) {
        // Each entry becomes one Property, in the iteration order of value.entries.
        val entries = value.entries.map { Property(it.key, it.value) }
        encoder.encodeSerializableValue(listSerializer, entries)
    }

    override fun deserialize(decoder: Decoder): Properties {
        val properties: List<Property> = decoder.decodeSerializableValue(listSerializer)
        // associate keeps the last value for a repeated name, so [a=1, a=2] decodes to a=2, and an
        // empty list gives empty Properties.
        val propertyMap: Map<String, String> = properties.associate { it.name to it.value }
        return Properties(propertyMap)
    }
}
