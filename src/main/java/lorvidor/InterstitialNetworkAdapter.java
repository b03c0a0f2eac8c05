/*
 * Wraps one AppLovin MAX interstitial ad unit behind the app's InterstitialAd interface and
 * reports its lifecycle to analytics. load creates the MaxInterstitialAd on first use with this
 * object as its listener, then either reports an already-ready ad or starts a request whose MAX
 * callbacks answer the stored load callback. show checks the ad-free state, the scene's config
 * switch, the unit's gate and the foreground state before showing behind a loading layout; hiding
 * the ad answers the show callback and starts the next load. Each logged event passes through
 * trackEvent, which adds the mediation and ad type fields.
 */
package lorvidor;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import adformat.InterstitialAd;
import app.ad.LoadResultCallback;
import app.ads3.AdEventParams;
import app.ads3.AdGate;
import app.ads3.AdSdk;
import app.ads3.ConfigValues;
import app.util2.Analytics;

/** MAX interstitial of one unit id. */
public final class InterstitialNetworkAdapter implements InterstitialAd, MaxAdListener {
    public final String adUnitId;
    public final int layoutId;
    public final int adType;

    /**
     * Made on the first load that gets past the gate and kept afterwards; only that first load's
     * activity is stored in activity.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Replaced on every load call, so the null-callback reloads from show and onAdHidden drop any
     * earlier caller's callback.
     */
    public LoadResultCallback loadCallback;
    public ShowCallback showCallback;
    public Activity activity;
    public double revenue;
    public long loadStartTime;

    public InterstitialNetworkAdapter(String adUnitId, int layoutId, int adType) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adType = adType;
    }

    @Override
    public void load(Activity activity, LoadResultCallback callback) {
        this.loadCallback = callback;
        // Ads off is no refusal here: the show lets its caller go on (below)
        if ((!AdGate.isAdsDisabled() && !AdGate.canShow(adUnitId)) || MaxSdkHolder.sdk == null) {
            // Reached when ads are on and the gate refuses the unit, or whenever MaxSdkHolder.sdk
            // is still null.
            if (callback != null) callback.onResult(false);
            return;
        }
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.code = 0;
        builder.adId = adUnitId;
        // startTime is logged in whole seconds; loadStartTime keeps milliseconds for the load time
        // worked out in onAdLoaded.
        builder.startTime = System.currentTimeMillis() / 1000;
        trackEvent("adLoad", builder);
        loadStartTime = System.currentTimeMillis();
        revenue = 0;
        if (interstitialAd == null) {
            this.activity = activity;
            interstitialAd = new MaxInterstitialAd(adUnitId, MaxSdkHolder.sdk, activity);
            interstitialAd.setListener(this);
        }
        // A ready ad is reported at once with no new request; otherwise the result arrives later
        // through onAdLoaded or onAdLoadFailed.
        if (interstitialAd.isReady()) {
            if (callback != null) callback.onResult(true);
        } else {
            interstitialAd.loadAd();
        }
    }

    @Override
    public void show(Activity activity, String scene, boolean defaultValue, ShowCallback callback) {
        // With ads off (a purchase) nothing is shown and the caller goes on
        if (AdGate.isAdsDisabled()) {
            callback.invokeCallback(true);
            return;
        }
        AdEventParams.EventParamsBuilder request = new AdEventParams.EventParamsBuilder();
        request.sceneAlias = scene;
        request.code = 0;
        request.adId = adUnitId;
        trackEvent("adSingleRequest", request);
        // Stored before the checks below, so onAdHidden and onAdDisplayFailed report to this
        // caller.
        showCallback = callback;
        // Answers false when the scene's config value, read with defaultValue, is off, when the
        // gate denies the unit, or when the app is in the background.
        if (!ConfigValues.getBoolean(scene, defaultValue) || !AdGate.canShow(adUnitId) || AdSdk.activityTracker.isInBackground()) {
            callback.invokeCallback(false);
            return;
        }
        MaxInterstitialAd ad = interstitialAd;
        // An unready ad starts a load with no callback and answers false at once, so the caller
        // does not wait for that load.
        if (ad == null || !ad.isReady()) {
            load(activity, null);
            callback.invokeCallback(false);
            return;
        }
        // The deferred show uses the local ad, the same instance checked just above.
        InterstitialAd.showBehindLoading(activity, layoutId, () -> ad.showAd(scene));
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        revenue = ad.getRevenue();
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        // Truncated to whole seconds, so a 2900 ms load logs 2.
        builder.loadTime = (System.currentTimeMillis() - loadStartTime) / 1000;
        builder.reload = 0;
        builder.adId = adUnitId;
        trackEvent("adFill", builder);
        if (loadCallback != null) loadCallback.onResult(true);
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.code = error.getCode();
        builder.errorMessage = error.getMessage();
        builder.reload = 0;
        builder.adId = adUnitId;
        trackEvent("adLoadFailed", builder);
        if (loadCallback != null) loadCallback.onResult(false);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdGate.recordShow(adUnitId);
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.sceneAlias = ad.getPlacement();
        builder.reload = 0;
        builder.adId = adUnitId;
        trackEvent("adShow", builder);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (showCallback != null) showCallback.invokeCallback(true);
        // Starts the next load at once, using the activity kept from the first load.
        load(activity, null);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdGate.recordClick(adUnitId);
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.sceneAlias = ad.getPlacement();
        builder.adId = adUnitId;
        trackEvent("adClick", builder);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.sceneAlias = ad.getPlacement();
        builder.code = error.getCode();
        builder.errorMessage = error.getMessage();
        builder.adId = adUnitId;
        trackEvent("adShowFailed", builder);
        if (showCallback != null) showCallback.invokeCallback(false);
    }

    public void trackEvent(String event, AdEventParams.EventParamsBuilder builder) {
        // adType is mapped to an index first, and both the alias and the logged type come from
        // that index.
        int type = androidx.activity.result.AdTypes.typeIndex(adType);
        builder.mediationSource = "Max";
        builder.adTypeAlias = androidx.activity.result.AdTypes.adTypeAlias(type);
        builder.adType = androidx.activity.result.AdTypes.adType(type);
        Analytics.logEvent(event, new AdEventParams(builder).toBundle());
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public double getRevenue() {
        return revenue;
    }
}
