/*
 * Moves the schema from 18 to 19 by adding a nullable integer column, membershipCreated, to
 * ArsenalUser.
 */
package com.cylano.official.data.room_database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ArsenalDatabase_AutoMigration_18_19_Impl extends Migration {
  public ArsenalDatabase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // The column is added in place, and older rows read NULL for it.
    db.execSQL("ALTER TABLE `ArsenalUser` ADD COLUMN `membershipCreated` INTEGER DEFAULT NULL");
  }
}
