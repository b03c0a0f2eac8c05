/*
 * Gson model of a chat reply, whose text sits in choices, each holding a MessageDTO.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * error and msg have no SerializedName, so Gson matches their field names; objectX maps "object",
 * a Kotlin keyword.
 */
@Keep
data class AiChatResponse(
    @SerializedName("choices")
    val choices: List<Choice>,
    @SerializedName("created")
    val created: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("object")
    val objectX: String,
    @SerializedName("usage")
    val usage: Usage,
    val error: Error?,
    val msg: Msg?
)
