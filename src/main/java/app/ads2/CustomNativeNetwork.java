/*
 * Wraps one AdMob native unit as a NativeAd adapter. load asks an AdLoader for one ad unless
 * AdGate refuses the unit or a request is already out; it keeps the ad in nativeAd and answers the
 * stored loadCallback. show checks the gate and the placement flag, then inflates the medium
 * template around the held ad and puts it in the container. After that it drops the ad and loads
 * the next one. Every step logs through reportEvent with the AdMob source and the type derived
 * from adFormat.
 */
package app.ads2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welmetra.talking.R;

import adapi.NativeAd;
import app.ads3.AdEventParams;
import app.ads3.AdGate;
import app.ads3.ConfigValues;
import app.util2.Analytics;

import java.util.concurrent.atomic.AtomicBoolean;

/** AdMob native ad of one unit id, rendered into the medium template. */
public final class CustomNativeNetwork implements NativeAd {
    public final String adUnitId;
    public final int adFormat;

    /**
     * The held ad. It is set on a fill and cleared after a show; a failed load leaves it as it
     * was.
     */
    public com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * The callback of the latest accepted load; the reloads started by show set it to null.
     */
    public androidx.core.view.inputmethod.NativeLoadListener loadCallback;
    /**
     * True while a request is out, which blocks a parallel load.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public CustomNativeNetwork(String adUnitId, int adFormat) {
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    @Override
    public void load(Context context, androidx.core.view.inputmethod.NativeLoadListener callback) {
        // The load is refused when AdGate refuses the unit or a request is already out; the
        // caller, if any, hears false at once.
        if (!AdGate.canShow(adUnitId) || loading.get()) {
            if (callback != null) callback.onLoaded(false);
            return;
        }
        this.loadCallback = callback;
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.code = 0;
        builder.adId = adUnitId;
        builder.startTime = System.currentTimeMillis() / 1000;
        reportEvent("adLoad", builder);
        loading.set(true);
        AdLoader loader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    // The flag is cleared first, so a load started from inside the callback goes
                    // through.
                    loading.set(false);
                    nativeAd = ad;
                    AdEventParams.EventParamsBuilder fill = new AdEventParams.EventParamsBuilder();
                    fill.reload = 0;
                    fill.adId = adUnitId;
                    reportEvent("adFill", fill);
                    if (loadCallback != null) loadCallback.onLoaded(true);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        loading.set(false);
                        AdEventParams.EventParamsBuilder failed = new AdEventParams.EventParamsBuilder();
                        failed.code = loadAdError.getCode();
                        failed.errorMessage = loadAdError.getMessage();
                        failed.adId = adUnitId;
                        reportEvent("adLoadFailed", failed);
                        // nativeAd keeps any ad loaded earlier, so isReady can still be true after
                        // this failure.
                        if (loadCallback != null) loadCallback.onLoaded(false);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show(String placement, Boolean defaultValue, FrameLayout container, ShowCallback callback) {
        AdEventParams.EventParamsBuilder request = new AdEventParams.EventParamsBuilder();
        request.sceneAlias = placement;
        request.code = 0;
        request.adId = adUnitId;
        reportEvent("adSingleRequest", request);
        // Either the gate or the placement's config flag, which defaults to the caller's value,
        // can refuse the show.
        if (!AdGate.canShow(adUnitId) || !ConfigValues.getBoolean(placement, defaultValue)) {
            if (callback != null) callback.onResult(false);
            return;
        }
        com.google.android.gms.ads.nativead.NativeAd ad = nativeAd;
        if (ad == null) {
            // With no ad held, a listenerless load starts for later and this show reports false
            // now.
            load(container.getContext(), null);
            if (callback != null) callback.onResult(false);
            return;
        }
        NativeAdView adView = new NativeAdView(container.getContext());
        // The template is inflated straight into the NativeAdView, which becomes its parent.
        LayoutInflater.from(container.getContext()).inflate(R.layout.ad_template_item_medium, adView, true);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        // The headline and body views are registered before setNativeAd, so the ad binds to them.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setNativeAd(ad);
        // Any earlier content of the container is replaced.
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        container.setVisibility(View.VISIBLE);
        // The show is recorded as soon as the ad is placed in the container, not on an AdMob
        // impression callback.
        AdGate.recordShow(adUnitId);
        AdEventParams.EventParamsBuilder shown = new AdEventParams.EventParamsBuilder();
        shown.sceneAlias = placement;
        shown.reload = 0;
        shown.adId = adUnitId;
        reportEvent("adShow", shown);
        // The callback hears true before the ad is dropped and the reload starts.
        if (callback != null) callback.onResult(true);
        // The ad is consumed; the next one loads for a later show
        nativeAd = null;
        load(container.getContext(), null);
    }

    @Override
    public boolean isReady() {
        // Ready means an ad is held; an ongoing load does not count.
        return nativeAd != null;
    }

    @Override
    public double getRevenue() {
        // Always zero for this adapter.
        return 0.0d;
    }

    public void reportEvent(String event, AdEventParams.EventParamsBuilder builder) {
        // Formats 1 to 3 become indexes 0 to 2, and any other format becomes 3.
        int adTypeIndex = androidx.activity.result.AdTypes.typeIndex(adFormat);
        builder.mediationSource = "AdMob";
        builder.adTypeAlias = androidx.activity.result.AdTypes.adTypeAlias(adTypeIndex);
        builder.adType = androidx.activity.result.AdTypes.adType(adTypeIndex);
        Analytics.logEvent(event, new AdEventParams(builder).toBundle());
    }
}
