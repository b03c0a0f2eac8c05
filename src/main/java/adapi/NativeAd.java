/*
 * Declares the native ad contract: load answers through a NativeLoadListener, and show places the
 * ad in a container and reports whether it appeared.
 */
package adapi;

import android.content.Context;
import android.widget.FrameLayout;

import adapter.AdAdapter;

public interface NativeAd extends AdAdapter {
    void load(Context context, androidx.core.view.inputmethod.NativeLoadListener callback);

    void show(String placement, Boolean defaultValue, FrameLayout container, ShowCallback callback);

    interface ShowCallback {
        void onResult(boolean shown);
    }

    interface NativeLoadCallback {
    }
}
