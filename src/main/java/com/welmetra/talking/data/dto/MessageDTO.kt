/*
 * Holds one message's role and content in JSON form; Message.toDTO builds it.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Keep
@Entity
data class MessageDTO(
    @field:SerializedName("role") val role: String,
    @field:SerializedName("content") val content: String
)
