/*
 * a() hands the key list copied from a_2 to r_2 and returns the resulting JSON as it comes back.
 */
package com.ironsource.environment.d

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

class b_2 {

    val mInitKeyList =
        ArrayList<String>(a_2().a)

    val mGlobalDataReader =
        r_2()

    fun a(): JSONObject {

        return mGlobalDataReader.a(mInitKeyList)
    }
}
