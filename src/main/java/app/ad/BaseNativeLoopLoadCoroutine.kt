/*
 * Waits retryDelayMs and then loads with false, relaunching itself in the activity's
 * lifecycleScope until MaxSdkHolder is initialized.
 */
package app.ad

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lorvidor.MaxSdkHolder

internal suspend fun CommonNativeAd.loopLoadCoroutine(
    activity: ComponentActivity,
    onLoaded: (Boolean) -> Unit
) {
    delay(retryDelayMs)
    if (!MaxSdkHolder.initialized) {
        activity.lifecycleScope.launch {
            loopLoadCoroutine(activity, onLoaded)
        }
    } else {
        load(activity, false, onLoaded)
    }
}
