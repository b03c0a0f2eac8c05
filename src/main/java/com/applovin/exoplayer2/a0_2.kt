package com.applovin.exoplayer2

import adapi.NativeAd
import app.ads3.AdGate
import app.billing.PurchaseCache

/**
 * App callbacks under a library package name, selected by kind: 16 the start-up billing restore,
 * 17 and 18 the pet screens' native ad result (nothing to do).
 */
class a0_2(private val kind: Int) : Runnable, NativeAd.ShowCallback {

    override fun run() {
        if (kind == 16) {
            // A subscription found paid turns ads off; nothing found leaves the flag as it is
            PurchaseCache.restore(object : PurchaseCache.Listener {
                override fun onResult(code: Int, state: Int) {
                    if (code == 0 && state == 1) AdGate.setAdsDisabled(true)
                }
            })
        }
    }

    override fun onResult(shown: Boolean) {}
}
