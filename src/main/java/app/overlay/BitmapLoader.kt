package app.overlay

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.welmetra.talking.App
import java.io.File

/**
 * Pet frames on disk: <basePath>/<petId>/<action>/<frameNo>.png, frames numbered from 1.
 */
object BitmapLoader {
    // The one pets root: each downloaded pet is unpacked into a folder named by its id here.
    val basePath: String
        get() = App.instance.filesDir.absolutePath + File.separator + "pets"

    /**
     * Decodes one frame and scales it to the sprite size, 256 px times zoom. Null when the file
     * is missing or cannot be decoded.
     */
    fun load(zoom: Double, petId: String, action: String, frameNo: Int): Bitmap? {
        val file = File(basePath + File.separator + petId + File.separator + action + File.separator + frameNo + ".png")
        if (!file.exists()) return null
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        val size = (256 * zoom).toInt()
        return Bitmap.createScaledBitmap(bitmap, size, size, true)
    }

    fun loadFrame(scale: Double, petId: String, action: String, frameNo: Int): Bitmap? {
        return load(scale, petId, action, frameNo)
    }
}
