package com.quatato.android.infrastructure.sqlite

/**
 * The statements that bring the store from one version to the next (key: the version migrated
 * from). Version 2 added the server column, version 3 the time an interaction was stored.
 */
object SQLiteMigrations {

    @JvmStatic
    fun getSQLiteMigrations(): Map<Int, List<String>> = mapOf(
        1 to listOf(ALTER_TABLE + Schema.OfflineInteractions.TABLE + ADD_COLUMN + Schema.OfflineInteractions.THINSTANCE + COLUMN_TYPE_TEXT),
        2 to listOf(ALTER_TABLE + Schema.OfflineInteractions.TABLE + ADD_COLUMN + Schema.OfflineInteractions.TIMESTAMP + " INTEGER NOT NULL DEFAULT 0"),
    )
}
