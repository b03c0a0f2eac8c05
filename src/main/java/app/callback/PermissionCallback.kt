package app.callback

import com.blankj.utilcode.util.PermissionUtils

/**
 * Forwards the permission result to block: granted gives true, denied false.
 */
class PermissionCallback(private val block: (Boolean) -> Unit) : PermissionUtils.SimpleCallback {
    override fun onGranted() = block(true)

    override fun onDenied() = block(false)
}
