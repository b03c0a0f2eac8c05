// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

/** A load fills with a blank ad; showing it reports shown, then closed. */
public class MaxInterstitialAd extends FullscreenAdStub<MaxAdListener> {
    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
    }
}
