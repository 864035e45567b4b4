/*
 * Moves the schema from 14 to 15 by rebuilding the ArsenalUser table instead of altering it. A new
 * table is created under a temporary name and filled from the old one. The old table is then
 * dropped, and the new one takes its name. The order of the last two steps is what lets the rename
 * succeed.
 */
package com.cylano.official.data.room_database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ArsenalDatabase_AutoMigration_14_15_Impl extends Migration {
  public ArsenalDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // SQLite's ALTER TABLE cannot change the definition of an existing column, so the full new
    // layout is declared here. This includes the added logInProvider column and teamPreference's
    // NOT NULL default of 'ALL'.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_ArsenalUser` (`userId` TEXT NOT NULL, `memberNumber` TEXT, `memberTier` TEXT, `memberType` TEXT, `memberExpiry` TEXT, `memberFirstName` TEXT NOT NULL, `memberLastName` TEXT NOT NULL, `age` INTEGER NOT NULL, `country` TEXT NOT NULL, `socialProviders` TEXT NOT NULL, `typeAsEnum` TEXT NOT NULL, `isLoggedInViaSso` INTEGER NOT NULL, `adobeGUID` TEXT NOT NULL, `birthYear` INTEGER, `birthMonth` INTEGER, `birthDay` INTEGER, `gender` TEXT, `email` TEXT, `city` TEXT, `zip` TEXT, `registeredEpochMs` INTEGER, `logInProvider` TEXT, `favoritePlayerId` TEXT, `teamPreference` TEXT NOT NULL DEFAULT 'ALL', PRIMARY KEY(`userId`))");
    // Columns are matched by name, not by position. logInProvider is absent from both lists, so
    // every copied row gets NULL there. A NULL in any old column now declared NOT NULL would make
    // this insert fail.
    db.execSQL("INSERT INTO `_new_ArsenalUser` (`socialProviders`,`zip`,`country`,`birthDay`,`memberFirstName`,`favoritePlayerId`,`gender`,`isLoggedInViaSso`,`city`,`memberLastName`,`registeredEpochMs`,`userId`,`memberExpiry`,`birthMonth`,`memberNumber`,`memberTier`,`typeAsEnum`,`birthYear`,`teamPreference`,`memberType`,`adobeGUID`,`age`,`email`) SELECT `socialProviders`,`zip`,`country`,`birthDay`,`memberFirstName`,`favoritePlayerId`,`gender`,`isLoggedInViaSso`,`city`,`memberLastName`,`registeredEpochMs`,`userId`,`memberExpiry`,`birthMonth`,`memberNumber`,`memberTier`,`typeAsEnum`,`birthYear`,`teamPreference`,`memberType`,`adobeGUID`,`age`,`email` FROM `ArsenalUser`");
    // The old table must be gone before the rename, because the target name has to be free.
    db.execSQL("DROP TABLE `ArsenalUser`");
    db.execSQL("ALTER TABLE `_new_ArsenalUser` RENAME TO `ArsenalUser`");
  }
}
