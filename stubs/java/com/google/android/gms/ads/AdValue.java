// Stand-in for Google Mobile Ads (play-services-ads): called members only.
package com.google.android.gms.ads;

public final class AdValue {
    public long getValueMicros() {
        return 0L;
    }

    public String getCurrencyCode() {
        return "USD";
    }
}
