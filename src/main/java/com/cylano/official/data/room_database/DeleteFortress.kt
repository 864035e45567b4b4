/*
 * Auto-migration spec telling Room to drop the fortress_info_table table.
 */
package com.cylano.official.data.room_database

import androidx.room.DeleteTable
import androidx.room.migration.AutoMigrationSpec

@DeleteTable(tableName = "fortress_info_table")
class DeleteFortress : AutoMigrationSpec
