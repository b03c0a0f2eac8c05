package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * A dialog over a hand-made binding: inflateBinding() builds it, setupViews() wires it when the
 * dialog is created (on its first show()).
 */
abstract class BaseDialog(activity: Activity) : Dialog(activity) {

    lateinit var binding: ViewBinding

    abstract fun inflateBinding(): ViewBinding

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = inflateBinding()
        setContentView(binding.root)
        setupViews()
    }
}
