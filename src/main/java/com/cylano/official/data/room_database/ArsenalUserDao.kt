package com.cylano.official.data.room_database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import com.cylano.official.data.model.ArsenalUser

import kotlinx.coroutines.flow.Flow

/**
 * Both reads map the whole table to one nullable ArsenalUser, so the table is treated as holding
 * at most one row. An empty table gives null.
 */
@Dao
interface ArsenalUserDao {
    /**
     * Get the ArsenalUser from Room as a Flow
     */
    @Query("SELECT * FROM arsenal_user_table") fun getUserAsFlow(): Flow<ArsenalUser?>

    /**
     * Get the ArsenalUser from Room. Suspend for use in coroutines
     */
    @Query("SELECT * FROM arsenal_user_table") suspend fun getUser(): ArsenalUser?

    /**
     * Insert (and replace) a user in the database.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertUser(user: ArsenalUser?)

    /**
     * Delete all entries in the arsenal_user_table
     */
    @Query("DELETE FROM arsenal_user_table") suspend fun deleteUser()
}
