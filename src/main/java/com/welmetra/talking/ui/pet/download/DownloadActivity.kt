/*
 * Shows a pet's thumbnail and a progress bar while the view model downloads and unzips that pet's
 * data, then acts on the outcome. The `Pet` comes from the starting intent. `init` loads the
 * thumbnail, subscribes `handleDownload` to the view model's progress, and starts the download on
 * the IO dispatcher. `handleDownload` moves the bar on each result. On reaching 100 it closes the
 * screen, opening the detail screen first for the default type. On failure it offers a retry or an
 * exit.
 */
package com.welmetra.talking.ui.pet.download

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.protobuf.LiveDataHelper
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import app.result.Result
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import app.util.obtainViewModel
import app.ui.pet.DownloadFailedDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel2.DownloadViewModel
import z6.DownloadBinding

class DownloadActivity : ViewBindingActivity<DownloadBinding>() {

    companion object {
        /**
         * Used when the intent carries no "type" extra; only this value leads to the detail screen
         * after a finished download.
         */
        const val TYPE_DEFAULT = 0
    }

    // Inflates the layout and binds its views, failing on the first missing one.
    override fun inflateBinding(): DownloadBinding {
        val root: View = layoutInflater.inflate(R.layout.activity_download, null, false)
        // For example, if pet_thumb is found but sb_progress is not, missingId has already moved
        // on, so the message names sb_progress.
        var missingId = R.id.pet_thumb
        val image = ViewBindings.findChildViewById<ImageView>(root, R.id.pet_thumb)
        if (image != null) {
            missingId = R.id.sb_progress
            val seekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(root, R.id.sb_progress)
            if (seekBar != null) {
                return DownloadBinding(root as ConstraintLayout, image, seekBar)
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Created on first access under a lock, so concurrent first reads get one instance.
     */
    private val viewModel: DownloadViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        obtainViewModel(this, DownloadViewModel::class)
    }
    private val mPet: Pet by lazy {
        // The `!!` throws if the intent lacks a Pet under this key, so callers must always supply
        // one.
        intent.getParcelableExtra<Pet>("params_pet_entity")!!
    }
    private val type: Int by lazy {
        intent.getIntExtra("type", TYPE_DEFAULT)
    }

    override fun init() {
        Glide.with(this).load(mPet.thumb).into(vb.image)
        LiveDataHelper.observe(viewModel.progress, this, ::handleDownload)
        val url = mPet.dataUrl
        val id = mPet.id
        // The download runs in the view model's scope on the IO dispatcher, keeping blocking
        // network and unzip work off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.downloadAndUnzip(url, id)
        }
    }

    private fun handleDownload(progress: Result<Int>) {
        when (progress) {
            is Result.Loading -> {
                // A fixed 10 shows the bar already started before any real percentage arrives.
                vb.progress.progress = 10
            }
            is Result.Success -> {
                // Null data falls back to the same 10 as Loading.
                val value = progress.data ?: 10
                vb.progress.progress = value

                // Only exactly 100 ends the screen; for example, 99 just moves the bar.
                if (value == 100) {
                    // With any other type the activity only finishes, returning to whatever
                    // started it.
                    if (type == TYPE_DEFAULT) {
                        val intent: Intent = Intent(this, BuddyDetailActivity::class.java)
                            .putExtra("params_pet_entity", mPet)
                        startActivity(intent)
                    }
                    finish()
                }
            }
            is Result.Failure -> {
                // Retry restarts the download with the same url and id, so a second failure shows
                // a new dialog.
                DownloadFailedDialog(this).also {
                    it.onPrimaryClick = {
                        val url = mPet.dataUrl
                        val id = mPet.id
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.downloadAndUnzip(url, id)
                        }
                    }
                    it.onSecondaryClick = {
                        finish()
                    }
                }.show()
            }
            else -> {
            }
        }
    }

}
