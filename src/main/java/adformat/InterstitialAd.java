package adformat;

import android.app.Activity;

import adapter.AdAdapter;
import app.ad.LoadResultCallback;

public interface InterstitialAd extends AdAdapter {
    void load(Activity activity, LoadResultCallback callback);

    void show(Activity activity, String scene, boolean defaultValue, ShowCallback callback);

    interface ShowCallback {
        void invokeCallback(boolean result);
    }
}
