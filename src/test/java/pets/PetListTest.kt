/*
 * Covers the pet catalogue list and the download screen, with any network traffic going to the
 * stub HTTP server from PetTestSupport. The list tests build BuddyListActivity and wait for either
 * adapter items or the empty state. The download tests pass a pet whose data URL points at the
 * server, then wait either for the activity to finish after unpacking or for the failure dialog.
 * Each test that needs the server calls startServer itself before building its activity, so the
 * base URL is already in the server property.
 */
package pets

import android.content.Intent
import android.view.View
import app.overlay.BitmapLoader
import app.ui.pet.DownloadFailedDialog
import android.net.ConnectivityManager
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import com.welmetra.talking.ui.pet.download.DownloadActivity
import com.welmetra.talking.ui.pet.list.BuddyListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PetListTest : PetTestSupport() {
    @After
    fun tearDown() = stop()

    @Test
    fun listShowsTheCataloguePets() {
        // The server has to be running and its base URL set as ServerConfig.PROPERTY before the
        // activity is built.
        startServer()
        val activity = Robolectric.buildActivity(BuddyListActivity::class.java).setup().get()
        waitFor("pets listed") { activity.adapter.itemCount > 0 }
        // containsAll is used, so extra catalogue pets or a different order do not fail the test.
        assertTrue(activity.adapter.data.map { it.name }.containsAll(listOf("Mochi", "Pip", "Bolt")))
        assertEquals(View.GONE, activity.vb.emptyView.visibility)
    }

    @Test
    fun offlineShowsTheEmptyState() {
        // Removing the active network is enough to reach the empty state; no server is started
        // here.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(BuddyListActivity::class.java).setup().get()
        waitFor("empty state shown") { activity.vb.clState.visibility == View.VISIBLE }
        assertEquals(0, activity.adapter.itemCount)
    }

    @Test
    fun downloadUnpacksFramesAndOpensTheDetail() {
        val base = startServer()
        // The archive URL is built from the base that startServer returned, so it follows
        // whichever free port the server received.
        val intent = Intent(context, DownloadActivity::class.java).putExtra("params_pet_entity", pet(3, base + "pets/3.zip"))
        val activity = Robolectric.buildActivity(DownloadActivity::class.java, intent).setup().get()
        // Finishing signals success. Afterwards the progress reads 100 and frame sit/1.png of pet
        // 3 sits under the pets root.
        waitFor("download finished") { activity.isFinishing }
        assertEquals(100, activity.vb.progress.progress)
        assertTrue(File(BitmapLoader.basePath, "3/sit/1.png").isFile)
        // When the download screen finishes, it hands over to the detail screen.
        assertEquals(BuddyDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedDownloadOffersRetry() {
        val base = startServer()
        // An archive path the stub is not expected to serve makes the download fail.
        val intent = Intent(context, DownloadActivity::class.java).putExtra("params_pet_entity", pet(3, base + "missing.zip"))
        Robolectric.buildActivity(DownloadActivity::class.java, intent).setup()
        waitFor("failure dialog") { ShadowDialog.getLatestDialog() is DownloadFailedDialog }
        val first = ShadowDialog.getLatestDialog() as DownloadFailedDialog
        // btnPrimary retries. Its second failure has to show a new dialog, compared by identity,
        // so the first dialog shown again would not pass.
        first.vb.btnPrimary.performClick()
        waitFor("retried and failed again") { ShadowDialog.getLatestDialog() !== first }
        assertNotSame(first, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
