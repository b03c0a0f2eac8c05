/*
 * Chat request body that Gson writes under the snake_case keys given in SerializedName.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only messages and model lack defaults; frequencyPenalty 1, maxTokens 100 and temperature 0.2
 * apply when the caller omits them.
 */
@Keep
data class AiChatRequest(
    @SerializedName("frequency_penalty")
    val frequencyPenalty: Int = 1,
    @SerializedName("max_tokens")
    val maxTokens: Int = 100,
    @SerializedName("messages")
    val messages: List<MessageDTO>,

    @SerializedName("model")
    val model: String,
    @SerializedName("temperature")
    val temperature: Double = 0.2
)
