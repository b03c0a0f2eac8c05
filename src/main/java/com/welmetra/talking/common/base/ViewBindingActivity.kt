/*
 * Inflates a subclass-supplied view binding in onCreate, makes its root the content view, then
 * calls init.
 */
package com.welmetra.talking.common.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ui.BaseActivity

abstract class ViewBindingActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var vb: VB
    val binding: VB get() = vb
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = inflateBinding()
        setContentView(vb.root)
        // init runs last so it can use binding; reading vb before onCreate throws, since it is
        // lateinit.
        init()
    }

    abstract fun init()
    abstract fun inflateBinding(): VB
}
