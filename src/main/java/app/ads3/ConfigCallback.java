package app.ads3;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class ConfigCallback implements RequestSigner.SignerCallback {

    public final ConfigValues.ConfigListener listener;

    public ConfigCallback(AdSdk.ListenerHolder listenerHolder) {
        this.listener = listenerHolder;
    }

    public final void onResponse(@Nullable JSONObject response, boolean success) {
        boolean changed = false;
        if (success) {
            JSONObject defaultConfig = response.optJSONObject("default");
            if (defaultConfig != null && !defaultConfig.toString().isEmpty()) {
                String defaultJson = defaultConfig.toString();
                SharedPreferences.Editor edit = AdSdk.getPrefs().edit();
                edit.putString(AdSdk.config.keyB, defaultJson);
                edit.apply();
            }
            JSONObject adConfig = response.optJSONObject("ad_config");
            if (adConfig != null && !adConfig.toString().isEmpty()) {
                String adConfigJson = adConfig.toString();
                String configJson = AdConfig.getConfigJson();
                JSONObject storedConfig = new JSONObject();
                if (!TextUtils.isEmpty(configJson)) {
                    try {
                        storedConfig = new JSONObject(configJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!adConfigJson.equals(storedConfig.toString())) {
                    changed = true;
                }
                AdConfig.saveConfigJson(adConfig.toString());
            }
            AdSdk.FinishListener finishListener = ((AdSdk.ListenerHolder) this.listener).finishListener;
            if (finishListener != null) {
                finishListener.finish(changed);
                return;
            }
            return;
        }
        AdSdk.FinishListener finishListener2 = ((AdSdk.ListenerHolder) this.listener).finishListener;
        if (finishListener2 != null) {
            finishListener2.finish(false);
        }
    }
}
