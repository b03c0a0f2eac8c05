/*
 * Acts as the MAX SDK initialisation listener: on completion it sets MaxSdkHolder.initialized and,
 * when a logger was given, writes a debug line.
 */
package lorvidor;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import logging.Logger;

/** Marks MAX ready once its SDK reports initialised. */
public final class MaxInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Logger logger;
    public final int kind;

    public MaxInitListener(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        MaxSdkHolder.initialized = true;
        if (logger != null) logger.debug("max init finished");
    }
}
