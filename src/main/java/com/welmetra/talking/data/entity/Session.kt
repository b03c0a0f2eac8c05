/*
 * Room row for table session; id 0 lets Room generate the key on insert, and characterId defaults
 * to -1.
 */
package com.welmetra.talking.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "session")
data class Session (
    @PrimaryKey(autoGenerate = true)
    val id :Int =0,
    val title:String,
    val lastSessionTime:Long,
    var characterId:Int  = -1
)
