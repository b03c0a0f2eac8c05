package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adapi.RewardedAd2;
import app.ad.ResultCallback;
import app.ads3.AdEventParams;
import com.welmetra.talking.common.base.ViewBindingActivity;

/** AdMob FullScreen 回调 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final RewardedAdManager owner;
    public final String adSourceName;
    public final String adUnitId;
    public final Activity activity;

    /**
     * show() passes the scene as the third argument, so the adUnitId field holds the scene. It is
     * reported as sceneAlias, while adId comes from the manager.
     */
    public FullScreenCallback(RewardedAdManager owner, String adSourceName, String adUnitId, ViewBindingActivity owner2) {
        this.owner = owner;
        this.adSourceName = adSourceName;
        this.adUnitId = adUnitId;
        this.activity = owner2;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdEventParams.EventParamsBuilder eventParamsBuilder = new AdEventParams.EventParamsBuilder();
        eventParamsBuilder.scene = null;
        eventParamsBuilder.adSource = adSourceName;
        eventParamsBuilder.sceneAlias = adUnitId;
        RewardedAdManager self = owner;
        eventParamsBuilder.adId = self.adUnitId;
        self.reportEvent("adClick", eventParamsBuilder);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        RewardedAdManager self = owner;
        RewardedAd2.RewardedShowCallback cb = self.showListener;
        if (cb != null) {
            // The result is the flag set by onUserEarnedReward. load() resets it to false before
            // each request.
            boolean reward = self.rewardEarned;
            ((ResultCallback) cb).invokeCallback(reward);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        RewardedAdManager self = owner;
        // The failed ad is discarded and, unlike onAdImpression, no reload starts here.
        self.rewardedAd = null;
        AdEventParams.EventParamsBuilder eventParamsBuilder = new AdEventParams.EventParamsBuilder();
        eventParamsBuilder.adSource = adSourceName;
        eventParamsBuilder.scene = null;
        eventParamsBuilder.sceneAlias = adUnitId;
        eventParamsBuilder.code = adError.getCode();
        eventParamsBuilder.errorMessage = adError.getMessage();
        eventParamsBuilder.adId = self.adUnitId;
        self.reportEvent("adShowFailed", eventParamsBuilder);
        RewardedAd2.RewardedShowCallback cb = self.showListener;
        if (cb != null) ((ResultCallback) cb).invokeCallback(false);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        RewardedAdManager self = owner;
        // The ad is single-use: it is cleared at impression and a reload starts at once. That
        // reload passes a null listener, replacing loadListener, and resets rewardEarned, so only
        // a reward earned after this point counts on dismiss.
        self.rewardedAd = null;
        AdEventParams.EventParamsBuilder eventParamsBuilder = new AdEventParams.EventParamsBuilder();
        eventParamsBuilder.adSource = adSourceName;
        eventParamsBuilder.scene = null;
        eventParamsBuilder.sceneAlias = adUnitId;
        eventParamsBuilder.reload = 0;
        eventParamsBuilder.adId = self.adUnitId;
        self.reportEvent("adShow", eventParamsBuilder);
        self.load(activity, null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
