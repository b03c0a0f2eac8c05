// Stand-in for Google Mobile Ads (play-services-ads): called members only.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    public String getAdSourceName() {
        return "AdMob";
    }
}
