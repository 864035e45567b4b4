/*
 * Converts the brand and customer data of an MXOInteractionResponse to JSON strings and rebuilds a
 * response from such strings. The two public serializers each take one data subtype.
 * hybridHydrateResponseFromJson rebuilds a response from an interaction URI string, a tid and two
 * JSON strings, using the two private deserializers. Each converter gets its Json from
 * ServiceLocator, falls back to commonJsonFormat(), and logs a missing-service code if neither
 * yields one. Every function wraps its work in runCatching, so a missing locator, a bad subtype,
 * malformed JSON or a thrown exception all give null to the caller.
 */
package com.zalbetia.mxo.internal.hybrid

import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import java.net.URI
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Returns the JSON of brandInteractionData only when it is a SuccessInteractionData. Otherwise, or
 * when anything fails, it returns null.
 */
fun MXOInteractionResponse?.hybridSerializeSuccessInteractionData(): String? {
  return runCatching {
    val data = this?.brandInteractionData
    if (data is BrandInteractionData.SuccessInteractionData) {
      val serviceLocator = ServiceLocator.instance
      // If ServiceLocator has no instance, there is no Json and the function returns null without
      // logging.
      val json: Json? = if (serviceLocator == null) {
        null
      } else {
        val located: Json? = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON) as? Json
          ?: commonJsonFormat()

        // The log is written only when both the registered service and the commonJsonFormat()
        // fallback yield null.
        if (located == null) {
          val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
            ?: Logger
          logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Json::class.simpleName)
        }
        located
      }

      // The explicit type argument picks the SuccessInteractionData serializer; with a null json
      // the result is null.
      json?.run { encodeToString<BrandInteractionData.SuccessInteractionData>(data) }
    } else {
      null
    }
  }.getOrElse { null }
}

private fun String?.hybridDeserializeSuccessInteractionData(): BrandInteractionData.SuccessInteractionData? {
  val serialized = this
  return runCatching {
    // Null or empty input is not parsed and yields null.
    if (!serialized.isNullOrEmpty()) {
      val serviceLocator = ServiceLocator.instance
      val json: Json? = if (serviceLocator == null) {
        null
      } else {
        val located: Json? = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON) as? Json
          ?: commonJsonFormat()

        if (located == null) {
          val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
            ?: Logger
          logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Json::class.simpleName)
        }
        located
      }

      // Malformed or mismatched JSON makes decodeFromString throw, and getOrElse turns that into
      // null.
      json?.run { decodeFromString<BrandInteractionData.SuccessInteractionData>(serialized) }
    } else {
      null
    }
  }.getOrElse { null }
}

/**
 * Works like the brand serializer above, but takes customerInteractionData and needs the
 * RealtimeCustomerInteractionData subtype.
 */
fun MXOInteractionResponse?.hybridSerializeRealtimeCustomerInteractionData(): String? {
  return runCatching {
    val data = this?.customerInteractionData
    if (data is CustomerInteractionData.RealtimeCustomerInteractionData) {
      val serviceLocator = ServiceLocator.instance
      val json: Json? = if (serviceLocator == null) {
        null
      } else {
        val located: Json? = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON) as? Json
          ?: commonJsonFormat()

        if (located == null) {
          val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
            ?: Logger
          logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Json::class.simpleName)
        }
        located
      }

      json?.run { encodeToString<CustomerInteractionData.RealtimeCustomerInteractionData>(data) }
    } else {
      null
    }
  }.getOrElse { null }
}

/**
 * Reverses hybridSerializeRealtimeCustomerInteractionData; getOrNull gives the same
 * null-on-failure result as getOrElse { null }.
 */
private fun String?.hybridDeserializeRealtimeCustomerInteractionData(): CustomerInteractionData.RealtimeCustomerInteractionData? {
  val serialized = this
  return runCatching {
    if (!serialized.isNullOrEmpty()) {
      val serviceLocator = ServiceLocator.instance
      val json: Json? = if (serviceLocator == null) {
        null
      } else {
        val located: Json? = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON) as? Json
          ?: commonJsonFormat()

        if (located == null) {
          val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
            ?: Logger
          logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Json::class.simpleName)
        }
        located
      }

      json?.run { decodeFromString<CustomerInteractionData.RealtimeCustomerInteractionData>(serialized) }
    } else {
      null
    }
  }.getOrNull()
}

fun hybridHydrateResponseFromJson(
  interaction: String?,
  tid: String?,
  customerInteractionData: String?,
  brandInteractionData: String?,
): MXOInteractionResponse? {
  return runCatching {
    // All four inputs must be non-empty; for example, an empty tid returns null before any
    // parsing.
    if (
      !interaction.isNullOrEmpty() && !tid.isNullOrEmpty() &&
      !customerInteractionData.isNullOrEmpty() &&
      !brandInteractionData.isNullOrEmpty()
    ) {
      // return@runCatching leaves the lambda early, so if either JSON string fails to decode, no
      // response is built.
      val availableBrandInteractionData = brandInteractionData.hybridDeserializeSuccessInteractionData()
        ?: return@runCatching null
      val realtimeCustomerInteractionData = customerInteractionData.hybridDeserializeRealtimeCustomerInteractionData()
        ?: return@runCatching null

      MXOInteractionResponse(
        MXOInteraction(URI(interaction)),
        tid,
        availableBrandInteractionData,
        realtimeCustomerInteractionData,
      )
    } else {
      null
    }
  }.getOrNull()
}
