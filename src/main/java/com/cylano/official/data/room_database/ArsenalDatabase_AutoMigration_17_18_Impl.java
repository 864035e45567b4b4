/*
 * Moves the schema from 17 to 18 by adding a nullable text column, favoritePlayerImgUrl, to
 * ArsenalUser.
 */
package com.cylano.official.data.room_database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ArsenalDatabase_AutoMigration_17_18_Impl extends Migration {
  public ArsenalDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Rows stored before this step read NULL for the new column; no existing data is touched.
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `favoritePlayerImgUrl` TEXT DEFAULT NULL");
  }
}
