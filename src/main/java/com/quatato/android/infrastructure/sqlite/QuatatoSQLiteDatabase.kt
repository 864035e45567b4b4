package com.quatato.android.infrastructure.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.quatato.sdk.logging.Logger

/**
 * The SDK's SQLite database: created from the schema statements, and upgraded by running the
 * migrations of each version in between.
 */
class QuatatoSQLiteDatabase(
    context: Context,
    name: String,
    version: Int,
    private val schemaStatements: List<String>,
    private val migrations: Map<Int, List<String>>,
    private val logger: Logger,
) : SQLiteOpenHelper(context, name, null, version) {

    override fun onCreate(db: SQLiteDatabase) {
        schemaStatements.forEach(db::execSQL)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        for (version in oldVersion until newVersion) {
            migrations[version]?.forEach(db::execSQL)
        }
        logger.debug { "Offline store upgraded from $oldVersion to $newVersion" }
    }
}
