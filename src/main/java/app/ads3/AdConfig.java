package app.ads3;

import android.content.SharedPreferences;
import android.util.Log;

import adunit.AdUnitConfig;

import json.JsonMapper;

import java.util.List;

public final class AdConfig {
    public static String getConfigJson() {
        SharedPreferences prefs = AdSdk.getPrefs();
        InitConfig initConfig = AdSdk.config;
        return prefs.getString("ad_config_" + initConfig.keyB, "");
    }

    public static AdUnitConfig.AdUnit findUnit(String name) {
        String configJson = getConfigJson();
        try {
            AdUnitConfig adUnitConfig = (AdUnitConfig) new JsonMapper().fromJson(AdUnitConfig.class, configJson);
            if (adUnitConfig != null) {
                List<AdUnitConfig.AdUnit> units = adUnitConfig.getUnits();
                if (units != null && !units.isEmpty()) {
                    for (AdUnitConfig.AdUnit adUnit : units) {
                        if (adUnit.getName().equals(name)) {
                            return adUnit;
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            String message = "cant find " + name + " Units";
            InitConfig initConfig = AdSdk.config;
            if (initConfig.testMode) {
                Log.e("AdSdk", message);
            }
            return null;
        }
    }

    public static void saveConfigJson(String json) {
        SharedPreferences.Editor edit = AdSdk.getPrefs().edit();
        InitConfig initConfig = AdSdk.config;
        edit.putString("ad_config_" + initConfig.keyB, json);
        edit.apply();
    }
}
