/*
 * One entry of AiChatResponse.choices, pairing the reply MessageDTO with its index and
 * finish_reason.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Choice(
    @SerializedName("finish_reason")
    val finishReason: String,
    @SerializedName("index")
    val index: Int,
    @SerializedName("message")
    val message: MessageDTO
)
