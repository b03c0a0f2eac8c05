// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

/** A load fills with a blank ad; showing it reports shown, the reward earned, then closed. */
public class MaxRewardedAd extends FullscreenAdStub<MaxRewardedAdListener> {
    public static MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        return new MaxRewardedAd();
    }

    @Override
    void onShown(MaxAd ad) {
        if (listener != null) listener.onRewardedVideoStarted(ad);
        if (listener != null) listener.onRewardedVideoCompleted(ad);
        if (listener != null) listener.onUserRewarded(ad, new MaxReward());
    }
}
