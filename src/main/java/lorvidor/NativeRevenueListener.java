/*
 * Logs each paid impression of a native controller's ad as an adRevenue event in USD, with value
 * and revenue both set to the ad's revenue, and adds that same amount to RevenueTracker's running
 * total.
 */
package lorvidor;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import app.ads3.AdEventParams;
import tracking.RevenueTracker;

/** Paid events of one native controller. */
public final class NativeRevenueListener implements MaxAdRevenueListener {
    public final MaxNativeAdController owner;

    public NativeRevenueListener(MaxNativeAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.sceneAlias = ad.getPlacement();
        builder.reload = 0;
        builder.adId = owner.adUnitId;
        builder.value = builder.revenue = ad.getRevenue();
        builder.currency = "USD";
        owner.trackEvent("adRevenue", builder);
        RevenueTracker.track(ad.getRevenue());
    }
}
