/*
 * Moves the database schema from version 12 to 13 by adding ten profile columns to the ArsenalUser
 * table. Each column is added in place, so existing rows are kept. Nine of the columns are
 * nullable and read NULL for old rows.
 */
package com.cylano.official.data.room_database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ArsenalDatabase_AutoMigration_12_13_Impl extends Migration {
  public ArsenalDatabase_AutoMigration_12_13_Impl() {
    // The pair (12, 13) tells Room to run this step when the stored schema is at version 12, which
    // leaves it at 13.
    super(12, 13);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Nullable columns with DEFAULT NULL can be added to a table that already has rows, and the
    // old rows just read NULL.
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `zip` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `birthDay` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `favoritePlayerId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `gender` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `city` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `registeredEpochMs` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `birthMonth` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `birthYear` INTEGER DEFAULT NULL");
    // SQLite rejects adding a NOT NULL column without a non-null default, so the default 'ALL' is
    // required here; every existing row gets that value.
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `teamPreference` TEXT NOT NULL DEFAULT 'ALL'");
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `email` TEXT DEFAULT NULL");
  }
}
