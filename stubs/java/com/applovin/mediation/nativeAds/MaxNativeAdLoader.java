// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

/** A load fills with a blank native ad. */
public class MaxNativeAdLoader {
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String placement;

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * Always fills here, one main-looper turn later, with no network request. AppLovin's loader
     * can fail through onNativeAdLoadFailed.
     */
    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoaded(view, new MaxAd(placement));
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        view.renderTitle("Ad");
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        return true;
    }
}
