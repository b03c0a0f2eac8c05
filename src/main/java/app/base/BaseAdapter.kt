package app.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welmetra.talking.common.base.VBViewHolder

/**
 * The one row-adapter base over VBViewHolder: a subclass inflates its row binding in
 * onCreateViewBinding and fills it in convert.
 */
abstract class BaseAdapter<T, VB : ViewBinding>(layoutRes: Int = 0) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(layoutRes) {

    abstract fun onCreateViewBinding(parent: ViewGroup): ViewBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val binding = onCreateViewBinding(parent) as VB
        return VBViewHolder(binding, binding.root)
    }
}
