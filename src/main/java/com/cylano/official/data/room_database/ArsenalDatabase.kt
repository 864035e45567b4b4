/*
 * Room database holding four entity tables at schema version 20, with its schema exported. Room
 * generates the subclass that implements each abstract accessor, and each accessor returns the DAO
 * for one of those tables.
 */
package com.cylano.official.data.room_database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.cylano.official.api.fortress.FortressUserData
import com.cylano.official.api.fortress.FortressUserInfo
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.SwrveNotificationCategory

@Database(
    entities = [
        ArsenalUser::class,
        FortressUserInfo::class,
        FortressUserData::class,
        SwrveNotificationCategory::class
    ],
    version = 20,
    exportSchema = true
)
abstract class ArsenalDatabase : RoomDatabase() {
    abstract fun arsenalUserDao(): ArsenalUserDao
    abstract fun fortressUserDao(): FortressUserDao
    abstract fun fortressUserDataDao(): FortressUserDataDao
    abstract fun swvreNotificationsDao(): SwrveNotificationsDao
}
