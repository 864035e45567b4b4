/*
 * Defines a serializable, sealed record of a customer interaction kept as an Entity, with two
 * variants that share every field. The variants differ only in whether properties may be absent.
 * In both, the id is left out of serialized form, the timestamp defaults to creation time, and
 * isAutomatic defaults to true.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.CustomerKey
import com.zalbetia.mxo.internal.runtime.CustomerKeyName
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.PropertiesSerializer
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.serialization.DateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Date

@Serializable
internal sealed class DelayedCustomerInteractionEntity : Entity {

    /**
     * Both variants encode this with DateSerializer and default it to Date(), so a record with no
     * timestamp in its input gets the time the object was built.
     */
    abstract val timestamp: Date

    abstract val interaction: Interaction

    abstract val deviceInformation: DeviceInformation

    /**
     * Nullable here so that DelayedPropertiesEntity can narrow the override to a non-null
     * Properties.
     */
    abstract val properties: Properties?

    abstract val thinstance: Thinstance?

    abstract val touchpoint: Touchpoint?

    abstract val sitekey: SiteKey?

    abstract val customerKey: CustomerKey?

    abstract val customerKeyName: CustomerKeyName?

    abstract val isAutomatic: Boolean

    @Serializable
    data class DelayedInteractionEntity(
        @Transient
        override val id: Value? = null,

        @Serializable(with = DateSerializer::class)
        override val timestamp: Date = Date(),

        override val interaction: Interaction,

        override val deviceInformation: DeviceInformation,

        @Serializable(with = PropertiesSerializer::class)
        override val properties: Properties? = null,

        override val thinstance: Thinstance? = null,

        override val touchpoint: Touchpoint? = null,

        override val sitekey: SiteKey? = null,

        override val customerKey: CustomerKey? = null,

        override val customerKeyName: CustomerKeyName? = null,

        override val isAutomatic: Boolean = true
    ) : DelayedCustomerInteractionEntity()

    /**
     * Properties has no default, so decoding fails when the input lacks that field.
     */
    @Serializable
    data class DelayedPropertiesEntity(
        @Transient
        override val id: Value? = null,

        @Serializable(with = DateSerializer::class)
        override val timestamp: Date = Date(),

        override val interaction: Interaction,

        override val deviceInformation: DeviceInformation,

        @Serializable(with = PropertiesSerializer::class)
        override val properties: Properties, // NonNull

        override val thinstance: Thinstance? = null,

        override val touchpoint: Touchpoint? = null,

        override val sitekey: SiteKey? = null,

        override val customerKey: CustomerKey? = null,

        override val customerKeyName: CustomerKeyName? = null,

        override val isAutomatic: Boolean = true
    ) : DelayedCustomerInteractionEntity()
}
