/*
 * Loads one AdMob banner for a container and reports each stage to analytics. load first checks
 * the unit's gate and the scene's remote flag, then builds an AdView and requests an ad. The
 * listener sets loaded on fill and tells the caller the bid is over on either fill or failure.
 * show swaps the view into the container, while impressions and clicks are recorded with AdGate as
 * the SDK reports them.
 */
package com.ad.sdk.adapter.admob;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import adapter.BannerAd;
import app.ads3.AdEventParams;
import app.ads3.AdGate;
import app.ads3.ConfigValues;
import app.util2.Analytics;

/** AdMob banner bidding for one container. */
public final class AdAdmobBanner implements BannerAd {
    public final String adUnitId;
    public final FrameLayout container;
    public final Boolean collapsible;
    /**
     * A new view is created by each load that passes the checks, and show adds whichever view the
     * latest load made.
     */
    public AdView adView;
    /**
     * Set only on fill and not reset in this class, so isReady stays true after show.
     */
    public boolean loaded;

    public AdAdmobBanner(String adUnitId, FrameLayout container, Boolean collapsible) {
        this.adUnitId = adUnitId;
        this.container = container;
        this.collapsible = collapsible;
    }

    @Override
    public void load(Activity activity, String scene, boolean defaultValue, BannerLoadListener listener) {
        // A blocked unit or a scene switched off ends the bid at once with no request, so the
        // caller's wait still finishes.
        if (!AdGate.canShow(adUnitId) || !ConfigValues.getBoolean(scene, defaultValue)) {
            listener.onBidFinished();
            return;
        }
        AdEventParams.EventParamsBuilder request = new AdEventParams.EventParamsBuilder();
        request.sceneAlias = scene;
        request.code = 0;
        request.adId = adUnitId;
        reportEvent("adLoad", request);
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                AdEventParams.EventParamsBuilder fill = new AdEventParams.EventParamsBuilder();
                fill.sceneAlias = scene;
                fill.adId = adUnitId;
                reportEvent("adFill", fill);
                // The bid is finished on both fill and failure, so the caller hears exactly once
                // per request that was sent.
                listener.onBidFinished();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                AdEventParams.EventParamsBuilder failed = new AdEventParams.EventParamsBuilder();
                failed.code = loadAdError.getCode();
                failed.errorMessage = loadAdError.getMessage();
                failed.adId = adUnitId;
                reportEvent("adLoadFailed", failed);
                listener.onBidFinished();
            }

            @Override
            public void onAdImpression() {
                // Shows are counted at the SDK's impression callback, not when show() places the
                // view.
                AdGate.recordShow(adUnitId);
                AdEventParams.EventParamsBuilder shown = new AdEventParams.EventParamsBuilder();
                shown.sceneAlias = scene;
                shown.adId = adUnitId;
                reportEvent("adShow", shown);
            }

            @Override
            public void onAdClicked() {
                AdGate.recordClick(adUnitId);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show() {
        // Any previous view is removed first, so the container holds only this banner.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public double getRevenue() {
        // This adapter reports no revenue, so it counts as 0.0 wherever revenue is compared.
        return 0.0d;
    }

    /**
     * Stamps the same mediation source and ad-type fields on every event before logging it as a
     * bundle.
     */
    public void reportEvent(String event, AdEventParams.EventParamsBuilder builder) {
        builder.mediationSource = "AdMob";
        builder.adTypeAlias = androidx.activity.result.AdTypes.adTypeAlias(0);
        builder.adType = androidx.activity.result.AdTypes.adType(0);
        Analytics.logEvent(event, new AdEventParams(builder).toBundle());
    }
}
