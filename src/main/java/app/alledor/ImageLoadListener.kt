package app.alledor

import android.graphics.Bitmap
import app.load.LoadListener

/** Hands the loaded picture to BitmapSaveCallback, which keeps it in the temp file. */
class ImageLoadListener(private val fragment: AlleDorFragment) : LoadListener<Bitmap> {
    override fun onSuccess(result: Bitmap?) = BitmapSaveCallback(fragment).onResult(result)

    override fun onFailure() = BitmapSaveCallback(fragment).onError()
}
