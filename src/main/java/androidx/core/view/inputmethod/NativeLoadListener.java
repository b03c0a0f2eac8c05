package androidx.core.view.inputmethod;

import adapi.NativeAd;

/** The native load result callback (app code under a library package name). */
public interface NativeLoadListener extends NativeAd.NativeLoadCallback {
    void onLoaded(boolean loaded);
}
