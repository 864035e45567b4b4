/*
 * Four serializable variants of one interaction record that share the abstract fields below and
 * differ on two axes: delayed or realtime, and general interaction or properties-only. Delayed
 * variants require a dateOfInteraction. RealtimeCustomerInteractionData only accepts an optional
 * override date, and RealtimeCustomerPropertiesData carries no date. Properties variants make
 * properties non-null.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.CustomerKey
import com.zalbetia.mxo.internal.runtime.CustomerKeyName
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.PropertiesSerializer
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
sealed class CustomerInteractionData : Value {

    /**
     * Interaction, sitekey and deviceInformation are the only fields without defaults in every
     * variant, so each constructor call must supply them.
     */
    abstract val interaction: Interaction
    abstract val sitekey: SiteKey
    /**
     * customerKey and customerKeyName are set independently and default to null, so nothing here
     * requires a name whenever a key is present.
     */
    abstract val customerKey: CustomerKey?
    abstract val customerKeyName: CustomerKeyName?
    abstract val deviceInformation: DeviceInformation
    /**
     * The nullable fields default to null and isAutomatic defaults to true in every variant, so an
     * omitted value means automatic.
     */
    abstract val tid: TID?
    abstract val properties: Properties?
    abstract val releaseId: Value?
    abstract val isAutomatic: Boolean

    /**
     * Here dateOfInteraction comes before tid and properties, while DelayedCustomerPropertiesData
     * puts properties first, so positional arguments do not carry over between the two.
     */
    @Serializable
    data class DelayedCustomerInteractionData(
        override val interaction: Interaction,
        override val sitekey: SiteKey,
        override val deviceInformation: DeviceInformation,
        val dateOfInteraction: @Serializable(with = DateSerializer::class) Date,
        override val tid: TID? = null,
        override val properties: @Serializable(with = PropertiesSerializer::class) Properties? = null,
        override val releaseId: Value? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,
        override val isAutomatic: Boolean = true
    ) : CustomerInteractionData()

    @Serializable
    data class DelayedCustomerPropertiesData(
        override val interaction: Interaction,
        override val sitekey: SiteKey,
        override val deviceInformation: DeviceInformation,
        override val properties: @Serializable(with = PropertiesSerializer::class) Properties,
        val dateOfInteraction: @Serializable(with = DateSerializer::class) Date,
        override val tid: TID? = null,
        override val releaseId: Value? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,
        override val isAutomatic: Boolean = true
    ) : CustomerInteractionData()

    /**
     * Leaving overrideDateOfInteraction null means no date is attached to this record.
     */
    @Serializable
    data class RealtimeCustomerInteractionData(
        override val interaction: Interaction,
        override val sitekey: SiteKey,
        override val deviceInformation: DeviceInformation,
        override val tid: TID? = null,
        override val properties: @Serializable(with = PropertiesSerializer::class) Properties? = null,
        override val releaseId: Value? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,
        val overrideDateOfInteraction: @Serializable(with = DateSerializer::class) Date? = null,
        override val isAutomatic: Boolean = true
    ) : CustomerInteractionData()

    /**
     * No date field exists here, so a properties update with a specific time needs
     * DelayedCustomerPropertiesData instead.
     */
    @Serializable
    data class RealtimeCustomerPropertiesData(
        override val interaction: Interaction,
        override val sitekey: SiteKey,
        override val deviceInformation: DeviceInformation,
        override val properties: @Serializable(with = PropertiesSerializer::class) Properties,
        override val tid: TID? = null,
        override val releaseId: Value? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,
        override val isAutomatic: Boolean = true
    ) : CustomerInteractionData()
}
