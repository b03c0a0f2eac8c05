// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.mediation;

public class MaxError {
    public int getCode() {
        return -1;
    }

    public String getMessage() {
        return "";
    }
}
