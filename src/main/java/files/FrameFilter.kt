package files

import java.io.File
import java.io.FileFilter

/**
 * Accepts the frame images of an action folder.
 */
class FrameFilter : FileFilter {
    override fun accept(file: File): Boolean {
        return file.isFile && file.name.endsWith(".png")
    }
}
