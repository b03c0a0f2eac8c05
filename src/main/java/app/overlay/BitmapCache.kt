/*
 * Caches bitmaps under string keys behind weak references, so the cache never keeps a bitmap alive
 * on its own.
 */
package app.overlay

import android.graphics.Bitmap
import android.util.LruCache
import java.lang.ref.WeakReference

class BitmapCache {
    /**
     * With the default sizeOf, LruCache counts entries, so this holds at most 64 keys.
     */
    val lruCache = LruCache<String, WeakReference<Bitmap>>(64)
}
