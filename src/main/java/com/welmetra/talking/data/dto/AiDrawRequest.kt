package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import v5.b_2

/**
 * size is passed through as a plain String with no checks here.
 */
@Keep
data class AiDrawRequest(
    @b_2("prompt")
    val prompt: String,
    @b_2("size")
    val size: String
)
