/*
 * Room stores each chat message as a row in message; toDTO keeps only role and content.
 */
package com.welmetra.talking.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.welmetra.talking.data.dto.MessageDTO

@Entity(tableName = "message")
data class Message(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val role: String,
    val content: String,
    val sessionId: Int = 0,
    var completionTokens: Int = 64,
    val insertTime: Long = System.currentTimeMillis(),
) {
    /**
     * Not stored, so every loaded message starts with typed true.
     */
    @Ignore
    var typed = true
    fun toDTO(): MessageDTO = MessageDTO(this.role, this.content)
}
