package com.cylano.official.data.room_database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import com.cylano.official.api.fortress.FortressUserData

import kotlinx.coroutines.flow.Flow

/**
 * This is a single-row table. The Flow re-emits after every write to fortress_user_data_table and
 * emits null once the table is empty.
 */
@Dao
interface FortressUserDataDao {
    /**
     * Get the FortressUserData from Room as a Flow
     */
    @Query("SELECT * FROM fortress_user_data_table") fun getFortressUserAsFlow(): Flow<FortressUserData?>

    /**
     * Insert (and replace) a fortress data user in the database.
     */
    @Insert(onConflict = REPLACE) suspend fun insertFortressUser(user: FortressUserData?)

    /**
     * Delete all entries in the fortress_user_data_table
     */
    @Query("DELETE FROM fortress_user_data_table") suspend fun deleteFortressUser()
}
