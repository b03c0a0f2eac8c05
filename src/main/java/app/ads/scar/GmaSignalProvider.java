/*
 * Requests an ad signal from the Google Mobile Ads query API for a placement, with the
 * interstitial or rewarded format chosen by a flag. The result goes through SignalInfoCallback to
 * a SignalListener, which is built from the caller's two callbacks and the stored adFactory.
 */
package app.ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import g3.AdMobConfig;
import g3.SignalResultCallback;

import p8.ScarAdConfig;

import z1.SignalListener;

public final class GmaSignalProvider extends ScarAdConfig {
    public final AdMobConfig adFactory;

    public GmaSignalProvider(AdMobConfig adFactory) {
        this.adFactory = adFactory;
    }

    /**
     * Generates no query. It passes the fixed message that a placementId is required, together
     * with both callbacks, to reportSignalError.
     */
    @Override // p8.ScarAdConfig
    public final void rejectMissingPlacementId(Context context, boolean isInterstitial, com.unity3d.scar.adapter.common.a_2 callback, g3.SignalResultCallback signalResultCallback) {
        ScarAdConfig.reportSignalError("GMA v1950 - SCAR signal retrieval required a placementId", callback, signalResultCallback);
    }

    @Override // p8.ScarAdConfig
    public final void generateQueryInfo(Context context, String placementId, boolean isInterstitial, com.unity3d.scar.adapter.common.a_2 callback, SignalResultCallback signalResultCallback) {
        AdRequest request = new AdRequest.Builder().build();
        AdFormat format = isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED;

        // The query is built from an empty AdRequest. The outcome arrives later on
        // SignalInfoCallback, and variant 0 is passed for it.
        QueryInfo.generate(context, format, request, new SignalInfoCallback(placementId, new SignalListener(callback, this.adFactory, signalResultCallback), 0));
    }
}
