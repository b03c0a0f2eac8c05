/*
 * Singleton interstitial ad whose placement key is "inter".
 */
package app.ad

object InterstitialAdType : CommonInterstitialAd() {
    override fun getPlacement(): String {
        return "inter"
    }

}
