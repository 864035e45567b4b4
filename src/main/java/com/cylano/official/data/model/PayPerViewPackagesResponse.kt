/*
 * Describes a pay-per-view package listing as nested serializable classes that
 * kotlinx.serialization decodes from one JSON object. Each Package may carry two InfoLink values
 * and a Cloudpay block with its own product and metadata lists. Every property is nullable and
 * defaults to null, so an absent key decodes to null instead of failing.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PayPerViewPackagesResponse(
    val id: String? = null,
    val title: String? = null,
    val countryFilter: String? = null,
    val countries: List<String?>? = null,
    val packages: List<Package>? = null,
) {
    /**
     * info_link and override_link share the InfoLink shape, and their snake_case names are the
     * JSON keys as written.
     */
    @Serializable
    data class Package(
        val id: String? = null,
        val title: String? = null,
        val desc: String? = null,
        val image: String? = null,
        val info_link: InfoLink? = null,
        val override_link: InfoLink? = null,
        val cloudpay: Cloudpay? = null,
    ) {
        @Serializable
        data class InfoLink(
            val link: String? = null,
            val label: String? = null,
        )

        /**
         * Property names serve as JSON keys, so capitalized names such as Id and AmountFormatted
         * must match the payload's casing exactly.
         */
        @Serializable
        data class Cloudpay(
            val Id: String? = null,
            val Title: String? = null,
            val Body: String? = null,
            val Style: String? = null,
            val Amount: Double? = null,
            val Currency: String? = null,
            val AmountFormatted: String? = null,
            val HasFreeTrial: Boolean? = null,
            val TrialDuration: String? = null,
            val PurchaseUrl: String? = null,
            val Interval: String? = null,
            val Duration: String? = null,
            val IAPData: List<IAPDataHolder?>? = null,
            val Metadata: List<MetadataHolder?>? = null,
        ) {
            /**
             * IAPData and Metadata allow null elements, so readers must skip null entries.
             */
            @Serializable
            data class IAPDataHolder(
                val Platform: String? = null,
                val ProductID: String? = null,
            )

            @Serializable
            data class MetadataHolder(
                val Name: String? = null,
                val Code: String? = null,
                val Value: String? = null,
            )
        }
    }
}
