// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.mediation;

public class MaxReward {
    public int getAmount() {
        return 1;
    }
}
