/*
 * Pairs an adapter row's view binding with the item view the base holder wraps.
 */
package com.welmetra.talking.common.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val binding: VB, view: View) : BaseViewHolder(view)
