/*
 * Loads one MAX banner for a container, acting as its own ad-view listener, and reports each stage
 * to analytics. load stores the caller's listener and scene for the callbacks, then checks the
 * gate, the scene's flag and that the SDK holder is set before starting the request. onAdLoaded
 * keeps the fill's revenue and marks the banner ready. Here show itself records the show with
 * AdGate and logs adShow, rather than waiting for an SDK callback.
 */
package com.ad.sdk.adapter.max;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import adapter.BannerAd;
import app.ads3.AdEventParams;
import app.ads3.AdGate;
import app.ads3.ConfigValues;
import app.util2.Analytics;
import lorvidor.MaxSdkHolder;

/** MAX banner bidding for one container. */
public final class AdMaxBanner implements BannerAd, MaxAdViewAdListener {
    public final String adUnitId;
    public final FrameLayout container;
    public MaxAdView adView;
    public BannerLoadListener listener;
    public String scene;
    public boolean loaded;
    public double revenue;

    public AdMaxBanner(String adUnitId, FrameLayout container) {
        this.adUnitId = adUnitId;
        this.container = container;
    }

    @Override
    public void load(Activity activity, String scene, boolean defaultValue, BannerLoadListener listener) {
        // Listener and scene are stored before the checks because the callbacks read them from
        // these fields to report and to finish the bid.
        this.listener = listener;
        this.scene = scene;
        // A null SDK holder ends the bid with no request, just like a blocked unit or a disabled
        // scene.
        if (!AdGate.canShow(adUnitId) || !ConfigValues.getBoolean(scene, defaultValue) || MaxSdkHolder.sdk == null) {
            listener.onBidFinished();
            return;
        }
        AdEventParams.EventParamsBuilder request = new AdEventParams.EventParamsBuilder();
        request.sceneAlias = scene;
        request.code = 0;
        request.adId = adUnitId;
        trackEvent("adLoad", request);
        adView = new MaxAdView(adUnitId, activity);
        adView.setListener(this);
        adView.loadAd();
    }

    @Override
    public void show() {
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        // The show is counted as soon as the view is placed, whether or not the SDK then renders
        // it.
        AdGate.recordShow(adUnitId);
        AdEventParams.EventParamsBuilder shown = new AdEventParams.EventParamsBuilder();
        shown.sceneAlias = scene;
        shown.adId = adUnitId;
        trackEvent("adShow", shown);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        loaded = true;
        // This is the value getRevenue gives to the bidding code. A later failed load leaves the
        // previous fill's value in place.
        revenue = ad.getRevenue();
        AdEventParams.EventParamsBuilder fill = new AdEventParams.EventParamsBuilder();
        fill.adSource = ad.getNetworkName();
        fill.sceneAlias = scene;
        fill.adId = adUnitId;
        trackEvent("adFill", fill);
        // Both fill and failure finish the bid, so the caller hears once for each load that passed
        // the checks.
        listener.onBidFinished();
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
        AdEventParams.EventParamsBuilder failed = new AdEventParams.EventParamsBuilder();
        failed.code = error.getCode();
        failed.errorMessage = error.getMessage();
        failed.adId = adUnitId;
        trackEvent("adLoadFailed", failed);
        listener.onBidFinished();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdGate.recordClick(adUnitId);
    }

    /**
     * The remaining listener events are left empty; only fill, failure and click change state or
     * record anything.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override
    public void onAdExpanded(MaxAd ad) {}

    @Override
    public void onAdCollapsed(MaxAd ad) {}

    public void trackEvent(String event, AdEventParams.EventParamsBuilder builder) {
        builder.mediationSource = "Max";
        builder.adTypeAlias = androidx.activity.result.AdTypes.adTypeAlias(0);
        builder.adType = androidx.activity.result.AdTypes.adType(0);
        Analytics.logEvent(event, new AdEventParams(builder).toBundle());
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }
}
