/*
 * Receives one native ad load's MAX callbacks and writes results back into its
 * MaxNativeAdController: the loaded ad, its revenue and the cleared loading flag. Each callback
 * logs an analytics event through the controller's trackEvent, and the two load results tell the
 * controller's load callback whether the load worked. The start time is fixed when the listener is
 * made, so the logged load time is measured from that moment.
 */
package lorvidor;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads3.AdEventParams;
import app.ads3.AdGate;

/** Load results of one native controller. */
public final class NativeAdListener extends MaxNativeAdListener {
    public final MaxNativeAdController owner;
    public final long loadStartTime;

    public NativeAdListener(MaxNativeAdController owner, long loadStartTime) {
        this.owner = owner;
        this.loadStartTime = loadStartTime;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        owner.loadedAd = ad;
        owner.revenue = ad.getRevenue();
        // The loading flag is cleared on both the success and the failure path, so it does not
        // stay set after a result.
        owner.loading.set(false);
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.loadTime = (System.currentTimeMillis() - loadStartTime) / 1000;
        builder.reload = 0;
        builder.adId = owner.adUnitId;
        builder.fillRevenue = owner.revenue;
        owner.trackEvent("adFill", builder);
        // loadCallback is cast to NativeLoadListener here, so a callback of any other type throws
        // ClassCastException.
        if (owner.loadCallback != null) ((androidx.core.view.inputmethod.NativeLoadListener) owner.loadCallback).onLoaded(true);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        owner.loading.set(false);
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.code = error.getCode();
        builder.errorMessage = error.getMessage();
        builder.reload = 0;
        builder.adId = owner.adUnitId;
        owner.trackEvent("adLoadFailed", builder);
        if (owner.loadCallback != null) ((androidx.core.view.inputmethod.NativeLoadListener) owner.loadCallback).onLoaded(false);
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        AdGate.recordClick(owner.adUnitId);
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.sceneAlias = ad.getPlacement();
        builder.adId = owner.adUnitId;
        owner.trackEvent("adClick", builder);
    }
}
