package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import v5.b_2

/**
 * Each entry in data holds one url.
 */
@Keep
data class AiDrawResponse(
    @b_2("created")
    val created: Int,
    @b_2("data")
    val `data`: List<Data>
)
