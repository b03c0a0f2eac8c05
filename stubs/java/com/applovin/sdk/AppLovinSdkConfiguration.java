// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
