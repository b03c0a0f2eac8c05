/*
 * Gson model of an image reply: the created value and a list of Data url entries.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AiDrawResponse(
    @SerializedName("created")
    val created: Int,
    @SerializedName("data")
    val `data`: List<Data>
)
