package com.quatato.android.infrastructure.features.interactions.offline

/**
 * An interaction that could not be sent for lack of a connection, kept in the SQLite store until
 * it can be: for which site and server, the interaction URI and its properties (JSON).
 */
data class OfflineInteractionEntity(
    val id: Long = 0,
    val siteKey: String = "",
    val thinstance: String = "",
    val uri: String = "",
    val properties: String = "",
    val timestamp: Long = 0,
) {
    class Builder {
        var id: Long = 0
        var siteKey: String = ""
        var thinstance: String = ""
        var uri: String = ""
        var properties: String = ""
        var timestamp: Long = System.currentTimeMillis()

        fun build() = OfflineInteractionEntity(id, siteKey, thinstance, uri, properties, timestamp)
    }
}
