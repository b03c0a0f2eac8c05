// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Initialises at once. */
public class AppLovinSdk {
    private final AppLovinTargetingData targetingData = new AppLovinTargetingData();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk();
    }

    public void setMediationProvider(String provider) {}

    /**
     * Always reports success on the main thread with an empty configuration, while AppLovin first
     * contacts its servers.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public AppLovinTargetingData getTargetingData() {
        return targetingData;
    }
}
