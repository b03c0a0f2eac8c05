/*
 * Wraps one AdMob interstitial unit as an InterstitialAd adapter. load requests an ad unless the
 * gate refuses the unit or a request is already out; it keeps the result in interstitialAd and
 * answers the stored loadListener. show checks the ads-off case, the scene flag, the gate and the
 * background state, then takes the held ad and shows it, behind the loading dialog when
 * configured. Each step logs an analytics event through reportEvent, tagged with the AdMob source
 * and the type derived from adFormat. An impression records the show with AdGate and starts the
 * next load.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adformat.InterstitialAd;
import app.ad.LoadResultCallback;
import app.ads3.AdEventParams;
import app.ads3.AdGate;
import app.ads3.AdSdk;
import app.ads3.ConfigValues;
import app.util2.Analytics;

import java.util.concurrent.atomic.AtomicBoolean;

/** AdMob interstitial of one unit id. */
public class CustomInterstitialNetwork implements InterstitialAd {
    /**
     * The unit id passed to AdMob and to AdGate's per-unit checks; it is also logged as adId.
     */
    public final String adUnitId;
    /**
     * The layout set on the loading dialog that showBehindLoading may put up before the ad.
     */
    public final int layoutId;
    /**
     * The config format. reportEvent maps it to a type index; for example, 4 or 5 gives index 3,
     * alias Interstitial and ad_type 4.
     */
    public final int adFormat;

    /**
     * The loaded ad that waits for show. It is null before a fill, after a failed load, and once
     * show has taken it.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * The callback of the latest accepted load. Each accepted load replaces it, and the reloads
     * that show starts set it to null.
     */
    public LoadResultCallback loadListener;
    /**
     * True from a request until its AdMob callback arrives; a load attempted in between gets false
     * at once.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public CustomInterstitialNetwork(String adUnitId, int layoutId, int adFormat) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adFormat = adFormat;
    }

    @Override
    public void load(Activity activity, LoadResultCallback callback) {
        // Ads off is no refusal here: the show lets its caller go on (below)
        if ((!AdGate.isAdsDisabled() && !AdGate.canShow(adUnitId)) || loading.get()) {
            // The caller hears false immediately. No request is made, and loadListener keeps its
            // previous value.
            if (callback != null) callback.onResult(false);
            return;
        }
        this.loadListener = callback;
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.code = 0;
        builder.adId = adUnitId;
        // The start time in whole seconds.
        builder.startTime = System.currentTimeMillis() / 1000;
        reportEvent("adLoad", builder);
        long requestTimeMillis = System.currentTimeMillis();
        loading.set(true);
        // The AdMob callbacks arrive later, and each one clears loading before anything else, so a
        // load started from loadListener is not refused.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                loading.set(false);
                interstitialAd = ad;
                AdEventParams.EventParamsBuilder fill = new AdEventParams.EventParamsBuilder();
                fill.adSource = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
                // The load time in whole seconds, truncated; for example, 2,900 ms logs 2.
                fill.loadTime = (System.currentTimeMillis() - requestTimeMillis) / 1000;
                fill.reload = 0;
                fill.adId = adUnitId;
                reportEvent("adFill", fill);
                // loadListener is read when the callback arrives, so a later load call changes who
                // hears this result.
                if (loadListener != null) loadListener.onResult(true);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loading.set(false);
                interstitialAd = null;
                AdEventParams.EventParamsBuilder failed = new AdEventParams.EventParamsBuilder();
                failed.code = loadAdError.getCode();
                failed.errorMessage = loadAdError.getMessage();
                failed.reload = 0;
                failed.adId = adUnitId;
                reportEvent("adLoadFailed", failed);
                if (loadListener != null) loadListener.onResult(false);
            }
        });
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
        reportEvent("adSingleRequest", request);
        // The show is refused when the scene's config flag is off, the gate refuses the unit, or
        // the app is in the background. For example, a backgrounded app gets false even with an ad
        // held.
        if (!(ConfigValues.getBoolean(scene, defaultValue) && AdGate.canShow(adUnitId) && !AdSdk.activityTracker.isInBackground())) {
            callback.invokeCallback(false);
            return;
        }
        com.google.android.gms.ads.interstitial.InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // With no ad held, a load starts with no listener and this show fails at once instead
            // of waiting.
            load(activity, null);
            callback.invokeCallback(false);
            return;
        }
        // The ad is single-use
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Clicks are recorded with AdGate under this unit id.
                AdGate.recordClick(adUnitId);
                AdEventParams.EventParamsBuilder click = new AdEventParams.EventParamsBuilder();
                click.sceneAlias = scene;
                click.adId = adUnitId;
                reportEvent("adClick", click);
            }

            @Override
            public void onAdImpression() {
                AdGate.recordShow(adUnitId);
                AdEventParams.EventParamsBuilder shown = new AdEventParams.EventParamsBuilder();
                shown.sceneAlias = scene;
                shown.reload = 0;
                shown.adId = adUnitId;
                reportEvent("adShow", shown);
                // The next ad loads right after the impression, with no listener.
                load(activity, null);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The caller goes on only after the ad is closed.
                callback.invokeCallback(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                AdEventParams.EventParamsBuilder failed = new AdEventParams.EventParamsBuilder();
                failed.sceneAlias = scene;
                failed.code = adError.getCode();
                failed.errorMessage = adError.getMessage();
                failed.adId = adUnitId;
                reportEvent("adShowFailed", failed);
                // interstitialAd was already cleared, so the next show starts a reload.
                callback.invokeCallback(false);
            }
        });
        // The ad shows either at once or after the configured delay on the main looper.
        InterstitialAd.showBehindLoading(activity, layoutId, () -> ad.show(activity));
    }

    @Override
    public boolean isReady() {
        // Ready means an ad is held; an ongoing load does not count.
        return interstitialAd != null;
    }

    @Override
    public double getRevenue() {
        // Always zero for this adapter.
        return 0.0d;
    }

    public final void reportEvent(String event, AdEventParams.EventParamsBuilder builder) {
        // Formats 1 to 3 become indexes 0 to 2, and any other format becomes 3.
        int adTypeIndex = androidx.activity.result.AdTypes.typeIndex(adFormat);
        builder.mediationSource = "AdMob";
        builder.adTypeAlias = androidx.activity.result.AdTypes.adTypeAlias(adTypeIndex);
        builder.adType = androidx.activity.result.AdTypes.adType(adTypeIndex);
        Analytics.logEvent(event, new AdEventParams(builder).toBundle());
    }
}
