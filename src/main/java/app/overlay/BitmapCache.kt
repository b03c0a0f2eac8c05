package app.overlay

import android.graphics.Bitmap
import android.util.LruCache
import java.lang.ref.WeakReference

class BitmapCache {

    /**
     * sizeOf isn't overridden, so size counts entries, not bytes: up to 10,485,760 references.
     */
    val cache: LruCache<String, WeakReference<Bitmap>> =
        LruCache(1024 * 1024 * 10)

}
