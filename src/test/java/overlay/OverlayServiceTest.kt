/*
 * Tests the overlay service against Robolectric's window manager. The adopt helper inserts a pet
 * and an active-pet row into the app database; the service is then built and started with an
 * intent action, and the added windows are read back from the shadow of OverlayManager's window
 * manager. OverlayManager keeps its overlays, their layout params, bubbles, flags and popup in
 * static state that carries over from test to test, so clearOverlays empties all of it first. The
 * touch helpers feed synthetic motion events straight to a pet view, and idle advances the main
 * looper clock so the frame loop and delayed popups run.
 */
package overlay

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import app.overlay.BitmapLoader
import app.overlay.OverlayManager
import app.pet.state.PetAnimator
import app.pet.state.PetInfo
import app.pet.state.PetView
import app.pet.state.ScreenMetrics
import app.ui.talking.TalkingPopupView
import behavior.WanderBehavior
import behavior.step.StepBehavior
import com.welmetra.talking.R
import com.welmetra.talking.data.entity.ActivePet
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.data.local.AppDatabase
import com.welmetra.talking.service.AiService
import com.welmetra.talking.ui.transfer.TransferActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.Duration

/** The overlay service shows adopted pets as windows, with its notification and popup. */
@RunWith(RobolectricTestRunner::class)
class OverlayServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun clearOverlays() {
        com.blankj.utilcode.util.Utils.init(app)
        OverlayManager.petOverlays.clear(); OverlayManager.petOverlayParams.clear(); OverlayManager.petBubbles.clear()
        OverlayManager.sleeping = false; OverlayManager.hidden = false; OverlayManager.appContext = null
        // Each test has fresh windows, so the popup kept by the last test's service is detached as well.
        OverlayManager.talkingPopupShown = false
        // The popup is created lazily and may still belong to an earlier test's window. Calling
        // assignParent with null through reflection detaches it, so this test's fresh window
        // manager can add it again.
        OverlayManager.talkingPopup.takeIf { it.isInitialized() }?.let {
            ReflectionHelpers.callInstanceMethod<Unit>(it.value, "assignParent", ClassParameter(ViewParent::class.java, null))
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun adopt(id: Int, action: String? = null) {
        val db = AppDatabase.getInstance(app)
        db.petDao().insert(Pet(id, "Mochi", null, "A calm cat", "", false, false, "", "local_sit", 0L, action = action, type = "app"))
        db.activePetDao().insert(ActivePet(0, id, type = "app"))
    }

    /**
     * Lists the views currently added through OverlayManager's window manager, as recorded by
     * Robolectric's shadow of it.
     */
    private fun windows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(OverlayManager.windowManager).views

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * All events of one gesture share the down time; each event is stamped with the current uptime
     * and has meta state 0.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float, down: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    fun startShowsAdoptedPetAndNotification() {
        adopt(9101)
        val service = Robolectric.buildService(AiService::class.java, Intent("com.welmetra.talking.start"))
            .create().startCommand(0, 1).get()
        assertTrue(windows().any { it is PetView && it.petID == 9101 })
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(R.layout.notification_status_layout, notification.contentView.layoutId)
    }

    @Test
    fun addAndRemoveIntentsAddAndRemoveWindows() {
        val service = Robolectric.buildService(AiService::class.java).create()
        adopt(9102)
        // The add and remove actions name the pet through the pet_id extra; 2 and 3 are only the
        // start ids passed to startCommand.
        service.withIntent(Intent("com.welmetra.talking.add").putExtra("pet_id", 9102)).startCommand(0, 2)
        assertTrue(windows().any { it is PetView && it.petID == 9102 })
        service.withIntent(Intent("com.welmetra.talking.remove").putExtra("pet_id", 9102)).startCommand(0, 3)
        assertFalse(windows().any { it is PetView && it.petID == 9102 })
    }

    @Test
    fun dragMovesThePetWindow() {
        adopt(9103)
        Robolectric.buildService(AiService::class.java, Intent("com.welmetra.talking.start")).create().startCommand(0, 1)
        val pet = OverlayManager.petOverlays[9103]!!
        val params = OverlayManager.petOverlayParams[9103]!!
        val before = params.x
        val down = SystemClock.uptimeMillis()
        // The gesture moves 150 px right and 80 px down in two steps before lifting at the last
        // point; the window's layout params x must differ afterwards.
        touch(pet, MotionEvent.ACTION_DOWN, 10f, 10f, down)
        touch(pet, MotionEvent.ACTION_MOVE, 60f, 40f, down)
        touch(pet, MotionEvent.ACTION_MOVE, 160f, 90f, down)
        touch(pet, MotionEvent.ACTION_UP, 160f, 90f, down)
        assertTrue("window moved from $before to ${params.x}", params.x != before)
    }

    @Test
    fun tapOpensPopupAndChatRowStartsTransfer() {
        adopt(9104)
        Robolectric.buildService(AiService::class.java, Intent("com.welmetra.talking.start")).create().startCommand(0, 1)
        val pet = OverlayManager.petOverlays[9104]!!
        val down = SystemClock.uptimeMillis()
        touch(pet, MotionEvent.ACTION_DOWN, 10f, 10f, down)
        // Down and up at the same point, followed by 500 ms of looper time, must leave the popup
        // visible.
        touch(pet, MotionEvent.ACTION_UP, 10f, 10f, down)
        idle(500)
        val popup = OverlayManager.talkingPopup.value
        assertTrue(popup.visible)
        popup.findViewById<View>(R.id.ll_popup_chat).performClick()
        // Drains every started intent; tapping the chat row must start TransferActivity with
        // action_type 1 and hide the popup.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val transfer = started.last { it.component?.className == TransferActivity::class.java.name }
        assertEquals(1, transfer.getIntExtra("action_type", -1))
        assertFalse(popup.visible)
    }

    @Test
    fun animatorAdvancesFramesAndMovesThePet() {
        // Frames unpacked from the stub archive; the pet's action JSON makes its sit frames climb a pixel a tick.
        adopt(9105, """{"sit":{"behavior":[{"i":-1,"x":0,"y":-1,"f":30}]}}""")
        File("stubs/pets").copyRecursively(File(BitmapLoader.basePath, "9105"), overwrite = true)
        Robolectric.buildService(AiService::class.java, Intent("com.welmetra.talking.start")).create().startCommand(0, 1)
        val pet = OverlayManager.petOverlays[9105]!!
        val params = OverlayManager.petOverlayParams[9105]!!
        val frames = mutableSetOf<String>()
        val ys = mutableSetOf<Int>()
        val deadline = System.currentTimeMillis() + 10_000
        // Samples until two distinct frames, each recorded as behavior name plus frame number, and
        // two distinct window y values have been seen, or until 10 seconds pass. The animator is
        // read under its own lock so that behavior and frame number are taken together.
        while ((frames.size < 2 || ys.size < 2) && System.currentTimeMillis() < deadline) {
            synchronized(pet.animator) {
                val behavior = pet.animator.behavior!!
                if (pet.animator.getCurrentBitmap() != null) frames += "${behavior.name}/${behavior.getCurrentFrameNo()}"
            }
            idle(16)
            ys += params.y
            Thread.sleep(16)
        }
        assertTrue("drawn frames $frames", frames.size >= 2)
        assertTrue("window positions $ys", ys.size >= 2)
        // A walk moves the window sideways
        val x = params.x
        synchronized(pet.animator) { pet.animator.behavior = StepBehavior(pet.animator.config!!) }
        // The behavior is swapped under the same lock; within 100 ticks of 16 ms the window's x
        // must change.
        assertTrue("walked from $x", (0 until 100).any { idle(16); Thread.sleep(16); params.x != x })
    }

    @Test
    fun windowsRefusedWithoutOverlayPermissionAreAddedOnceItIsGranted() {
        adopt(9106)
        Robolectric.buildService(AiService::class.java).create()
        val wm = OverlayManager.windowManager!!
        // Without the permission the system refuses every overlay window.
        OverlayManager.windowManager = object : WindowManager by wm {
            override fun addView(view: View, params: ViewGroup.LayoutParams) = throw WindowManager.BadTokenException("denied")
        }
        OverlayManager.reloadOverlays()
        OverlayManager.windowManager = wm
        OverlayManager.reloadOverlays()
        assertTrue(windows().any { it is PetView && it.petID == 9106 })
        assertTrue(windows().any { it is TalkingPopupView })
    }

    @Test
    fun destroyTakesTheWindowsDownAndStopsTheFrameLoop() {
        adopt(9107)
        // Destroying right after start must remove every window and leave no pending message with
        // what 1 on OverlayManager's handler.
        Robolectric.buildService(AiService::class.java, Intent("com.welmetra.talking.start")).create().startCommand(0, 1).destroy()
        assertEquals(emptyList<View>(), windows())
        assertFalse(OverlayManager.handler!!.hasMessages(1))
    }

    @Test
    fun draggedPetHoldsFrameZeroAsLongOnEveryLoop() {
        File("stubs/pets").copyRecursively(File(BitmapLoader.basePath, "9108"), overwrite = true)
        // Builds an animator directly, with no service, for the pet whose frames were just copied,
        // and marks it as being dragged.
        val animator = PetAnimator(666).apply {
            config = PetInfo("9108", 666, 0, 0, false)
            baseBounds = ScreenMetrics(1920, 1080)
            behavior = WanderBehavior(config!!)
            dragging = true
        }
        // Two drag frames: frame 0 of the first, second and third pass.
        val frames = List(40) { animator.behavior!!.frameIndex.also { animator.update() } }
        // Splitting on runs of 1 leaves the stretches of frame 0 between them; for example,
        // "000011110000111" splits into "0000", "0000" and an empty string, so the first two
        // passes held frame 0 equally long.
        val runs = frames.joinToString("").split(Regex("1+"))
        assertEquals(runs[0], runs[1])
    }
}
