/*
 * Moves the schema from 13 to 14. It drops the FortressUser table, then creates FortressUserInfo
 * with userId as its primary key. After that it passes the database to the post-migration hook of
 * a DeleteFortress spec.
 */
package com.cylano.official.data.room_database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ArsenalDatabase_AutoMigration_13_14_Impl extends Migration {
  private final AutoMigrationSpec callback = new DeleteFortress();

  public ArsenalDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // All FortressUser rows are discarded; none are copied into the new table, so FortressUserInfo
    // starts empty.
    db.execSQL("DROP TABLE `FortressUser`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `FortressUserInfo` (`userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `clubId` TEXT NOT NULL, `pointsNextLevel` INTEGER NOT NULL, `points` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
    // --- Post-migration ---
    callback.onPostMigrate(db);
  }
}
