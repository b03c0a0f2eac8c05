package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import v5.b_2

/**
 * index is this choice's position within the response's choices list.
 */
@Keep
data class Choice(
    @b_2("finish_reason")
    val finishReason: String,
    @b_2("index")
    val index: Int,
    @b_2("message")
    val message: MessageDTO
)
