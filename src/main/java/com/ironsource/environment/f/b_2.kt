/*
 * Reads token data through the static r_2.a for the list from a_2, then passes it to the companion
 * a. That function overwrites the entry under its key with the result of
 * com.ironsource.environment.c.b_2.a, unless that result is null.
 */
package com.ironsource.environment.f

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

class b_2 {

    val mTokenKeyList = a_2.a()

    init {
        // Reader instance is created but not kept
        r_2()
    }

    fun a(): JSONObject {

        val tokenData =
            r_2.a(mTokenKeyList)

        return b_2.a(tokenData)
    }

    companion object {

        @JvmStatic
        fun a(data: JSONObject): JSONObject {

            val deviceInfo =
                com.ironsource.environment.c.b_2.a(
                    data.optJSONObject("")
                )

            // When deviceInfo is null, the original entry stays. Either way, the same object that
            // was passed in is returned.
            if (deviceInfo != null) {
                data.put("", deviceInfo)
            }

            return data
        }
    }
}
