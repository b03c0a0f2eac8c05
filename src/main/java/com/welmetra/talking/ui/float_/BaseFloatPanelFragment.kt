/*
 * Base for panel fragments shown inside a floating activity. Its host must implement the marker
 * interface OnFloatPanelListener, or onAttach throws. onCreateView inflates the subclass binding
 * and gives its root a fixed panel shape: full width, 120dp tall, a 26dp top margin, 20dp padding
 * and the float-window background.
 */
package com.welmetra.talking.ui.float_

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import base.ViewBindingFragment
import com.welmetra.talking.R
import util.DensityUtils

abstract class BaseFloatPanelFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    var listener: OnFloatPanelListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFloatPanelListener) {
            listener = context
        } else {
            throw IllegalArgumentException("must implements OnFloatFragmentListener")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(120f))
        layoutParams.setMargins(0, DensityUtils.dpToPx(26f), 0, 0)

        // The cast is unchecked because inflateBinding returns a plain ViewBinding, while binding
        // is typed as VB.
        return inflateBinding(inflater).also { vb ->
            binding = vb as VB
            vb.root.layoutParams = layoutParams
            val padding = DensityUtils.dpToPx(20f)
            vb.root.setPadding(padding, padding, padding, padding)
            vb.root.setBackgroundResource(R.drawable.bg_float_window)
        }.root
    }

    override fun startActivity(intent: Intent?) {
        // This assignment replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK
        // alone. For example, a FLAG_ACTIVITY_CLEAR_TOP set by the caller is lost.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        super.startActivity(intent)
    }

    /**
     * The interface has no methods. The host only implements it to pass the onAttach check.
     */
    interface OnFloatPanelListener
}
