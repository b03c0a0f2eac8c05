// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.mediation;

/** The blank ad every load fills with. */
public class MaxAd {
    private final String placement;

    public MaxAd(String placement) {
        this.placement = placement;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getPlacement() {
        return placement;
    }

    public double getRevenue() {
        return 0.0d;
    }
}
