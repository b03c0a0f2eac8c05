/*
 * Base for floating fragments whose host must implement OnFloatFragmentListener. onAttach stores
 * the host as listener or throws, so a fragment attached elsewhere fails at once, and subclasses
 * call listener?.onClose() to ask the host to close.
 */
package com.welmetra.talking.ui.float_

import android.content.Context
import androidx.viewbinding.ViewBinding
import base.ViewBindingFragment

abstract class BaseFloatFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    var listener: OnFloatFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFloatFragmentListener) {
            listener = context
        } else {
            throw IllegalArgumentException("must implements OnFloatFragmentListener")
        }
    }

    interface OnFloatFragmentListener {
        fun onClose()
    }
}
