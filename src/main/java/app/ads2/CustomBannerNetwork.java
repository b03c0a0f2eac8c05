package app.ads2;

/** AdMob entry of format 4 in the interstitial auction: loads and shows as an interstitial. */
public final class CustomBannerNetwork extends CustomInterstitialNetwork {
    public CustomBannerNetwork(String adUnitId, int layoutId, int adFormat) {
        super(adUnitId, layoutId, adFormat);
    }
}
