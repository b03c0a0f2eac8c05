/*
 * Static AppLovin SDK holder; both controllers refuse to load while sdk is null.
 */
package lorvidor;

import com.applovin.sdk.AppLovinSdk;

public final class MaxSdkHolder {
    public static AppLovinSdk sdk = null;
    public static boolean initialized = false;
}
