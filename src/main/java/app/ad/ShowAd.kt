package app.ad

import android.widget.FrameLayout

/**
 * Shows the native auction's winner in the container.
 */
fun NativeAd.showAd(sceneAlias: String?, container: FrameLayout, callback: adapi.NativeAd.ShowCallback) =
    CommonNativeAd.showAd(this, sceneAlias, container, callback)
