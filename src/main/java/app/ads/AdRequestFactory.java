/*
 * Creates ad request builders that carry the configured request agent and an AdMob network-extras
 * bundle with a fixed query_info_type value. Each call returns a new builder that has not been
 * built, so callers can add more settings before build().
 */
package app.ads;

import android.os.Bundle;

import app.config.AdConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public final AdConfig config;

    public AdRequestFactory(AdConfig adConfig) {
        config = adConfig;
    }

    /**
     * Returns a builder instance for loading new ad.
     *
     * @return AdRequest.Builder
     */
    public final AdRequest.Builder createAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder()
                .setRequestAgent(config.requestAgent);
        Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");
        return builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
    }
}
