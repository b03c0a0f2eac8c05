package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import androidx.room.Entity
import v5.b_2

/**
 * Holds only role and content. Message.toDTO builds it and leaves out the local-only fields.
 */
@Keep
@Entity
data class MessageDTO(
    @field:b_2("role") val role: String,
    @field:b_2("content") val content: String
)
