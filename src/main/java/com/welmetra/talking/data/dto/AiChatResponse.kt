package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import v5.b_2

/**
 * error and msg are nullable and carry no key annotation, unlike the other fields.
 */
@Keep
data class AiChatResponse(
    @b_2("choices")
    val choices: List<Choice>,
    @b_2("created")
    val created: Int,
    @b_2("id")
    val id: String,
    @b_2("model")
    val model: String,
    @b_2("object")
    val objectX: String,
    @b_2("usage")
    val usage: Usage,
    val error: Error?,
    val msg: Msg?
)
