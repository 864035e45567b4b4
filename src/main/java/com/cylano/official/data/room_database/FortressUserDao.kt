package com.cylano.official.data.room_database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import com.cylano.official.api.fortress.FortressUserInfo

import kotlinx.coroutines.flow.Flow

/**
 * This follows the same single-row pattern as ArsenalUserDao. Reads map the whole table to one
 * nullable FortressUserInfo, and REPLACE overwrites any row with the same primary key.
 */
@Dao
interface FortressUserDao {
    /**
     * Get the FortressUserInfo from Room as a Flow
     */
    @Query("SELECT * FROM fortress_info_table") fun getFortressUserAsFlow(): Flow<FortressUserInfo?>

    /**
     * Insert (and replace) a user in the database.
     */
    @Insert(onConflict = REPLACE) suspend fun insertFortressUser(user: FortressUserInfo?)

    /**
     * Delete all entries in the fortress_info_table
     */
    @Query("DELETE FROM fortress_info_table") suspend fun deleteFortressUser()
}
