/*
 * Drives the pet detail screen under Robolectric through adopting, hiding and showing, deleting,
 * and a refused unlock, all for a pet installed by PetTestSupport. Each test opens the screen with
 * the pet as the params_pet_entity extra and clicks a control. It then polls with waitFor until
 * the database row changes, rather than asserting right after the click. Last, it looks among the
 * intents collected by startedServices for an action paired with pet id 7.
 */
package pets

import android.content.Intent
import app.ui.pet.BuddyDeleteDialog
import app.ui.pet.AnimationPreviewDialog
import com.welmetra.talking.R
import com.welmetra.talking.data.entity.ActivePet
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PetDetailTest : PetTestSupport() {
    /**
     * This runs even in tests that never start a server; server is then null, so only the server
     * property and Koin are reset.
     */
    @After
    fun tearDown() = stop()

    /**
     * The row and the stub frames are put in place first, so both exist when setup() takes the
     * activity through create, start and resume.
     */
    private fun open(id: Int): BuddyDetailActivity {
        val pet = installPet(id)
        val intent = Intent(context, BuddyDetailActivity::class.java).putExtra("params_pet_entity", pet)
        return Robolectric.buildActivity(BuddyDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Each started service becomes its action paired with its pet_id extra, or -1 when the extra
     * is missing, so a test can check for a pair with a plain contains. The list keeps growing,
     * since startedServices keeps every intent it has drained.
     */
    private fun actions(): List<Pair<String?, Int>> = startedServices().map { it.action to it.getIntExtra("pet_id", -1) }

    @Test
    fun adoptStoresTheActivePetAndAddsItToTheOverlay() {
        // The overlay permission is granted up front, because the test then checks for the add
        // action that targets the overlay.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open(7)
        activity.vb.btnAdopt.performClick()
        waitFor("adopted") { db.activePetDao().getByPetId(7) != null }
        // Stored at the entity's walking speed, which the animator multiplies every step by
        assertEquals(1.5, db.activePetDao().getByPetId(7)!!.speed, 0.0)
        waitFor("add sent") { ("com.welmetra.talking.add" to 7) in actions() }
    }

    @Test
    fun hideThenShowFlipsIsHide() {
        ShadowSettings.setCanDrawOverlays(true)
        // An existing active row for pet 7 opens the screen already adopted, which is why the
        // status button starts with the hide text.
        db.activePetDao().insert(ActivePet(0, 7, type = "app"))
        val activity = open(7)
        assertEquals(activity.getString(R.string.btn_hide), activity.vb.btnStatus.text.toString())
        // The first click hides: isHide turns true, a remove action is sent and the button text
        // changes to show. The second click reverses all three.
        activity.vb.btnStatus.performClick()
        waitFor("hidden") { db.activePetDao().getByPetId(7)!!.isHide }
        assertTrue(("com.welmetra.talking.remove" to 7) in actions())
        assertEquals(activity.getString(R.string.info_pet_show), activity.vb.btnStatus.text.toString())
        activity.vb.btnStatus.performClick()
        waitFor("shown") { !db.activePetDao().getByPetId(7)!!.isHide }
        assertTrue(("com.welmetra.talking.add" to 7) in actions())
    }

    @Test
    fun deleteAfterConfirmRemovesThePet() {
        db.activePetDao().insert(ActivePet(0, 7, type = "app"))
        val activity = open(7)
        // btnHide leads to the delete confirmation dialog, not to a hide.
        activity.vb.btnHide.performClick()
        waitFor("confirm dialog") { ShadowDialog.getLatestDialog() is BuddyDeleteDialog }
        (ShadowDialog.getLatestDialog() as BuddyDeleteDialog).vb.confirmButton.performClick()
        // Only the confirm button deletes: the row for pet 7 disappears and a remove action
        // follows.
        waitFor("deleted") { db.activePetDao().getByPetId(7) == null }
        assertTrue(("com.welmetra.talking.remove" to 7) in actions())
    }

    @Test
    fun aFalseAdResultKeepsTheAnimationLocked() {
        // No server: no rewarded ad and no interstitial can load, so the result is false.
        val activity = open(7)
        // The lock icon opens the preview popup, whose unlock button asks for an ad.
        activity.vb.ivAnim1Lock.performClick()
        waitFor("unlock popup") { ShadowDialog.getLatestDialog() is AnimationPreviewDialog }
        (ShadowDialog.getLatestDialog() as AnimationPreviewDialog).vb.btnUnlock.performClick()
        // A false ad result ends in the no-network toast, and the lock stays set both in the
        // stored row and in the activity's mPet.
        waitFor("no-network toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.tt_no_network) }
        assertTrue(db.petDao().getById(7)!!.specialLock)
        assertTrue(activity.mPet.specialLock)
    }
}
