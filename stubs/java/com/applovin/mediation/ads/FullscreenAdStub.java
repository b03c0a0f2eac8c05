// Stand-in for AppLovin MAX (applovin-sdk): the part its interstitial and rewarded stand-ins share.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/** A load fills with a blank ad; showing it reports shown, what the subclass adds, then closed. */
abstract class FullscreenAdStub<L extends MaxAdListener> {
    L listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(new MaxAd(null));
        });
    }

    public void showAd(String placement) {
        ready = false;
        MaxAd ad = new MaxAd(placement);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            onShown(ad);
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    void onShown(MaxAd ad) {
    }
}
