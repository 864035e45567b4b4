/*
 * Reads and writes notification category rows in Room. It offers one-shot suspend reads of the
 * whole list or of one tag, and a Flow that emits the list again whenever the table changes. It
 * also has replace-on-conflict inserts, enabling or disabling by push tag, and a full wipe.
 */
package com.cylano.official.data.room_database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import com.cylano.official.data.model.SwrveNotificationCategory

import kotlinx.coroutines.flow.Flow

@Dao
interface SwrveNotificationsDao {
    @Query("SELECT * FROM notification_category_table") suspend fun getCategories(): List<SwrveNotificationCategory>

    @Query("SELECT * FROM notification_category_table") fun getCategoriesAsFlow(): Flow<List<SwrveNotificationCategory>>

    /**
     * Returns null when no row has this category_tag.
     */
    @Query("SELECT * FROM notification_category_table WHERE category_tag = :tag") suspend fun getCategory(tag: String): SwrveNotificationCategory?

    @Insert(onConflict = REPLACE) suspend fun insertCategory(category: SwrveNotificationCategory)

    /**
     * Matches on the cmsTag column, not category_tag as getCategory does. Room stores enable as an
     * integer 1 or 0. A pushTag that matches no row leaves the table unchanged.
     */
    @Query("UPDATE notification_category_table SET category_is_enabled = :enable WHERE cmsTag = :pushTag") suspend fun toggleCategory(
        pushTag: String,
        enable: Boolean
    )

    @Query("DELETE FROM notification_category_table") suspend fun deleteAll()
}
