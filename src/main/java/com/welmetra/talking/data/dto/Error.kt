package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import v5.b_2

@Keep
data class Error(
    @field:b_2("code") val code: String,
    @field:b_2("message") val message: String,
    @field:b_2("param") val param: Any,
    @field:b_2("type") val type: String
)
