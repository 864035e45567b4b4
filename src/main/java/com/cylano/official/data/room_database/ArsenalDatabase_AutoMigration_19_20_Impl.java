/*
 * Moves the schema from 19 to 20 by creating the FortressUserData table, keyed by userId. No rows
 * are copied in, so the table starts empty.
 */
package com.cylano.official.data.room_database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ArsenalDatabase_AutoMigration_19_20_Impl extends Migration {
  public ArsenalDatabase_AutoMigration_19_20_Impl() {
    super(19, 20);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // IF NOT EXISTS keeps this step from failing when the table already exists. In that case the
    // existing definition stays as it is, even if it differs from this one. Only balances may be
    // NULL; every other column is NOT NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `FortressUserData` (`balances` TEXT, `barcodeType` TEXT NOT NULL, `displayId` TEXT NOT NULL, `dob` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `ipid` TEXT NOT NULL, `lastName` TEXT NOT NULL, `location` TEXT NOT NULL, `memberSince` TEXT NOT NULL, `memberTier` TEXT NOT NULL, `memberType` TEXT NOT NULL, `merchDiscount` TEXT NOT NULL, `nickName` TEXT NOT NULL, `pointsNextLevel` INTEGER NOT NULL, `programId` TEXT NOT NULL, `seatCount` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`))");
  }
}
