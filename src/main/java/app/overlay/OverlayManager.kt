/*
 * Owns the floating pet windows. Each pet gets a PetView and a SpeechBubbleView; the views and
 * their layout params are kept in maps keyed by pet id, and one shared talking popup is added the
 * first time a pet is added. appContext and windowManager must be set before use, and several
 * paths use !! on appContext. Message 1 on handler drives the per-frame loop in
 * OverlayMessageHandler, so remove, reload and sleep stop that message first and resend it after
 * rebuilding.
 */
package app.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.BadTokenException
import android.widget.Toast
import app.pet.state.PetInfo
import app.pet.state.PetView
import app.ui.talking.SpeechBubbleView
import app.ui.talking.TalkingPopupView
import util.DensityUtils
import app.util.ScreenSize
import com.welmetra.talking.R
import com.welmetra.talking.data.entity.ActivePet
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.data.local.AppDatabase
import java.util.HashMap

@SuppressLint("StaticFieldLeak")
object OverlayManager {


    /**
     * When true, OverlayMessageHandler does not schedule the next frame, so the loop stops after
     * its current pass.
     */
    var sleeping = false
    val isSleeping get() = sleeping
    var halfSize = false
    /**
     * Copied into each new PetInfo's enabled field when the overlay is built.
     */
    var paused = false
    /**
     * Built on first access, so appContext must already be set.
     */
    val talkingPopup = lazy(TalkingPopupFactory)
    /**
     * Read on every frame: active pets are moved off-screen while this is true.
     */
    var hidden = false
    var appContext: Context? = null
    var windowManager: WindowManager? = null
    /**
     * The four maps share pet-id keys; lookups elsewhere use !! on the params maps for ids found
     * in petOverlays.
     */
    val petOverlays = HashMap<Int, PetView>()
    val petBubbles = HashMap<Int, SpeechBubbleView>()
    val petOverlayParams = HashMap<Int, WindowManager.LayoutParams>()
    val petBubbleParams = HashMap<Int, WindowManager.LayoutParams>()
    var handler: Handler? = null
    /**
     * Keeps the talking popup to a single add.
     */
    var talkingPopupShown = false


    object TalkingPopupFactory : () -> TalkingPopupView {

        override fun invoke(): TalkingPopupView {
            return TalkingPopupView(appContext!!)
        }
    }


    /**
     * Builds and adds one pet's view, the shared popup if it is not yet attached, and the pet's
     * speech bubble. Does nothing if appContext is null or the database has no pet for
     * activePet.petID.
     */
    fun addPetOverlay(activePet: ActivePet) {

        val params = createLayoutParams()

        params.gravity = Gravity.TOP or Gravity.START

        val context = appContext

        // Reads the pet row synchronously on the calling thread.
        val pet = context?.let { AppDatabase.getInstance(it) }
            ?.petDao()
            ?.getById(activePet.petID)

        var overlay = context?.let { ctx ->
            pet?.let {
                // The second argument depends only on isSleep, which sleepAllPets sets. The two
                // lock flags become 1 or 0.
                PetInfo(
                    activePet.petID.toString(),
                    if (activePet.isSleep) 5 else 666,
                    if (it.specialLock) 1 else 0,
                    if (it.special2Lock) 1 else 0,
                    it.isLeft
                )
            }?.apply {
                enabled = paused
            }?.let {
                PetView(
                    ctx,
                    activePet,
                    it,
                    PetOverlayListener()
                )
            }
        }

        if (overlay != null) {

            // The maps are filled even if the window add below fails, so later frame and position
            // updates still find the entries.
            petOverlays[overlay.petID] = overlay

            // Scaled sizes are truncated to whole pixels, e.g. 180.7 becomes 180.
            params.width = overlay.getScaleWidth().toInt()
            params.height = overlay.getScaleHeight().toInt()

            petOverlayParams[overlay.petID] = params

            addViewSafely(overlay, params)

            // Tried again on each add until the popup has a window parent.
            if (!talkingPopupShown) {

                val popupParams = createLayoutParams()

                popupParams.gravity = Gravity.TOP or Gravity.START

                popupParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                popupParams.height = WindowManager.LayoutParams.WRAP_CONTENT

                addViewSafely(talkingPopup.value, popupParams)


                try {
                    // Places the popup near the right edge, a third of the way down. If dpToPx
                    // gives 260 and 20 on a 1080×2400 screen, x = 1080 − 260 − 20 = 800 and y =
                    // 2400 / 3 = 800.
                    updateViewPosition(
                        talkingPopup.value,
                        ScreenSize.width() - DensityUtils.dpToPx(130f) - DensityUtils.dpToPx(10f),
                        ScreenSize.height() / 3,
                        popupParams
                    )
                    // Set only once the add has given the popup a window, so a failed add (no
                    // overlay permission) is tried again on a later reload.
                    talkingPopupShown = talkingPopup.value.parent != null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val petID = overlay.petID
            appContext?.run {

                // Each bubble gets its own params so its position is separate from the pet's.
                val bubbleParams = createLayoutParams()
                bubbleParams.gravity = Gravity.TOP or Gravity.START
                val bubble =
                    SpeechBubbleView(petID, appContext!!)

                bubbleParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                bubbleParams.height = WindowManager.LayoutParams.WRAP_CONTENT

                petBubbleParams[petID] = bubbleParams

                addViewSafely(bubble, bubbleParams)

                // Stored after the add attempt, so the frame loop handles bubbles whose add
                // failed; updateViewPosition swallows the resulting errors.
                petBubbles[petID] = bubble

            }
        }
    }


    /**
     * Skips null entries and entries whose id or petID is null; the rest are added in list order.
     */
    fun addPetOverlays(pets: List<ActivePet?>) {
        for (pet in pets) {
            if (pet?.id != null) {
                val id = pet?.petID
                if (id != null) {
                    if (pet != null) {
                        addPetOverlay(pet)
                    }
                }
            }
        }
    }


    // Without overlay permission, sends the user to the settings screen (or shows a toast on old versions).
    fun addViewSafely(view: View, params: WindowManager.LayoutParams) {

        // Returns without adding when appContext is unset.
        val context = appContext ?: return
        try {

            // Both exceptions below mean the window could not be added, usually for lack of
            // overlay permission; any other exception propagates.
            windowManager?.addView(view, params)

        } catch (badToken: BadTokenException) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.packageName)
                )
                // Needed because the context is not an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context, R.string.permisson_denied,
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (securityException: SecurityException) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.packageName)
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    R.string.permisson_denied, Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * Returns fresh params on each call, so every view owns its own x and y.
     */
    fun createLayoutParams(): WindowManager.LayoutParams {
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; older versions use
        // TYPE_SYSTEM_ALERT. TRANSLUCENT keeps transparent pixels see-through.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                552,
                PixelFormat.TRANSLUCENT
            )
        } else {

            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,

                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,

                552,

                PixelFormat.TRANSLUCENT
            )
        }
    }


    /**
     * Stops the frame loop first so it cannot move views while they are removed. Only petOverlays
     * and petOverlayParams are cleared; bubble entries stay until the same id is added again and
     * overwrites them.
     */
    fun removeAllOverlays() {
        handler?.removeMessages(1)
        for (key in petOverlays.keys) {
            val overlay = petOverlays[key]
            val bubble = petBubbles[key]
            // Keys come from petOverlays itself, so the lookup is non-null.
            overlay!!.active = false
            // Marks the view inactive and stops its render thread before the window is removed.
            overlay.animator.renderThread?.running = false
            // A view whose add failed (no overlay permission) has no parent and is not removed.
            if (overlay.parent != null) windowManager?.removeViewImmediate(overlay)
            if (bubble?.parent != null) windowManager?.removeViewImmediate(bubble)
        }
        petOverlays.clear()
        petOverlayParams.clear()
    }


    /**
     * Order matters: stop the loop, tear down, re-add every active pet from the database, then
     * send message 1 to restart the loop.
     */
    fun reloadOverlays() {
        handler?.removeMessages(1)
        removeAllOverlays()
        addPetOverlays(
            AppDatabase.getInstance(appContext!!).activePetDao().getActivePets()
        )
        handler?.sendEmptyMessage(1)
    }

    fun sleepAllPets() {
        handler?.removeMessages(1)
        removeAllOverlays()

        val activePets =
            AppDatabase.getInstance(appContext!!).activePetDao().getActivePets()
        for (activePet in activePets) {
            // Only the loaded copies are marked; nothing here writes the flags back to the
            // database.
            activePet.isSleep = true
        }
        addPetOverlays(activePets)
        handler?.sendEmptyMessage(1)
    }


    fun showSpeech(bubble: SpeechBubbleView?) {
        bubble?.showSpeech()

    }

    /**
     * Writes x and y into the stored params and reapplies them. Errors, such as a view that has no
     * window, are printed and swallowed.
     */
    fun updateViewPosition(view: View, x: Int, y: Int, params: WindowManager.LayoutParams) {
        try {
            params.x = x
            params.y = y
            windowManager?.updateViewLayout(view, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
