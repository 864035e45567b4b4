/*
 * Names the offline_interactions table and its columns and builds the CREATE TABLE statement for a
 * new database. A new column must also get a migration in SQLiteMigrations, as thinstance and
 * timestamp have; otherwise upgraded stores will lack it.
 */
package com.quatato.android.infrastructure.sqlite

/**
 * The tables of the SDK's offline store.
 */
object Schema {

    object OfflineInteractions {
        const val TABLE = "offline_interactions"
        const val ID = "_id"
        const val SITE_KEY = "site_key"
        const val THINSTANCE = "thinstance"
        const val URI = "uri"
        const val PROPERTIES = "properties"
        const val TIMESTAMP = "timestamp"
    }

    /**
     * The timestamp default of 0 matches the one in the migration, so new and upgraded stores both
     * read 0 where no time was stored.
     */
    @JvmStatic
    fun getSchemaStatements(): List<String> = listOf(
        CREATE_TABLE + OfflineInteractions.TABLE + " (" +
            OfflineInteractions.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            OfflineInteractions.SITE_KEY + COLUMN_TYPE_TEXT + ", " +
            OfflineInteractions.THINSTANCE + COLUMN_TYPE_TEXT + ", " +
            OfflineInteractions.URI + COLUMN_TYPE_TEXT + ", " +
            OfflineInteractions.PROPERTIES + COLUMN_TYPE_TEXT + ", " +
            OfflineInteractions.TIMESTAMP + " INTEGER NOT NULL DEFAULT 0)"
    )
}
