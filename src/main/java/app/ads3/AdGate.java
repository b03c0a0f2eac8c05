package app.ads3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Calendar;

import crypto.Crypto;

import org.json.JSONObject;

public final class AdGate {

    public static int showInterval;
    public static int showCount = 200;
    public static int clickInterval;

    public static boolean canShow(String unit) {
        int blocked;
        if (!AdSdk.config.testMode) {
            Context context = AdSdk.application;
            if (Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) != 0 || Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                blocked = 1;
            } else {
                // Decode the comma-separated list used for the installed-package check below
                String decoded = "";
                try {
                    byte[] bytes = Crypto.decrypt("GhYUVxgXHQsWEB1XDRwKDRoYChwKVRoWFFcYFx0LFhAdVxoRGBceHAocDQ0QFx4KVRgXHQsWEB0BVw0cCg1XDRYWFQpXGgsYDhUcC1UaFhRXCgAXDREcDRAaChYfDVcNHBUcGhYUFFUaFhRXGBcdCxYQHVceFhYeFRxXHhocVx4aHAocCw8QGhw=".getBytes("UTF-8"));
                    int length = bytes.length;
                    for (int index = 0; index < length; index++) {
                        for (int keyIndex = 0; keyIndex < 5; keyIndex++) {
                            bytes[index] = (byte) ("adsdk".charAt(keyIndex) ^ bytes[index]);
                        }
                    }
                    decoded = new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    decoded = "";
                }
                String[] packages = decoded.split(",");
                PackageManager packageManager = context.getPackageManager();
                int packageCount = packages.length;
                int packageIndex = 0;
                while (true) {
                    if (packageIndex >= packageCount) {
                        blocked = 0;
                        break;
                    }
                    String packageName = packages[packageIndex];
                    try {
                        packageManager.getPackageInfo(packageName, 128);
                        blocked = 1;
                        break;
                    } catch (PackageManager.NameNotFoundException unused) {
                        packageIndex++;
                    }
                }
                blocked = blocked == 0 ? 0 : 1;
            }
            if (blocked != 0) {
                return false;
            }
        }
        if (isAdsDisabled()) {
            return false;
        }
        if (unit == null || unit.isEmpty()) {
            return false;
        }
        JSONObject unitConfig = getUnitConfig(unit);
        if (!(unitConfig == null ? false : !unitConfig.optBoolean("display", true))) {
            long lastShowTime = AdSdk.getPrefs().getLong("werw" + unit, 0L);
            Calendar instance = Calendar.getInstance();
            Calendar lastShow = Calendar.getInstance();
            lastShow.setTimeInMillis(lastShowTime);
            // Reset the daily show counter when the last show was on another day
            if (!(instance.get(Calendar.YEAR) == lastShow.get(Calendar.YEAR) && instance.get(Calendar.DAY_OF_YEAR) - lastShow.get(Calendar.DAY_OF_YEAR) == 0)) {
                SharedPreferences.Editor edit = AdSdk.getPrefs().edit();
                edit.putInt("o6ytt" + unit, 0);
                edit.apply();
            }
            int maxCount = showCount;
            JSONObject countConfig = getUnitConfig(unit);
            if (countConfig != null) {
                maxCount = countConfig.optInt("show_count", maxCount);
            }
            if (AdSdk.getPrefs().getInt("o6ytt" + unit, 0) < maxCount) {
                int clickSeconds = clickInterval;
                JSONObject clickConfig = getUnitConfig(unit);
                if (clickConfig != null) {
                    clickSeconds = clickConfig.optInt("click_interval", clickSeconds);
                }
                if ((clickSeconds * 1000) + AdSdk.getPrefs().getLong("ky6rt" + unit, 0L) <= System.currentTimeMillis()) {
                    int intervalSeconds = showInterval;
                    JSONObject intervalConfig = getUnitConfig(unit);
                    if (intervalConfig != null) {
                        intervalSeconds = intervalConfig.optInt("show_interval", intervalSeconds);
                    }
                    if (AdSdk.getPrefs().getLong("werw" + unit, 0L) + (intervalSeconds * 1000) <= System.currentTimeMillis()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public static void recordClick(String unit) {
        SharedPreferences.Editor edit = AdSdk.getPrefs().edit();
        edit.putLong("ky6rt" + unit, System.currentTimeMillis());
        edit.apply();
    }

    public static void recordShow(String unit) {
        SharedPreferences.Editor edit = AdSdk.getPrefs().edit();
        edit.putLong("werw" + unit, System.currentTimeMillis());
        edit.apply();
        SharedPreferences preferences = AdSdk.getPrefs();
        int count = preferences.getInt("o6ytt" + unit, 0) + 1;
        SharedPreferences.Editor countEdit = preferences.edit();
        countEdit.putInt("o6ytt" + unit, count);
        countEdit.apply();
    }

    public static JSONObject getUnitConfig(String unit) {
        String string = AdSdk.getPrefs().getString(AdSdk.config.keyB, "");
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(string)) {
            try {
                jsonObject = new JSONObject(string);
                jsonObject = jsonObject.optJSONObject("ad_unit");
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
            } catch (Exception e) {
                e.printStackTrace();
                jsonObject = new JSONObject();
            }
        }
        return jsonObject.optJSONObject(unit);
    }

    public static boolean isAdsDisabled() {
        return AdSdk.getPrefs().getBoolean("xss", false);
    }

    public static void setAdsDisabled(boolean disabled) {
        SharedPreferences.Editor edit = AdSdk.getPrefs().edit();
        edit.putBoolean("xss", disabled);
        edit.apply();
    }
}
