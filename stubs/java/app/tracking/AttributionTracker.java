// Stand-in for the install-attribution tracker SDK's listener interface.
package app.tracking;

import android.os.Bundle;

import app.attribution.AttributionData;

public final class AttributionTracker {
    private AttributionTracker() {
    }

    public interface InstallReferrerListener {
        void onEvent(String eventName, Bundle bundle);

        void onAttribution(AttributionData data);

        default void onFailure(Exception error) {
        }
    }
}
