/*
 * Tests the permission guide, the floating voice panel and wake-word start-up. The microphone
 * grant is controlled through the shadow Application and the overlay permission through
 * ShadowSettings. Started activities are read back from the shadow Application's queue rather than
 * launched, and idle advances the main looper clock so delayed steps run. setUp clears
 * OverlayManager's cached application context, and tearDown stops Koin so each test's Application
 * can start it again.
 */
package overlay

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.overlay.OverlayManager
import com.event.sdk.utils.EventHelper
import com.welmetra.talking.R
import com.welmetra.talking.service.AiService
import app.overlay.FloatTopLauncher
import com.welmetra.talking.ui.float_.FloatTopActivity
import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.ui.sound.PermissionActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The permission guide, the voice panel and the wake word. */
@RunWith(RobolectricTestRunner::class)
class VoiceGuideTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        com.blankj.utilcode.util.Utils.init(app)
        OverlayManager.appContext = null
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun grantMicrophone() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

    /**
     * Drains the whole queue of started intents; each call empties it, so a later call sees only
     * activities started after it.
     */
    private fun startedActivities() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun guidePicksItsStepFromThePermissions() {
        // With neither the microphone nor the overlay permission, the guide shows only its voice
        // step; a new guide built after the microphone is granted shows the display step.
        ShadowSettings.setCanDrawOverlays(false)
        var guide = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.ll_voice).visibility)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.ll_display).visibility)
        grantMicrophone()
        guide = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.ll_display).visibility)
    }

    @Test
    fun overlayGrantedOnReturnOpensChat() {
        ShadowSettings.setCanDrawOverlays(false)
        grantMicrophone()
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        // The overlay button is tapped while the permission is still off. The permission is then
        // turned on, and the activity is paused and resumed as on return from settings; within 2 s
        // the chat activity must have been started.
        controller.get().findViewById<View>(R.id.btn_allow_overlay).performClick()
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        idle(2000)
        assertTrue(startedActivities().any { it.component?.className == SessionActivity::class.java.name })
    }

    @Test
    fun microphoneGrantStartsPracticeLoop() {
        ShadowSettings.setCanDrawOverlays(false)
        val guide = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.btn_allow_voice).performClick()
        grantMicrophone()
        // The microphone is granted before the dialog is confirmed; the allow button must then
        // hide, and after 5.2 s the guide title must switch to the practice step's string.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(View.GONE, guide.findViewById<View>(R.id.btn_allow_voice).visibility)
        idle(5200)
        assertEquals(app.getString(R.string.authorize_ear_title_textcateitem),
            guide.findViewById<TextView>(R.id.tv_guide_title).text.toString())
    }

    @Test
    fun voicePanelWithoutOverlayOpensTheGuide() {
        ShadowSettings.setCanDrawOverlays(false)
        FloatTopLauncher.show()
        idle(100)
        // The panel is built from the intent the launcher started; with overlays off it must
        // finish at once and start the permission guide.
        val panel = Robolectric.buildActivity(FloatTopActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(panel.isFinishing)
        assertEquals(PermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun recognisedSpeechOpensChat() {
        val intent = Intent(app, FloatTopActivity::class.java).putExtra("is_display", true)
        val panel = Robolectric.buildActivity(FloatTopActivity::class.java, intent).setup().get()
        idle(100)
        val request = shadowOf(panel).peekNextStartedActivityForResult()
        // The panel asks for speech recognition under request code 200; feeding back RESULT_OK
        // with one transcript must open chat with that text as message_content.
        assertEquals(200, request.requestCode)
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("tell me a story about a photo"))
        shadowOf(panel).receiveResult(request.intent, Activity.RESULT_OK, result)
        val chat = startedActivities().first { it.component?.className == SessionActivity::class.java.name }
        assertEquals("tell me a story about a photo", chat.getStringExtra("message_content"))
    }

    @Test
    fun wakeWordWithoutKeyEndsInWakupFailedInATurkishLocale() {
        grantMicrophone()
        EventHelper.events.clear()
        // With the microphone granted and Turkish as the default locale, creating the service must
        // record a WakupFailed event that mentions the missing access key.
        java.util.Locale.setDefault(java.util.Locale("tr"))
        Robolectric.buildService(AiService::class.java).create()
        assertTrue(EventHelper.events.any { it.startsWith("WakupFailed") && it.contains("No AccessKey") })
    }
}
