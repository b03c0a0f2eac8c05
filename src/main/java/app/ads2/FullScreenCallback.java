/*
 * Relays AdMob full-screen events for one show of the rewarded ad back to RewardedAdManager.
 * Clicks, show failures and impressions are logged through the manager's reportEvent, with the
 * scene sent as sceneAlias and scene left null. A failed show or an impression clears the
 * manager's ad so it cannot be shown twice, and an impression also starts the next load. The
 * manager's showListener hears false on a failed show and the rewardEarned flag on dismissal.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads3.AdEventParams;
import com.welmetra.talking.common.base.ViewBindingActivity;

/** AdMob FullScreen 回调 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final RewardedAdManager owner;
    public final String adSourceName;
    public final String scene;
    public final Activity activity;

    /**
     * The scene is reported as sceneAlias, while adId comes from the manager.
     */
    public FullScreenCallback(RewardedAdManager owner, String adSourceName, String scene, ViewBindingActivity activity) {
        this.owner = owner;
        this.adSourceName = adSourceName;
        this.scene = scene;
        // Kept only to pass to load() after an impression.
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdEventParams.EventParamsBuilder eventParamsBuilder = new AdEventParams.EventParamsBuilder();
        eventParamsBuilder.scene = null;
        eventParamsBuilder.adSource = adSourceName;
        eventParamsBuilder.sceneAlias = scene;
        eventParamsBuilder.adId = owner.adUnitId;
        owner.reportEvent("adClick", eventParamsBuilder);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (owner.showListener != null) {
            // rewardEarned is set by ListenerAdapter during the show; load() clears it whenever it
            // starts a request, including the request started on impression.
            owner.showListener.invokeCallback(owner.rewardEarned);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.rewardedAd = null;
        AdEventParams.EventParamsBuilder eventParamsBuilder = new AdEventParams.EventParamsBuilder();
        eventParamsBuilder.adSource = adSourceName;
        eventParamsBuilder.scene = null;
        eventParamsBuilder.sceneAlias = scene;
        eventParamsBuilder.code = adError.getCode();
        eventParamsBuilder.errorMessage = adError.getMessage();
        eventParamsBuilder.adId = owner.adUnitId;
        owner.reportEvent("adShowFailed", eventParamsBuilder);
        // No reload starts here; the next show() finds rewardedAd null and starts a load itself.
        if (owner.showListener != null) owner.showListener.invokeCallback(false);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        owner.rewardedAd = null;
        AdEventParams.EventParamsBuilder eventParamsBuilder = new AdEventParams.EventParamsBuilder();
        eventParamsBuilder.adSource = adSourceName;
        eventParamsBuilder.scene = null;
        eventParamsBuilder.sceneAlias = scene;
        eventParamsBuilder.reload = 0;
        eventParamsBuilder.adId = owner.adUnitId;
        owner.reportEvent("adShow", eventParamsBuilder);
        // Reloads as soon as the ad is seen so a fresh one may be ready for the next show; if a
        // load is already running or AdGate refuses, load() returns without a request.
        owner.load(activity, null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
