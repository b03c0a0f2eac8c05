package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * Both loads return nothing, so any outcome reaches the caller only through the handler passed in.
 */
public interface f_2 {
    /**
     * Loads an interstitial ad for the given request.
     */
    void b(Context context, o8.c_2 adRequest, ScarInterstitialAdHandler interstitialAdHandler);

    /**
     * Loads a rewarded ad for the given request.
     */
    void a(Context context, o8.c_2 adRequest, ScarRewardedAdHandler rewardedAdHandler);
}
