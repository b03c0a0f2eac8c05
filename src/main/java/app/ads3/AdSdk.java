package app.ads3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import concurrency.ExecutorProvider;

import logging.Logger;

import lorvidor.MaxInitListener;
import lorvidor.MaxSdkHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdSdk {

    public static Application application;
    public static ActivityTracker activityTracker;
    public static EventSink eventLogger;
    public static SharedPreferences prefs;
    public static InitConfig config;
    public static boolean initialized;
    public static boolean sdkReady;
    public static boolean started;
    public static String maxKey;
    public static final ArrayList<FinishListener> callbacks = new ArrayList<>();

    public interface EventSink {
        void onEvent(String name, Bundle params);

        void flush();
    }

    public interface FinishListener {
        void finish(boolean changed);
    }

    // Carries the caller's listener through the remote config request
    public static final class ListenerHolder implements ConfigValues.ConfigListener {

        public final FinishListener finishListener;

        public ListenerHolder(@Nullable FinishListener finishListener) {
            this.finishListener = finishListener;
        }
    }

    static {
        InitConfig.InitConfigBuilder initConfigBuilder = new InitConfig.InitConfigBuilder();
        config = new InitConfig(initConfigBuilder);
        initialized = false;
        started = false;
        maxKey = "";
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = application.getSharedPreferences(config.keyA, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void initMax(Application application, Logger logger) {
        AppLovinSdk appLovinSdk;
        try {
            String value = AdConfig.findUnit("max_key").getItems().get(0).getValue();
            if (MaxSdkHolder.initialized && value.equals(maxKey)) {
                Log.d("AdSdk", "max key 相同 不重新初始化:" + value);
                return;
            }
            Log.d("AdSdk", "calling init max :" + value);
            appLovinSdk = AppLovinSdk.getInstance(value, new AppLovinSdkSettings(application), application);
            MaxSdkHolder.sdk = appLovinSdk;
            appLovinSdk.setMediationProvider("max");
            MaxSdkHolder.sdk.initializeSdk(new MaxInitListener(logger, 0));
            maxKey = value;
        } catch (Exception e) {
            e.printStackTrace();
            String message = androidx.activity.result.AdTypes.appendMessage(e, new StringBuilder("initMax has error:"));
            if (config.testMode) {
                Log.e("AdSdk", message);
            }
        }
    }

    public static void loadRemoteConfig(@Nullable FinishListener finishListener) {
        try {
            ListenerHolder listenerHolder = new ListenerHolder(finishListener);
            HashMap<String, String> params = new HashMap<>();
            params.put("keys", "ad_config,default");
            RequestSigner signer = new RequestSigner(application);
            ConfigCallback configCallback = new ConfigCallback(listenerHolder);
            ExecutorProvider.executor().submit(new ConfigRequest(signer, params, configCallback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the remote config; when it is answered (or fails) the ad load paths stop waiting and the
     * callbacks run (StartupTask starts MAX with the stored key).
     */
    public static void setup(Application application, @Nullable FinishListener finishListener) {
        AdSdk.application = application;
        loadRemoteConfig(changed -> {
            sdkReady = changed;
            initialized = true;
            if (finishListener != null) {
                finishListener.finish(changed);
            }
            for (FinishListener callback : new ArrayList<>(callbacks)) {
                callback.finish(changed);
            }
            // Without a MAX key (no config) there is nothing to wait for: MAX loads report false
            if (MaxSdkHolder.sdk == null) {
                MaxSdkHolder.initialized = true;
            }
        });
    }

    /** Called back once the config is in; at once when it already is. */
    public static void addCallback(FinishListener callback) {
        if (initialized) {
            callback.finish(sdkReady);
        } else {
            callbacks.add(callback);
        }
    }
}
