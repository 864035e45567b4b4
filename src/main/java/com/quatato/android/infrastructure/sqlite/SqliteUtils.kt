/*
 * Helpers to run work in a SQLite transaction, read cursor rows as a lazy sequence, and build
 * table statements.
 */
package com.quatato.android.infrastructure.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.quatato.android.domain.monads.Either
import com.quatato.android.domain.monads.tryCatch

fun <T> SQLiteDatabase.transaction(block: (database: SQLiteDatabase) -> T): Either<Exception, T> = tryCatch {
	try {
		beginTransaction()
		// The transaction is marked successful only if block returns, so a throw makes
		// endTransaction roll back and tryCatch returns the exception.
		block(this).apply { setTransactionSuccessful() }
	} finally {
		endTransaction()
	}
}

fun Cursor.toSequence() = generateSequence {
	// Every element is this same cursor, moved to the next row.
	if (moveToNext()) this else null
}

internal const val CREATE_TABLE = " CREATE TABLE "

internal const val ALTER_TABLE = "ALTER TABLE "

internal const val COLUMN_TYPE_TEXT = " TEXT COLLATE LOCALIZED NOT NULL DEFAULT ''"

internal const val ADD_COLUMN = " ADD COLUMN "
