/*
 * Full-screen floating fragment that loops a bundled guide video and offers two ways out. Both the
 * close button and the action button call the host's onClose, and the action button then opens
 * TransferActivity with arguments 1 and 1. onDestroy suspends the VideoView to release its
 * playback resources.
 */
package com.welmetra.talking.ui.float_

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welmetra.talking.R
import com.welmetra.talking.ui.transfer.TransferActivity
import databinding.FloatVideoBinding

class FloatVideoFragment : BaseFloatFragment<FloatVideoBinding>() {

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = FloatVideoBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        val video: Uri = Uri.parse("android.resource://" + context?.packageName + "/" + R.raw.f_device_micro_screen)
        binding.video.setVideoURI(video)
        binding.video.start()
        binding.video.setOnPreparedListener { }

        binding.close.setOnClickListener { listener?.onClose() }
        binding.button.setOnClickListener {
            // The host is closed first, and then TransferActivity is started as a new task,
            // because the fragment's context is not an ordinary activity stack entry.
            listener?.onClose()

            try {
                startActivity(TransferActivity.Launcher.createIntent(
                    requireContext(), 1, 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: NullPointerException) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // Any exception from suspend is only printed, so teardown always finishes.
            binding.video.suspend()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
