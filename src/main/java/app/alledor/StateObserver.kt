/*
 * Applies each drawResult state to the fragment's views. Loading resets the view model and shows
 * the progress bar and blocking overlay. Failure restores the create button and the result text.
 * Success loads the returned URL into the result image through Glide while a ProgressTarget
 * updates the percentage text. After that it may open the purchase screen once.
 */
package app.alledor

import android.content.Intent
import app.ads3.AdGate
import app.ads3.ConfigValues
import app.prefs.PrefsStore
import app.progress.ProgressViewHider
import app.result.Result
import app.util2.Analytics.show
import app.util2.hide
import com.zenrivo.glide.grogress.GlideProgressCore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.welmetra.talking.ui.iap.IAPActivity
import java.util.UUID
import kotlin.jvm.internal.Ref

class StateObserver(private val fragment: AlleDorFragment) : (Result<*>) -> Unit {
    override fun invoke(state: Result<*>) {
        when (state) {
            is Result.Success<*> -> {
                fragment.binding.tvResult.hide()
                fragment.binding.pbLoad.hide()
                fragment.binding.flSearchBlock.hide()
                fragment.binding.btnCreate.show()

                // Success data must be a non-null String URL; anything else throws here.
                val url = state.data!! as String
                fragment.binding.clImage.show()
                fragment.binding.tvProgress.show()

                // The count lives in an IntRef so that this method and ProgressTarget share one
                // mutable value; it starts at 20%.
                val progress: Ref.IntRef = Ref.IntRef()
                progress.element = 20

                fragment.binding.tvProgress.text = "${progress.element}%"

                val requestBuilder = Glide.with(fragment).asBitmap()
                val context = fragment.requireContext()
                val progressListener = ProgressTarget(fragment, progress)
                val glideUrl = GlideUrl(url, Headers.DEFAULT)
                // 注册下载进度监听，返回用于区分请求的标识
                val progressKey = GlideProgressCore.expectProgressUpdate(
                    context, UUID.randomUUID().toString(), url, progressListener, fragment
                )
                // The request headers copy the defaults, then add the returned key under
                // PROGRESS_KEY unless that key equals the URL.
                val headers = LazyHeaders.Builder()
                for ((name, value) in glideUrl.headers) {
                    headers.addHeader(name, value)
                }
                if (progressKey != url) {
                    headers.addHeader(GlideProgressCore.PROGRESS_KEY, progressKey)
                }
                requestBuilder.load(GlideUrl(url, headers.build()))
                    .addListener(ProgressViewHider(null, null, progressKey, progressListener))
                    .addListener(ImageLoadListener(fragment))
                    .into(fragment.binding.ivResult)

                // Opens the purchase screen after the first successful result when the config flag
                // "iap" is true and ads are not disabled. Clearing firstArtPref afterwards keeps
                // it from opening again.
                if (PrefsStore.firstArtPref && ConfigValues.getBoolean("iap", false) && !AdGate.isAdsDisabled()) {
                    val intent = Intent(context, IAPActivity::class.java)
                    intent.putExtra("type", "other")
                    context.startActivity(intent)
                    PrefsStore.firstArtPref = false
                }
            }
            is Result.Loading -> {
                // The view model is reset first, then the loading layout replaces the image, the
                // result text and btnCreate.
                fragment.viewModel.resetAll()
                fragment.binding.clImage.hide()
                fragment.binding.tvResult.hide()
                fragment.binding.pbLoad.show()
                fragment.binding.flSearchBlock.show()
                fragment.binding.btnCreate.hide()
            }
            is Result.Failure -> {
                fragment.binding.btnCreate.show()
                AlleDorFragment.resetLayout(fragment)
            }
        }
    }
}
