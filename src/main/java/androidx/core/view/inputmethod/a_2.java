package androidx.core.view.inputmethod;

import adapi.NativeAd;

/** The native load result callback (app code under a library package name). */
public interface a_2 extends NativeAd.NativeLoadCallback {
    void b(boolean loaded);
}
