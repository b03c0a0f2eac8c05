package base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * A dialog over a hand-made binding: inflateBinding() builds it, setListeners() wires it once the
 * dialog is created (on its first show()).
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    lateinit var vb: VB

    abstract fun inflateBinding(): VB

    abstract fun setListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        vb = inflateBinding()
        setContentView(vb.root)
        setListeners()
    }
}
