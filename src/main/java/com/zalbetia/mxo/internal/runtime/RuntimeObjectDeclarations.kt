package com.zalbetia.mxo.internal.runtime

import com.zalbetia.mxo.internal.runtime.v2.objects.CustomerKeyNameObject
import com.zalbetia.mxo.internal.runtime.v2.objects.CustomerKeyObject
import com.zalbetia.mxo.internal.runtime.v2.objects.PropertyNameObject
import com.zalbetia.mxo.internal.runtime.v2.objects.PropertyObject
import com.zalbetia.mxo.internal.runtime.v2.objects.PropertyValueObject
import com.zalbetia.mxo.internal.runtime.v2.objects.TimeStampObject
import java.util.Date

/*
 * Conversions of the runtime values into the objects of the v2 interaction API.
 */

internal fun CustomerKey?.toCustomerKeyObject(): CustomerKeyObject? = this?.let { CustomerKeyObject(it.value) }

internal fun CustomerKeyName?.toCustomerKeyNameObject(): CustomerKeyNameObject? = this?.let { CustomerKeyNameObject(it.value) }

/** Each entry becomes one property object, in the map's order; null gives an empty list. */
internal fun Properties?.toPropertiesList(): List<PropertyObject> =
    this?.entries?.map { PropertyObject(PropertyNameObject(it.key), PropertyValueObject(it.value)) }.orEmpty()

internal fun Date.toTimeStampObject(): TimeStampObject = TimeStampObject(this)
