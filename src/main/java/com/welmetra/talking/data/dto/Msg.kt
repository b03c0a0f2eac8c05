package com.welmetra.talking.data.dto

import androidx.annotation.Keep
import v5.b_2

@Keep
data class Msg(
    @field:b_2("c") val c: Int,
    @field:b_2("m") val m: String
)
