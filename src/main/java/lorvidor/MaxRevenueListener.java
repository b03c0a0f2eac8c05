/*
 * Turns each MAX revenue callback for a rewarded ad into analytics events and feeds the amount to
 * a revenue tracker. Every callback logs adRevenue. A nonzero amount also logs ad_imp and
 * ad_impression with the same fields, and every amount, zero included, goes to RevenueTracker.
 * Events go through the owning controller's trackEvent, which adds its ad type and mediation
 * fields.
 */
package lorvidor;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import app.ads3.AdEventParams;
import tracking.RevenueTracker;

public final class MaxRevenueListener implements MaxAdRevenueListener {
    public final MaxRewardedController owner;

    public MaxRevenueListener(MaxRewardedController owner) {
        this.owner = owner;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = ad.getNetworkName();
        builder.scene = null;
        builder.sceneAlias = ad.getPlacement();
        builder.reload = 0;
        builder.adId = owner.adUnitId;
        // value and revenue carry the same amount, and the currency is labelled USD whatever the
        // network reports.
        builder.value = builder.revenue = ad.getRevenue();
        builder.currency = "USD";
        owner.trackEvent("adRevenue", builder);

        // Paid impressions are additionally reported as impression events
        if (ad.getRevenue() != 0) {
            // Example: revenue 0.0012 yields three events, while 0.0 yields only adRevenue.
            AdEventParams.EventParamsBuilder builder1 = new AdEventParams.EventParamsBuilder();
            builder1.adSource = ad.getNetworkName();
            builder1.scene = null;
            builder1.sceneAlias = ad.getPlacement();
            builder1.reload = 0;
            builder1.adId = owner.adUnitId;
            builder1.value = builder1.revenue = ad.getRevenue();
            builder1.currency = "USD";
            owner.trackEvent("ad_imp", builder1);
            
            AdEventParams.EventParamsBuilder builder2 = new AdEventParams.EventParamsBuilder();
            builder2.adSource = ad.getNetworkName();
            builder2.scene = null;
            builder2.sceneAlias = ad.getPlacement();
            builder2.reload = 0;
            builder2.adId = owner.adUnitId;
            builder2.value = builder2.revenue = ad.getRevenue();
            builder2.currency = "USD";
            owner.trackEvent("ad_impression", builder2);
        }

        RevenueTracker.track(ad.getRevenue());
    }
}
