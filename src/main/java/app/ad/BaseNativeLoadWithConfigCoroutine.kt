/*
 * Waits retryDelayMs and then loads with AdSdk.sdkReady, relaunching itself in GlobalScope until
 * AdSdk is initialized, so polling is not tied to the activity.
 */
package app.ad

import androidx.activity.ComponentActivity
import app.ads3.AdSdk
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CommonNativeAd.loadWithConfigCoroutine(
    activity: ComponentActivity,
    onLoaded: (Boolean) -> Unit
) {
    delay(retryDelayMs)
    if (!AdSdk.initialized) {
        GlobalScope.launch {
            loadWithConfigCoroutine(activity, onLoaded)
        }
    } else {
        load(activity, AdSdk.sdkReady, onLoaded)
    }
}
