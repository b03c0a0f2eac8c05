package app.ads3;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import config.AdUnitConfig;

import json.JsonMapper;

import java.util.List;

import org.json.JSONObject;

public final class AdConfig {
    public static String getConfigJson() {
        SharedPreferences prefs = AdSdk.getPrefs();
        return prefs.getString("ad_config_" + AdSdk.config.keyB, "");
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
            if (AdSdk.config.testMode) {
                Log.e("AdSdk", message);
            }
            return null;
        }
    }

    public static void saveConfigJson(String json) {
        SharedPreferences.Editor edit = AdSdk.getPrefs().edit();
        edit.putString("ad_config_" + AdSdk.config.keyB, json);
        edit.apply();
    }

    /** The embedded first-run config, in the remote answer's shape ("default" and "ad_config"). */
    public static void applyDefaults(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(extra);
            JSONObject defaults = json.optJSONObject("default");
            if (defaults != null) {
                AdSdk.getPrefs().edit().putString(AdSdk.config.keyB, defaults.toString()).apply();
            }
            JSONObject adConfig = json.optJSONObject("ad_config");
            if (adConfig != null) {
                saveConfigJson(adConfig.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
