// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.sdk;

import java.util.List;

public class AppLovinTargetingData {
    public void setKeywords(List<String> keywords) {}

    public void clearAll() {}
}
