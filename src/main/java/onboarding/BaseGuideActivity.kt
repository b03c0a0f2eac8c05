/*
 * Base for the guide screens: init fills the title, subtitle and image from the subclass's
 * resource ids and URI string, wires the next button to a DispatchClickListener of kind 1, then
 * calls onScreenShown. nextStep forwards to onNextClicked, so outside callers can trigger the
 * subclass's next action.
 */
package onboarding

import android.net.Uri
import click.DispatchClickListener
import com.welmetra.talking.common.base.ViewBindingActivity
import databinding.GuideBinding

/** One first-run guide screen: a picture, a title, a line of text and a next button. */
abstract class BaseGuideActivity : ViewBindingActivity<GuideBinding>() {
    abstract fun getTitleResId(): Int
    abstract fun getSubtitleResId(): Int
    abstract fun getImageUri(): String
    abstract fun onScreenShown()
    abstract fun onNextClicked()

    override fun inflateBinding(): GuideBinding = GuideBinding.inflate(layoutInflater)

    override fun init() {
        vb.tvTitle.setText(getTitleResId())
        vb.tvSubtitle.setText(getSubtitleResId())
        vb.ivImage.setImageURI(Uri.parse(getImageUri()))
        vb.btnNext.setOnClickListener(DispatchClickListener(this, 1))
        onScreenShown()
    }

    fun nextStep() = onNextClicked()
}
