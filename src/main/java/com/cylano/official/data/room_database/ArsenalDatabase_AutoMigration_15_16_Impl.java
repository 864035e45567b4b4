/*
 * Advances the schema version from 15 to 16. migrate() runs no statements, so this step changes
 * only the recorded version and leaves tables and rows as they are.
 */
package com.cylano.official.data.room_database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ArsenalDatabase_AutoMigration_15_16_Impl extends Migration {
  public ArsenalDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
