/*
 * Shows a dialog that previews a pet's special or second special animation. inflateBinding checks
 * each required view in turn and throws with the name of the first one missing. setListeners hides
 * the unlock prompt when the chosen animation is already unlocked, then calls addPetView.
 * addPetView sizes the container and posts a PetViewAdder that builds the PetView and inserts it.
 */
package app.ui.pet

import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseDialog
import click.PopupClickListener
import com.welmetra.talking.R
import com.welmetra.talking.data.entity.Pet
import databinding.PetViewBinding
import app.iap.ViewClickListener
import app.util2.Analytics

class AnimationPreviewDialog(
    val pet: Pet,
    val special: Boolean,
    val mContext: Context
) : BaseDialog<PetViewBinding>(mContext) {
    /**
     * Lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onUnlock: () -> Unit

    override fun inflateBinding(): PetViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_pet_view, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.bg_pet_view
        // Each successful lookup moves missingId on to the next id, so a layout lacking
        // btn_unlock, say, fails with that id's resource name; bg_pet_view is only checked, never
        // kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.bg_pet_view) != null) {
            missingId = R.id.btn_unlock
            val btnUnlock = ViewBindings.findChildViewById<Button>(view, R.id.btn_unlock)
            if (btnUnlock != null) {
                missingId = R.id.fl_pet_container
                val petContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_pet_container)
                if (petContainer != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<FrameLayout>(view, R.id.icon)
                    if (icon != null) {
                        missingId = R.id.iv_action
                        val ivAction = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_action)
                        if (ivAction != null) {
                            // The layout's root must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            val root = view as ConstraintLayout
                            missingId = R.id.tv_content
                            val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
                            if (tvContent != null) {
                                return PetViewBinding(root, btnUnlock, petContainer, icon, ivAction, tvContent)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setListeners() {
        // The special flag picks which lock field decides the path: specialLock for the first
        // animation, special2Lock for the second.
        if (special) {
            // When unlocked, the content, unlock button and icon are hidden and the pet is added at
            // once.
            if (!pet.specialLock) {
                Analytics.hide(vb.tvContent)
                Analytics.hide(vb.btnUnlock)
                Analytics.hide(vb.icon)
                addPetView(special)
            } else {
                // While locked, the prompt stays visible and the pet is added later from the
                // icon's message queue instead of at once.
                vb.icon.post {
                    addPetView(special)
                }
            }
        } else {
            if (!pet.special2Lock) {
                Analytics.hide(vb.tvContent)
                Analytics.hide(vb.btnUnlock)
                Analytics.hide(vb.icon)
                addPetView(special)
            } else {
                vb.icon.post {
                    addPetView(special)
                }
            }
        }
        vb.btnUnlock.setOnClickListener(ViewClickListener(this, 3))
        vb.ivAction.setOnClickListener(PopupClickListener(this, 5))
    }

    fun addPetView(special: Boolean) {
        // Both sides are fixed at 512 pixels before PetViewAdder, run later, reads the container's
        // measured size.
        vb.petContainer.layoutParams.width = 512
        vb.petContainer.layoutParams.height = 512
        vb.petContainer.post(PetViewAdder(this, special))
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
