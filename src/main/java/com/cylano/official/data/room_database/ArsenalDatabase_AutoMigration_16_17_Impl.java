/*
 * Moves the schema from 16 to 17 by adding a nullable integer column, apiPosition, to
 * SwrveNotificationCategory.
 */
package com.cylano.official.data.room_database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ArsenalDatabase_AutoMigration_16_17_Impl extends Migration {
  public ArsenalDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing rows read NULL for apiPosition until they are written again.
    db.execSQL("ALTER TABLE `SwrveNotificationCategory` ADD COLUMN `apiPosition` INTEGER DEFAULT NULL");
  }
}
