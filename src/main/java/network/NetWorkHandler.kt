package network

import android.content.Context
import android.net.ConnectivityManager

/** Tells whether the device has a connected network. */
class NetWorkHandler(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
