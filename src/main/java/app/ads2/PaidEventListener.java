/*
 * Turns the rewarded manager's AdMob paid events into an adRevenue event plus a RevenueTracker
 * call. The value arrives in micros and is divided by 1,000,000; for example, 1,500,000 micros
 * becomes 1.5 in the ad's currency code. That amount fills both value and revenue and is logged
 * with the owner's unit id.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads3.AdEventParams;
import tracking.RevenueTracker;

/** AdMob paid events of the rewarded manager. */
public final class PaidEventListener implements OnPaidEventListener {
    public final RewardedAdManager owner;
    public final String scene;
    public final String adSourceName;

    public PaidEventListener(RewardedAdManager owner, String scene, String adSourceName) {
        this.owner = owner;
        this.scene = scene;
        this.adSourceName = adSourceName;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        double value = adValue.getValueMicros() / 1000000.0d;
        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = adSourceName;
        builder.sceneAlias = scene;
        builder.reload = 0;
        builder.adId = owner.adUnitId;
        builder.value = builder.revenue = value;
        builder.currency = adValue.getCurrencyCode();
        owner.reportEvent("adRevenue", builder);
        RevenueTracker.track(value);
    }
}
