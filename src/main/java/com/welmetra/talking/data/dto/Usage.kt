package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import v5.b_2

/**
 * The properties use camelCase, while the annotation strings keep the snake_case keys.
 */
@Keep
data class Usage(
    @field:b_2("completion_tokens") val completionTokens: Int,
    @field:b_2("prompt_tokens") val promptTokens: Int,
    @field:b_2("total_tokens") val totalTokens: Int
)
