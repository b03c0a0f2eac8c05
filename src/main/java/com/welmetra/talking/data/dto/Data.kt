/*
 * One item of AiDrawResponse.data, holding only the returned url.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("url")
    val url: String
)
