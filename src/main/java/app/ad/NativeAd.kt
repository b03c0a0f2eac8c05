/*
 * Native ad singleton whose destroy does nothing; loadNative only logs an adRequest event with
 * ad_type 2 and starts no load.
 */
package app.ad

import android.os.Bundle
import app.util2.Analytics

object NativeAd : CommonNativeAd() {

    override fun destroy() {

    }

    fun loadNative(scene: String?) {
        Analytics.logEvent("adRequest", Bundle().apply {
            putString("scene_alias", scene)
            putString("ad_type_alias", "Native")
            putInt("ad_type", 2)
            putInt("code", 0)
        })
    }

}
