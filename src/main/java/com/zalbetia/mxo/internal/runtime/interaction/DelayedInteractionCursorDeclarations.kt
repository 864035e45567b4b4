/*
 * Converts delayed customer interaction entities into ContentValues rows and rebuilds them from a
 * Cursor. When writing, properties and device information become JSON through the supplied Json,
 * the subclass is stored by its enum name, booleans become 1 or 0, and missing site key,
 * thinstance or touchpoint values are replaced by marker strings. When reading, toEntity uses the
 * stored type name to choose a builder, and each column reader looks up its column by name and
 * turns null, empty or marker values back into null. The same Json configuration must be used in
 * both directions, or the decode step will not match the encoded text.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import android.content.ContentValues
import android.database.Cursor
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.constants.DelayedInteractionType
import com.zalbetia.mxo.internal.runtime.CustomerKey
import com.zalbetia.mxo.internal.runtime.CustomerKeyName
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.runtime.interaction.DelayedCustomerInteractionEntity.DelayedInteractionEntity
import com.zalbetia.mxo.internal.runtime.interaction.DelayedCustomerInteractionEntity.DelayedPropertiesEntity
import com.zalbetia.mxo.internal.runtime.toProperties
import java.net.URI
import java.util.Date
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal fun DelayedCustomerInteractionEntity.toContentValues(jsonFormat: Json): ContentValues = ContentValues().apply {
    put("timestamp", timestamp.time)
    // A null uri is written as a null column; isNotValid flags entities in that state.
    put("interaction_uri", interaction.uri?.toString())

    put("properties", jsonFormat.encodeToString(properties))
    put("customer_key", customerKey?.value)
    put("customer_key_name", customerKeyName?.value)

    val deviceInformationAsJson = jsonFormat.encodeToString(deviceInformation)
    put("device_information", deviceInformationAsJson)

    put("is_automatic", isAutomatic.toInt())
    // The enum name is stored so that delayedInteractionType can recover it with valueOf, so
    // renaming a constant leaves existing rows unreadable.
    put("interaction_type", toDelayedInteractionType().name)

    // Placeholders mark missing values so the columns are never null
    put("site_key", sitekey?.value ?: "~~SITEKEY~~")
    put("thinstance_uri", thinstance?.value?.toString() ?: "~~THINSTANCE~~")
    put("touchpoint_uri", touchpoint?.uri?.toString() ?: "~~TOUCHPOINT~~")
}

/**
 * Produces the 1 that delayedIsProgrammatic compares against when reading the row back.
 */
internal fun Boolean.toInt(): Int = if (this) 1 else 0

internal val DelayedCustomerInteractionEntity.isNotValid: Boolean
    get() = interaction.uri == null

/**
 * The when has no else branch, so adding another entity subtype stops this from compiling until
 * that subtype gets its own branch.
 */
internal fun DelayedCustomerInteractionEntity.toDelayedInteractionType(): DelayedInteractionType =
    when (this) {
        is DelayedInteractionEntity -> DelayedInteractionType.INTERACTION
        is DelayedPropertiesEntity -> DelayedInteractionType.PROPERTIES
    }

/**
 * If the stored name matches no DelayedInteractionType constant, valueOf throws
 * IllegalArgumentException, and no entity is built.
 */
internal fun Cursor.toEntity(jsonFormat: Json): DelayedCustomerInteractionEntity {
    return when (delayedInteractionType()) {
        DelayedInteractionType.INTERACTION -> toInteractionEntity(jsonFormat)
        DelayedInteractionType.PROPERTIES -> toPropertiesEntity(jsonFormat)
    }
}

internal fun Cursor.toInteractionEntity(jsonFormat: Json): DelayedInteractionEntity {
    return DelayedInteractionEntity(
        id = DelayedCustomerInteractionEntityDataSourceKey.from(delayedId()),
        timestamp = delayedTimestamp(),
        interaction = delayedInteraction(),
        deviceInformation = delayedDeviceInfo(jsonFormat),
        properties = delayedProperties(jsonFormat),
        thinstance = delayedThinstance(),
        touchpoint = delayedTouchpoint(),
        sitekey = delayedSiteKey(),
        customerKey = delayedCustomerKey(),
        customerKeyName = delayedCustomerKeyName(),
        isAutomatic = delayedIsProgrammatic(),
    )
}

internal fun Cursor.toPropertiesEntity(jsonFormat: Json): DelayedPropertiesEntity {
    // Matches toInteractionEntity except that absent properties fall back to an empty Properties.
    return DelayedPropertiesEntity(
        id = DelayedCustomerInteractionEntityDataSourceKey.from(delayedId()),
        timestamp = delayedTimestamp(),
        interaction = delayedInteraction(),
        deviceInformation = delayedDeviceInfo(jsonFormat),
        // Properties cannot be null
        properties = delayedProperties(jsonFormat) ?: emptyMap<String, String>().toProperties(),
        thinstance = delayedThinstance(),
        touchpoint = delayedTouchpoint(),
        sitekey = delayedSiteKey(),
        customerKey = delayedCustomerKey(),
        customerKeyName = delayedCustomerKeyName(),
        isAutomatic = delayedIsProgrammatic(),
    )
}

internal fun Cursor.delayedInteractionType(): DelayedInteractionType {
    return DelayedInteractionType.valueOf(
        getString(getColumnIndexOrThrow("interaction_type"))
    )
}

internal fun Cursor.delayedId(): String {
    // The integer row id becomes text before it is wrapped; for example, row 42 gives "42".
    return getInt(getColumnIndexOrThrow("_id")).toString()
}

internal fun Cursor.delayedTimestamp(): Date {
    // The column holds epoch milliseconds from Date.time, so this rebuilds the same instant.
    return Date(getLong(getColumnIndexOrThrow("timestamp")))
}

internal fun Cursor.delayedInteraction(): Interaction {
    return Interaction(
        URI(getString(getColumnIndexOrThrow("interaction_uri"))),
    )
}

internal fun Cursor.delayedDeviceInfo(jsonFormat: Json): DeviceInformation {
    val deviceInformationAsJson = getString(getColumnIndexOrThrow("device_information"))
    // The decode target is inferred from the return type, and malformed JSON throws instead of
    // returning null.
    return jsonFormat.decodeFromString(deviceInformationAsJson)
}

internal fun Cursor.delayedProperties(jsonFormat: Json): Properties? {
    val propertiesAsJson = getString(getColumnIndexOrThrow("properties"))
    // Null and empty text both count as no properties, so callers decide the fallback.
    if (propertiesAsJson == null || propertiesAsJson == "") {
        return null
    }
    return jsonFormat.decodeFromString(propertiesAsJson)
}

internal fun Cursor.delayedThinstance(): Thinstance? {
    val thinstance = getString(getColumnIndexOrThrow("thinstance_uri"))
    // The marker case undoes the substitution made in toContentValues, so a missing thinstance
    // reads back as null and not as a URI.
    if (
        thinstance == null ||
        thinstance == "" ||
        thinstance == "~~THINSTANCE~~"
    ) {
        return null
    }
    return Thinstance(URI(thinstance))
}

internal fun Cursor.delayedTouchpoint(): Touchpoint? {
    val touchpoint = getString(getColumnIndexOrThrow("touchpoint_uri"))
    if (
        touchpoint == null ||
        touchpoint == "" ||
        touchpoint == "~~TOUCHPOINT~~"
    ) {
        return null
    }
    // Only the touchpoint URI is ever stored, so the other two constructor arguments cannot be
    // restored and stay null.
    return Touchpoint(null, null, URI(touchpoint))
}

internal fun Cursor.delayedSiteKey(): SiteKey? {
    val siteKey = getString(getColumnIndexOrThrow("site_key"))
    if (
        siteKey == null ||
        siteKey == "" ||
        siteKey == "~~SITEKEY~~"
    ) {
        return null
    }
    return SiteKey(siteKey)
}

internal fun Cursor.delayedCustomerKey(): CustomerKey? {
    val customerKey = getString(getColumnIndexOrThrow("customer_key"))
    // Customer keys are written as plain nulls with no marker, so only null and empty text need
    // checking.
    if (customerKey == null || customerKey == "") {
        return null
    }
    return CustomerKey(customerKey)
}

internal fun Cursor.delayedCustomerKeyName(): CustomerKeyName? {
    val customerKeyName = getString(getColumnIndexOrThrow("customer_key_name"))
    if (customerKeyName == null || customerKeyName == "") {
        return null
    }
    return CustomerKeyName(customerKeyName)
}

internal fun Cursor.delayedIsProgrammatic(): Boolean {
    // Any stored value other than 1 reads as false; for example, 0 gives false.
    return getInt(getColumnIndexOrThrow("is_automatic")) == 1
}
