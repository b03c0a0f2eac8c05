/*
 * Exercises the art page, page 1 of the main screen's pager, reached through UiTestBase's
 * mainPage. The tests cover choosing and clearing a style, refusing an empty prompt, making a
 * picture from a prompt, and saving and sharing it. The picture test first runs the splash with
 * firstLaunchPref false, types a prompt and waits with a longer limit for both the image view and
 * the temp file. The save test writes 64 known bytes to the temp path and looks under the public
 * Pictures directory for a .PNG of that length.
 */
package ui

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import app.alledor.AlleDorFragment
import app.alledor.StyleAdapter
import app.prefs.PrefsStore
import com.welmetra.talking.R
import com.welmetra.talking.ui.main.MainActivity
import com.welmetra.talking.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ArtTest : UiTestBase() {

    @Test
    fun aStyleIsSelectedMovedAndCleared() {
        // The pair is the main activity and the page fragment; only the fragment is needed here.
        val (_, art) = mainPage<AlleDorFragment>(1)
        val rv = art.binding.rvStyles
        val styles = rv.adapter as StyleAdapter
        assertEquals(0, styles.selectedPosition)
        // The row holder exists only after the RecyclerView lays out, hence the wait.
        waitUntil { rv.findViewHolderForAdapterPosition(1) != null }
        // Clicking an unselected style selects it; clicking the selected style again clears the
        // selection to -1.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, styles.selectedPosition)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(-1, styles.selectedPosition)
    }

    @Test
    fun anEmptyPromptIsRefused() {
        val (_, art) = mainPage<AlleDorFragment>(1)
        // No prompt has been typed, so Create is refused with the blank-input toast.
        art.binding.btnCreate.performClick()
        assertEquals(app.getString(R.string.error_blank), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPromptWithAStyleGivesThePictureOnScreenAndInTheTempFile() {
        // A later launch: the splash leads straight to the main screen, where the first Create gives the picture
        PrefsStore.firstLaunchPref = false
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // This only checks that the splash started MainActivity.
        assertNotNull(started(MainActivity::class.java))
        val (_, art) = mainPage<AlleDorFragment>(1)
        art.binding.etPrompt.setText("a red kite")
        art.binding.btnCreate.performClick()
        // The temp path is read before waiting; the check below needs both the shown drawable and
        // a decodable file.
        val temp = File(art.viewModel.tempImagePath)
        // The file is complete once it decodes
        assertTrue(waitUntil(20) { art.binding.ivResult.drawable != null && runCatching { BitmapFactory.decodeFile(temp.path).width > 0 }.getOrDefault(false) })
    }

    @Test
    fun thePictureIsSavedToPicturesAndShared() {
        val (_, art) = mainPage<AlleDorFragment>(1)
        // The 64 bytes run from 0 to 63 and are not a real image, so the saved file is matched
        // only by its .PNG name and its 64-byte length.
        File(art.viewModel.tempImagePath).writeBytes(ByteArray(64) { it.toByte() })
        // Mounted storage and granted storage permissions make external storage available and
        // permitted for the save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        art.binding.btnSave.performClick()
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        assertTrue(waitUntil { pictures.listFiles()?.any { it.name.endsWith(".PNG") && it.length() == 64L } == true })
        art.binding.btnShare.performClick()
        // Share starts a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
    }
}
