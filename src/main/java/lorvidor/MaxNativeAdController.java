/*
 * Loads and displays one AppLovin MAX native ad at a time for a single ad unit, logging each stage
 * as an analytics event. load creates the loader once and starts a fetch. show binds the loaded ad
 * into a fixed medium template, places it in the given container, reports the outcome and
 * immediately starts the next load. loadedAd is consumed by each show, so every loaded ad is
 * rendered at most once, and isReady only tells whether one is waiting. AdGate is checked before
 * loading and showing, and it is told of each rendered show.
 */
package lorvidor;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.welmetra.talking.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import adapi.NativeAd;
import app.util2.Analytics;
import app.ads3.AdEventParams;
import app.ads3.AdGate;
import app.ads3.ConfigValues;

public final class MaxNativeAdController implements NativeAd {

    public final String adUnitId;
    public final int adType;

    /**
     * Guards load: while set, further load calls report false at once instead of starting a second
     * fetch.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set outside this class; show clears it after every attempt that gets past the checks, which
     * makes isReady false until another ad arrives.
     */
    public MaxAd loadedAd;
    public MaxNativeAdLoader nativeAdLoader;
    public double revenue;
    public int layoutId;

    public MaxNativeAdView nativeAdView;
    /**
     * Container the ad was last rendered into; show refuses a second render into the same one.
     */
    public FrameLayout container;
    public String placement;
    public NativeAd.ShowCallback showCallback;
    public NativeAd.NativeLoadCallback loadCallback;
    public MaxNativeAdController(String adUnitId, int adType) {
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    @Override
    public void load(Context context, androidx.core.view.inputmethod.NativeLoadListener callback) {
        // A refusal happens before any analytics event, so adLoad counts only loads that actually
        // start.
        if (!AdGate.canShow(adUnitId) || MaxSdkHolder.sdk == null || loading.get()) {
            if (callback != null) callback.onLoaded(false);
            return;
        }
        // Replaced only when a load starts, so a load in flight still reports to its caller.
        this.loadCallback = callback;

        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = null;
        builder.scene = null;
        builder.sceneAlias = null;
        builder.code = 0;
        builder.adId = adUnitId;
        builder.startTime = System.currentTimeMillis() / 1000;
        trackEvent("adLoad", builder);


        long startTime = System.currentTimeMillis();
        // Revenue from the previous ad is cleared, so getRevenue reads 0 until something updates
        // it again.
        revenue = 0;
        // The loader and its listeners are made once per controller, so the listener keeps the
        // startTime of this first load only.
        if (nativeAdLoader == null) {
            nativeAdLoader = new MaxNativeAdLoader(adUnitId, MaxSdkHolder.sdk, context);
            nativeAdLoader.setNativeAdListener(new NativeAdListener(this, startTime));
            nativeAdLoader.setRevenueListener(new NativeRevenueListener(this));
        }

        loading.set(true);
        // On the first load nativeAdView is still null, since show is the only place that creates
        // it.
        nativeAdLoader.loadAd(nativeAdView);
    }

    @Override
    public void show(String placement, Boolean defaultValue, FrameLayout container, NativeAd.ShowCallback callback) {

        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = null;
        builder.scene = null;
        builder.sceneAlias = placement;
        builder.code = 0;
        builder.adId = adUnitId;
        trackEvent("adSingleRequest", builder);

        layoutId = R.layout.ad_template_item_medium;
        this.showCallback = callback;
        this.placement = placement;
        // Callback and placement are stored before this check, so even a refused show overwrites
        // them. Example: the gate is open but the placement's config value is false, so the
        // callback gets false and no reload starts.
        final boolean isBlocked = !AdGate.canShow(adUnitId) || !ConfigValues.getBoolean(this.placement, defaultValue);
        if (isBlocked) {
            if (showCallback != null) showCallback.onResult(false);
            return;
        }

        // Rendering into the container that already holds the last ad is refused, and loadedAd is
        // kept, so a later show into another container can still use it.
        if (this.container == container) {
            if (showCallback != null) showCallback.onResult(false);
            return;
        }

        // With nothing loaded, rendering is skipped, the callback below gets false and a reload
        // starts.
        if (loadedAd != null && nativeAdLoader != null) {
            // The binder maps the template's view ids onto the ad's title, body, advertiser, icon,
            // media, options and call-to-action slots.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId)
                    .setTitleTextViewId(R.id.ad_headline)
                    .setBodyTextViewId(R.id.ad_body)
                    .setAdvertiserTextViewId(R.id.ad_advertiser)
                    .setIconImageViewId(R.id.ad_app_icon)
                    .setMediaContentViewGroupId(R.id.ad_media)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setCallToActionButtonId(R.id.ad_call_to_action)
                    .build();
            nativeAdView = new MaxNativeAdView(binder, container.getContext());


            // The options view is forced visible after the view is built and before render fills
            // it.
            View optionViewGroup = nativeAdView.findViewById(R.id.ad_options_view);
            optionViewGroup.setVisibility(View.VISIBLE);


            nativeAdLoader.setPlacement(this.placement);
            nativeAdLoader.render(nativeAdView, loadedAd);
            if (nativeAdView != null) {
                // Only a detached view is attached to the container, and adShow is logged only in
                // that case.
                if (nativeAdView.getParent() == null) {
                    if (container.getVisibility() == View.GONE) container.setVisibility(View.VISIBLE);
                    container.removeAllViews();
                    container.addView(nativeAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

                    AdEventParams.EventParamsBuilder builder2 = new AdEventParams.EventParamsBuilder();
                    builder2.adSource = loadedAd.getNetworkName();
                    builder2.scene = null;
                    builder2.sceneAlias = this.placement;
                    builder2.reload = 0;
                    builder2.adId = adUnitId;
                    trackEvent("adShow", builder2);
                }
            }

            // Tag the SDK targeting data with the network that served this ad
            if (loadedAd.getNetworkName().toLowerCase().contains("admob")) {
                MaxSdkHolder.sdk.getTargetingData().setKeywords(Arrays.asList("network:admob"));
            } else {
                MaxSdkHolder.sdk.getTargetingData().clearAll();
            }

            // Only a rendered ad is counted by the gate and remembered as the current container.
            AdGate.recordShow(adUnitId);
            this.container = container;
        }

        // Reports true whenever an ad was loaded, even if the view already had a parent and no
        // adShow event was logged.
        if (showCallback != null) showCallback.onResult(loadedAd != null);
        loadedAd = null;

        // Reloads with no callback, which also replaces loadCallback with null if the load starts;
        // if loading is still set, the call returns at once.
        load(container.getContext(), null);
    }


    public void trackEvent(String event, AdEventParams.EventParamsBuilder builder) {
        // mediationSource is always "Max". Both type fields are derived from adType.
        final int type = androidx.activity.result.AdTypes.typeIndex(adType);
        builder.mediationSource = "Max";
        builder.adTypeAlias = androidx.activity.result.AdTypes.adTypeAlias(type);
        builder.adType = androidx.activity.result.AdTypes.adType(type);
        Analytics.logEvent(event, new AdEventParams(builder).toBundle());
    }

    @Override
    public boolean isReady() {
        return loadedAd != null;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }
}
