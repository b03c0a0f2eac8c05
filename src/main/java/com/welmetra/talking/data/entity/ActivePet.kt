/*
 * Room keeps each active pet as one row in active_pet, with at most one row per pet_id.
 */
package com.welmetra.talking.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "active_pet",
        indices = [Index(value = ["pet_id"], unique = true)])
/**
 * Passing id 0 lets Room generate the key on insert.
 */
data class ActivePet(
    @PrimaryKey(autoGenerate = true) var id: Int,
    @ColumnInfo(name = "pet_id") var petID: Int,
    var size: Double = 1.0,
    var speed: Double = 1.5,
    @ColumnInfo(name = "create_time") var createTime: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "is_hide") var isHide: Boolean = false,
    @ColumnInfo(name = "type") var type: String?
) {
    /**
     * Not stored, so isSleep is false on every row Room loads.
     */
    @Ignore
    var isSleep: Boolean = false
}
