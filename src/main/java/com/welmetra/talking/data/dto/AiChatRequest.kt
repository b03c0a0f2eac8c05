package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import v5.b_2

/**
 * Defaults are penalty 1, 100 max tokens and temperature 0.2. messages and model have no default
 * and must be passed.
 */
@Keep
data class AiChatRequest(
    @b_2("frequency_penalty")
    val frequencyPenalty: Int = 1,
    @b_2("max_tokens")
    val maxTokens: Int = 100,
    @b_2("messages")
    val messages: List<MessageDTO>,

    @b_2("model")
    val model: String,
    @b_2("temperature")
    val temperature: Double = 0.2
)
