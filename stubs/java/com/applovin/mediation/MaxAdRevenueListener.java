// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
