/*
 * Runs the app's start path under Robolectric: the Application's setup, the splash screen's
 * hand-off and the main screen's three pages. splashOpens builds SplashActivity, advances the main
 * looper's clock nine seconds and reads which activity was started. The first-launch test follows
 * the guide chain by building each started class in turn and clicking its next button. It then
 * checks that firstLaunchPref is cleared, so a second splash goes straight to the main screen.
 */
package start

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.prefs.PrefsStore
import app.storage.PersistedValue
import app.storage.SharedPrefsPersistence
import com.welmetra.talking.App
import com.welmetra.talking.R
import com.welmetra.talking.ui.guide.GuideFourActivity
import com.welmetra.talking.ui.guide.GuideOneActivity
import com.welmetra.talking.ui.guide.GuideThreeActivity
import com.welmetra.talking.ui.guide.GuideTwoActivity
import com.welmetra.talking.ui.main.MainActivity
import com.welmetra.talking.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app starts, the splash leads on (through the guide on a first launch), the main screen switches pages. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    /** Lets the splash run past its 8 s timeout and returns the class of the screen it opened. */
    private fun splashOpens(): String {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // idleFor advances the looper's fake clock, so waiting out the timeout takes no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun appStartsAndSplashOpensMainWithItsThreePages() {
        // These checks cover the Application's own setup: a Koin context is started and
        // SharedPrefsPersistence backs persisted values.
        assertTrue(app is App)
        assertTrue(PersistedValue.persistence is SharedPrefsPersistence)
        assertNotNull(GlobalContext.getOrNull())
        // This is set before the splash runs, so the splash opens the main screen rather than the
        // guide.
        PrefsStore.firstLaunchPref = false

        assertEquals(MainActivity::class.java.name, splashOpens())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vb = main.vb
        // Evaluated again at each call; it is true when the light-status-bar flag is set, which
        // means dark status icons.
        val darkIcons = { main.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0 }
        assertEquals(3, vb.viewPager.adapter!!.itemCount)
        assertEquals(0, vb.viewPager.currentItem)
        assertEquals(View.VISIBLE, vb.clMainSelect.visibility)
        assertEquals(View.GONE, vb.clArtSelect.visibility)

        // Clicking the art tab moves the pager to page 1 and switches the highlight; idling lets
        // the page change and window flags settle.
        vb.clArt.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, vb.viewPager.currentItem)
        assertEquals(View.VISIBLE, vb.clArtSelect.visibility)
        assertEquals(View.GONE, vb.clMainSelect.visibility)
        // The art page uses light status icons, and the character page below uses dark ones.
        assertFalse(darkIcons())

        vb.clChar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, vb.viewPager.currentItem)
        assertEquals(View.VISIBLE, vb.clCharSelect.visibility)
        assertTrue(darkIcons())
    }

    @Test
    fun firstLaunchRunsTheGuideToMainAndTheNextLaunchSkipsIt() {
        // Each test starts with fresh prefs, so firstLaunchPref begins true.
        assertTrue(PrefsStore.firstLaunchPref)
        var next = splashOpens()
        assertEquals(GuideOneActivity::class.java.name, next)
        for (expected in listOf(GuideTwoActivity::class.java, GuideThreeActivity::class.java,
                GuideFourActivity::class.java, MainActivity::class.java)) {
            // The test builds whichever class the previous screen started, so the chain is
            // followed as the app wires it; the list only supplies the expected names.
            val guide: Activity = Robolectric.buildActivity(Class.forName(next).asSubclass(Activity::class.java)).setup().get()
            guide.findViewById<View>(R.id.btn_next).performClick()
            // Five seconds of looper time let any delayed start go through.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            next = shadowOf(app).nextStartedActivity.component!!.className
            assertEquals(expected.name, next)
        }
        // After the guide, the flag is cleared, and the next splash skips the guide.
        assertFalse(PrefsStore.firstLaunchPref)
        assertEquals(MainActivity::class.java.name, splashOpens())
    }
}
