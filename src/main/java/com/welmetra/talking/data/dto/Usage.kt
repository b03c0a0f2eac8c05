/*
 * Gson reads token counts from snake_case JSON keys; totalTokens is taken as sent, never summed
 * here.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Usage(
    @field:SerializedName("completion_tokens") val completionTokens: Int,
    @field:SerializedName("prompt_tokens") val promptTokens: Int,
    @field:SerializedName("total_tokens") val totalTokens: Int
)
