/*
 * Receives a loaded bitmap, hides the fragment's progress view, and writes the bitmap on the IO
 * dispatcher to the view model's temp image path, replacing any older file. On error it resets the
 * fragment's layout and shows a toast instead. The write runs in viewModelScope, so it is tied to
 * the view model rather than to the fragment's view.
 */
package app.alledor

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.util2.hide
import callback.ResultCallback
import com.welmetra.talking.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.FileUtils
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class BitmapSaveCallback(private val fragment: AlleDorFragment) : ResultCallback<Bitmap> {
    override fun onResult(bitmap: Bitmap?) {
        fragment.binding.tvProgress.hide()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Writes the bitmap as PNG to the temporary image path
                val file = FileUtils.getFileByPath(viewModel.tempImagePath)
                var created = false
                // A null, zero-sized or recycled bitmap only logs an error and leaves any earlier
                // file untouched.
                if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) {
                    Log.e("ImageUtils", "bitmap is empty.")
                } else if (bitmap.isRecycled) {
                    Log.e("ImageUtils", "bitmap is recycled.")
                } else {
                    // An existing file is deleted first so that createNewFile can return true; if
                    // the delete or the parent directory creation fails, created stays false and
                    // nothing is written.
                    if (file != null && (!file.exists() || file.delete()) &&
                        FileUtils.createOrExistsDir(file.parentFile)
                    ) {
                        try {
                            created = file.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    if (!created) {
                        Log.e("ImageUtils", "create or delete file <$file> failed.")
                    } else {
                        var stream: OutputStream? = null
                        try {
                            stream = BufferedOutputStream(FileOutputStream(file))
                            // The quality value of 100 is ignored because PNG is lossless.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            try {
                                // Closing also flushes the buffered stream, and a failed close is
                                // only printed.
                                stream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onError() {
        fragment.binding.tvProgress.hide()
        AlleDorFragment.resetLayout(fragment)
        fragment.showToast(R.string.resume_download_error)
    }

}
