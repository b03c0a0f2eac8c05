/*
 * Gson body for an image request: a text prompt and a size string.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AiDrawRequest(
    @SerializedName("prompt")
    val prompt: String,
    @SerializedName("size")
    val size: String
)
