// Stand-in for Google Mobile Ads (play-services-ads): called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner view that stays blank; a load always fills, and showing it counts an impression. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize adSize) {}

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /** Shown on screen: the network reports the banner's impression. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adListener != null) adListener.onAdImpression();
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }
}
