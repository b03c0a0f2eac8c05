// Stand-in for Google Mobile Ads (play-services-ads): called members only.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
