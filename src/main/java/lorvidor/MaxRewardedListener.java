/*
 * Receives MAX rewarded-ad events for one controller and turns them into analytics events, gate
 * updates and callback results. Load outcomes go to the controller's loadCallback and display
 * outcomes to its showCallback. Closing the ad reports whether the reward was earned and starts
 * the next load. The load start time and activity are fixed when the listener is built.
 */
package lorvidor;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ad.LoadResultCallback;
import app.ads3.AdEventParams;
import app.ads3.AdGate;
import android.util.Log;

public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final MaxRewardedController owner;
    public final long loadStartTime;
    public final Activity activity;

    public MaxRewardedListener(MaxRewardedController owner, long loadStartTime, Activity activity) {
        this.owner = owner;
        this.loadStartTime = loadStartTime;
        this.activity = activity;
    }


    @Override
    public void onAdClicked(MaxAd ad) {
        // Clicks are counted by the gate before they are logged.
        AdGate.recordClick(owner.adUnitId);

        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.scene = null;
        builder.sceneAlias = ad.getPlacement();
        builder.adId = owner.adUnitId;
        owner.trackEvent("adClick", builder);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.scene = null;
        builder.sceneAlias = ad.getPlacement();
        builder.code = error.getCode();
        builder.errorMessage = error.getMessage();
        builder.adId = owner.adUnitId;
        owner.trackEvent("adShowFailed", builder);

        // A failed display reports false to the show caller; no reload is started here.
        if (owner.showCallback != null) owner.showCallback.invokeCallback(false);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.scene = null;
        builder.sceneAlias = ad.getPlacement();
        builder.reload = 0;
        builder.adId = owner.adUnitId;
        owner.trackEvent("adShow", builder);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reports the flag set by onUserRewarded, then reloads with the activity given at
        // construction and no load callback.
        if (owner.showCallback != null) owner.showCallback.invokeCallback(owner.rewarded);
        owner.load(activity, null);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AdSdk", "loadMax onRewardedVideoAdFailed " + error.getMessage());

        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = null;
        builder.scene = null;
        builder.sceneAlias = null;
        builder.code = error.getCode();
        builder.errorMessage = error.getMessage();
        builder.reload = 0;
        builder.adId = owner.adUnitId;
        owner.trackEvent("adLoadFailed", builder);

        // A failed load is only reported; any retry depends on later load or show calls.
        if (owner.loadCallback != null) ((LoadResultCallback) owner.loadCallback).onResult(false);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // getRevenue returns this ad's reported revenue until the next load resets it.
        owner.revenue = ad.getRevenue();
        Log.d("AdSdk", "loadMax onRewardedVideoAdLoaded ");

        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.scene = null;
        builder.sceneAlias = null;
        // Whole seconds, truncated: a 2,500 ms load logs 2.
        builder.loadTime = (System.currentTimeMillis() - loadStartTime) / 1000;
        builder.reload = 0;
        builder.adId = owner.adUnitId;
        owner.trackEvent("adFill", builder);

        if (owner.loadCallback != null) ((LoadResultCallback) owner.loadCallback).onResult(true);
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        // The gate counts a show when the video starts, not when onAdDisplayed fires.
        AdGate.recordShow(owner.adUnitId);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Read by onAdHidden; load clears it before each fetch.
        owner.rewarded = true;
    }
}
