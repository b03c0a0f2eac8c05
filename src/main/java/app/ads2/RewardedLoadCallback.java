/*
 * Receives the outcome of one AdMob load started by RewardedAdManager.load() and clears the
 * manager's loading flag either way. A failure clears the stored ad and logs adLoadFailed; a fill
 * stores the ad, derives revenue and logs adFill. Both pass the result to the manager's
 * loadListener.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adapi.RewardedAd;
import adrevenue.AdValueInfo;
import app.ad.LoadResultCallback;
import app.ads3.AdEventParams;
import app.util2.Analytics;

/** AdMob load 回调 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager owner;
    public final long requestTimeMillis;

    public RewardedLoadCallback(RewardedAdManager owner, long requestTimeMillis) {
        this.owner = owner;
        this.requestTimeMillis = requestTimeMillis;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        owner.loading.set(false);
        owner.rewardedAd = null;
        AdEventParams.EventParamsBuilder eventParamsBuilder = new AdEventParams.EventParamsBuilder();
        eventParamsBuilder.adSource = null;
        eventParamsBuilder.scene = null;
        eventParamsBuilder.sceneAlias = null;
        eventParamsBuilder.code = loadAdError.getCode();
        eventParamsBuilder.errorMessage = loadAdError.getMessage();
        eventParamsBuilder.reload = 0;
        eventParamsBuilder.adId = owner.adUnitId;
        owner.reportEvent("adLoadFailed", eventParamsBuilder);
        RewardedAd.RewardedLoadCallback cb = owner.loadListener;
        // The cast relies on load() having stored a LoadResultCallback in loadListener; when it is
        // null, as after an automatic reload, no caller is told.
        if (cb != null) ((LoadResultCallback) cb).onResult(false);
    }

    @Override
    public final void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);

        owner.loading.set(false);
        // Stored before the revenue and event code so getAdSourceName() reads the new ad's
        // response info.
        owner.rewardedAd = rewardedAd;

        // 按广告价值（微单位）换算 revenue
        AdValueInfo valueInfo = Analytics.readAdValue(rewardedAd);
        if (valueInfo != null) {
            long micro = valueInfo.valueMicros;
            // Micros are millionths: 2500000 gives 2.5. A missing value, or one of zero or less,
            // leaves the 0 set by load().
            if (micro > 0) owner.revenue = ((double) micro) / 1000000.0d;
        }

        AdEventParams.EventParamsBuilder eventParamsBuilder = new AdEventParams.EventParamsBuilder();
        eventParamsBuilder.adSource = owner.getAdSourceName();
        eventParamsBuilder.scene = null;
        eventParamsBuilder.sceneAlias = null;
        // Integer division in seconds: a load taking 2999 ms reports 2.
        eventParamsBuilder.loadTime = (System.currentTimeMillis() - requestTimeMillis) / 1000;
        eventParamsBuilder.reload = 0;
        eventParamsBuilder.adId = owner.adUnitId;
        eventParamsBuilder.fillRevenue = owner.revenue;
        owner.reportEvent("adFill", eventParamsBuilder);

        RewardedAd.RewardedLoadCallback cb = owner.loadListener;
        if (cb != null) ((LoadResultCallback) cb).onResult(true);
    }
}
