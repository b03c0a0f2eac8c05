// Stand-in for the install-attribution tracker SDK's entry point: start() finds no attribution and reports nothing.
package tracking;

import android.app.Application;

import app.tracking.AttributionTracker;
import attribution.AttributionConfig;

public final class Tracker {
    public static Application application;
    public static AttributionConfig config;
    public static AttributionTracker.InstallReferrerListener listener;

    private Tracker() {
    }

    public static void start() {
    }
}
