// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {}
}
