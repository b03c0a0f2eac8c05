package com.applovin.exoplayer2

import adapi.NativeAd

/**
 * App callback under a library package name: kind 21 is the home page's native ad result
 * (nothing to do).
 */
class o0_2(private val kind: Int) : NativeAd.ShowCallback {
    override fun onResult(shown: Boolean) {}
}
