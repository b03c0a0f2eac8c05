package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import v5.b_2

/**
 * url is the only field read from each entry.
 */
@Keep
data class Data(
    @b_2("url")
    val url: String
)
