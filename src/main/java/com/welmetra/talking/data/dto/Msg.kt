/*
 * Gson maps a JSON object with keys c and m onto this.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Msg(
    @field:SerializedName("c") val c: Int,
    @field:SerializedName("m") val m: String
)
