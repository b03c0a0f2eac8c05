/*
 * Checks the settings screen, the rating dialog, the privacy page and the update snackbar on the
 * main screen. Each test builds its activities with Robolectric and reads started activities from
 * the Application's shadow. The store test registers a resolving activity for the market URI
 * before rating. The update test pushes a DOWNLOADED install state straight into UpdateUtil's
 * listener, then searches the visible view tree for the snackbar's message and action text.
 */
package start

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.ActivityTracker
import app.prefs.PrefsStore
import app.rating.RatingDialog
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.welmetra.talking.R
import com.welmetra.talking.common.utils.UpdateUtil
import com.welmetra.talking.ui.main.MainActivity
import com.welmetra.talking.ui.set.PrivacyActivity
import com.welmetra.talking.ui.set.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings (menu, rating, privacy) and the in-app update snackbar. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun menuOpensSettingsAndRatingsRateOpensTheStorePage() {
        // firstLaunchPref is set false, so this runs as a later launch, as in the other
        // main-screen tests.
        PrefsStore.firstLaunchPref = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.vb.ivMenu.performClick()
        // The menu button starts SettingActivity.
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val store = Uri.parse("market://details?id=${app.packageName}")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, store), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "StoreActivity" }
        })
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // tv_popup shows RatingDialog at once, and no looper idling is needed before reading it.
        settings.findViewById<View>(R.id.tv_popup).performClick()
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        assertTrue(dialog.isShowing)
        // The rate button closes the dialog and starts a view of the market URI for this package.
        dialog.findViewById<View>(R.id.btn_rate).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(store, shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun privacyRowOpensThePrivacyPage() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.tv_privacy).performClick()
        assertEquals(PrivacyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val webView = privacy.findViewById<WebView>(R.id.web_view)
        // During setup the privacy page loads its policy address into the web view.
        assertEquals("https://privacy.example/privacy-policy", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun downloadedUpdateShowsTheUpdateSnackbar() {
        PrefsStore.firstLaunchPref = false
        // App registers its activity tracker once per process, which may have been an earlier test's Application.
        app.registerActivityLifecycleCallbacks(ActivityTracker())
        // The main screen is built after the tracker is registered, so the tracker sees this
        // activity being created.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The downloaded state is pushed straight into the listener that MainActivity left in
        // UpdateUtil; the !! fails the test if no listener was set.
        UpdateUtil.updateListener!!.onStateUpdate(InstallState(InstallStatus.DOWNLOADED))
        // Idling runs any posted work, so the snackbar is in the view tree before the search.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        collectTexts(main.window.decorView, texts)
        // The collected texts serve as the failure message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.update_available_msg)))
        // The comparison ignores case, so a capitalised action label still matches.
        assertTrue(texts.toString(), texts.any { it.equals(main.getString(R.string.update), ignoreCase = true) })
    }

    /**
     * A depth-first walk that adds the text of every shown TextView. isShown also skips views
     * whose ancestors are hidden.
     */
    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
