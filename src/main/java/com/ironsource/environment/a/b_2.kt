/*
 * Builds a JSON object by having r_2 read values for the key list copied from a_2. It then
 * overwrites the entry it read under one key with the result of
 * com.ironsource.environment.c.b_2.a, and only does so when that result is not null.
 */
package com.ironsource.environment.a

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

class b_2 {

    val mAuctionKeyList =
        ArrayList<String>(a_2().a)

    val mGlobalDataReader =
        r_2()

    fun a(): JSONObject {

        val auctionData =
            mGlobalDataReader.a(mAuctionKeyList)

        val deviceInfo =
            com.ironsource.environment.c.b_2.a(
                auctionData.optJSONObject("")
            )

        // A null result leaves the entry that r_2 returned untouched.
        if (deviceInfo != null) {
            auctionData.put("", deviceInfo)
        }

        return auctionData
    }
}
