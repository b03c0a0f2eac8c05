package utils

import com.welmetra.talking.App

object StorageUtils {
    /** The app's private files directory, where the art page keeps its temp picture. */
    fun rootDirectory(): String = App.instance.filesDir.absolutePath
}
