/*
 * Returns the JSON that r_2 reads for the key list copied from a_2, unchanged. Each call reads
 * afresh through the same reader.
 */
package com.ironsource.environment.b

import com.ironsource.mediationsdk.r_2
import org.json.JSONObject

class b_2 {

    val mEventsKeyList =
        ArrayList<String>(a_2().a)

    val mGlobalDataReader =
        r_2()

    fun a(): JSONObject {

        val eventsData =
            mGlobalDataReader.a(mEventsKeyList)

        return eventsData
    }
}
