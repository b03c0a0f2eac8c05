/*
 * Singleton interstitial ad whose placement key is "inter_open".
 */
package app.ad

object OpenInterstitialAdType : CommonInterstitialAd() {
    override fun getPlacement(): String {
        return "inter_open"
    }

}
