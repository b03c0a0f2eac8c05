/*
 * Gson fills this from a JSON error object; param is typed Any, so it takes whatever JSON value
 * arrives.
 */
package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Error(
    @field:SerializedName("code") val code: String,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("param") val param: Any,
    @field:SerializedName("type") val type: String
)
