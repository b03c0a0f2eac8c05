package app.ads3;

import android.text.TextUtils;

import org.json.JSONObject;

public final class ConfigValues {

    public static long adLoadingTimeout = 2500;
    public static boolean showLoad = true;

    public static long getAdLoadingTimeout() {
        try {
            adLoadingTimeout = getConfigObject().optLong("ad_loading", adLoadingTimeout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adLoadingTimeout;
    }

    public static JSONObject getConfigObject() {
        String string = AdSdk.getPrefs().getString(AdSdk.config.keyB, "");
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(string)) {
            try {
                jsonObject = new JSONObject(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public interface ConfigListener {
    }

    public static boolean isShowLoad() {
        try {
            showLoad = getConfigObject().optBoolean("show_load", showLoad);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showLoad;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            defaultValue = getConfigObject().optBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
