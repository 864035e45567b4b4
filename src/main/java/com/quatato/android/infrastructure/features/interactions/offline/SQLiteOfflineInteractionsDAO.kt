/*
 * Every method runs its statements inside database.transaction and returns the outcome as an
 * Either. Null site keys and thinstances are written and matched as empty strings, so rows saved
 * before configuration sit under the empty pair until updatePlaceholders reassigns them. forEach
 * reads rows in ascending id order and passes each one to the caller's predicate.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.monads.Either
import com.quatato.android.infrastructure.sqlite.Schema
import com.quatato.android.infrastructure.sqlite.toSequence
import com.quatato.android.infrastructure.sqlite.transaction
import com.quatato.sdk.logging.Logger
import java.net.URI

/**
 * The offline store in the SDK's SQLite database (table of Schema.OfflineInteractions).
 */
class SQLiteOfflineInteractionsDAO(
    private val database: SQLiteDatabase,
    private val logger: Logger,
) : OfflineInteractionsDAO {

    /**
     * A single table holds every site's offline interactions; the site key and thinstance columns
     * tell them apart.
     */
    private val table = Schema.OfflineInteractions.TABLE

    /**
     * entity.id is not written, so the table assigns the row's id.
     */
    override fun saveOfflineRequest(entity: OfflineInteractionEntity): Either<Exception, Boolean> =
        database.transaction { db ->
            val values = ContentValues().apply {
                put(Schema.OfflineInteractions.SITE_KEY, entity.siteKey)
                put(Schema.OfflineInteractions.THINSTANCE, entity.thinstance)
                put(Schema.OfflineInteractions.URI, entity.uri)
                put(Schema.OfflineInteractions.PROPERTIES, entity.properties)
                put(Schema.OfflineInteractions.TIMESTAMP, entity.timestamp)
            }
            // insertOrThrow throws on failure instead of returning -1, so this comparison is true
            // whenever it returns; a failure leaves the block as an exception.
            db.insertOrThrow(table, null, values) >= 0
        }

    /**
     * True only when a row with that id existed; an id that is already gone gives false.
     */
    override fun deleteRequest(id: Long): Either<Exception, Boolean> =
        database.transaction { db ->
            db.delete(table, "${Schema.OfflineInteractions.ID} = ?", arrayOf(id.toString())) > 0
        }

    /**
     * A null where clause removes every row; delete returns a count, so the result is true
     * whenever it returns.
     */
    override fun deleteAllRequests(): Either<Exception, Boolean> =
        database.transaction { db -> db.delete(table, null, null) >= 0 }

    /**
     * The predicate runs inside the transaction while the cursor is open. For example, three
     * matching rows mean three calls and a result of 3.
     */
    override fun forEach(
        siteKey: SiteKey?,
        thinstance: Thinstance?,
        predicate: (OfflineInteractionEntity) -> Unit,
    ): Either<Exception, Long> = database.transaction { db ->
        var count = 0L
        // Null site key or thinstance become empty strings here, so calling forEach with nothing
        // configured visits the placeholder rows.
        db.query(
            table,
            null,
            "${Schema.OfflineInteractions.SITE_KEY} = ? AND ${Schema.OfflineInteractions.THINSTANCE} = ?",
            arrayOf(siteKey?.key.orEmpty(), thinstance?.uri?.toString().orEmpty()),
            null,
            null,
            "${Schema.OfflineInteractions.ID} ASC",
        ).use { cursor ->
            cursor.toSequence().forEach {
                // getColumnIndexOrThrow throws if a column is missing, and use closes the cursor
                // even when the predicate throws.
                predicate(
                    OfflineInteractionEntity(
                        id = it.getLong(it.getColumnIndexOrThrow(Schema.OfflineInteractions.ID)),
                        siteKey = it.getString(it.getColumnIndexOrThrow(Schema.OfflineInteractions.SITE_KEY)),
                        thinstance = it.getString(it.getColumnIndexOrThrow(Schema.OfflineInteractions.THINSTANCE)),
                        uri = it.getString(it.getColumnIndexOrThrow(Schema.OfflineInteractions.URI)),
                        properties = it.getString(it.getColumnIndexOrThrow(Schema.OfflineInteractions.PROPERTIES)),
                        timestamp = it.getLong(it.getColumnIndexOrThrow(Schema.OfflineInteractions.TIMESTAMP)),
                    )
                )
                // Counts the rows handed to the predicate, not the rows it acted on.
                count++
            }
        }
        // The count is the block's result.
        count
    }

    /**
     * Only rows whose site key and thinstance are both empty change; touchpoint appears only in
     * the log message.
     */
    override fun updatePlaceholders(siteKey: SiteKey?, thinstance: Thinstance?, touchpoint: URI?): Either<Exception, Int> =
        database.transaction { db ->
            val values = ContentValues().apply {
                // With nothing configured, both values are empty, so the matched rows are
                // rewritten to the same placeholders.
                put(Schema.OfflineInteractions.SITE_KEY, siteKey?.key.orEmpty())
                put(Schema.OfflineInteractions.THINSTANCE, thinstance?.uri?.toString().orEmpty())
            }
            // update returns the number of rows matched.
            val updated = db.update(
                table,
                values,
                "${Schema.OfflineInteractions.SITE_KEY} = ? AND ${Schema.OfflineInteractions.THINSTANCE} = ?",
                arrayOf("", ""),
            )
            // The debug line is written only when at least one row was matched.
            if (updated > 0) logger.debug { "Assigned $updated offline interactions to ${siteKey?.key} (touchpoint $touchpoint)" }
            updated
        }
}
