/*
 * Robolectric tests drive the chat screen the way a user would, through its input box, send button
 * and activity-result hook, then poll the view model, message list, toasts, dialogs and database
 * for the outcome. Each test opens its own screen with openChat, which waits for a session to
 * exist before returning. waitUntil, from the base class, advances the main looper between checks,
 * so delayed replies, typing and ad callbacks can run while it polls.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.speech.RecognizerIntent
import android.widget.TextView
import app.ad.RewardAds
import app.prefs.PrefsStore
import com.welmetra.talking.R
import com.welmetra.talking.data.local.AppDatabase
import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.widget.LoadingText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SessionTest : UiTestBase() {

    private fun openChat(): ActivityController<SessionActivity> {
        val controller = Robolectric.buildActivity(SessionActivity::class.java, SessionActivity.createIntent(app)).setup()
        // Fails here if no session appears within waitUntil's default ten seconds, since the tests
        // below read session.value with !!.
        assertTrue(waitUntil { controller.get().sessionViewModel.session.value != null })
        return controller
    }

    private fun SessionActivity.send(text: String) {
        vb.etInput.setText(text)
        vb.btnSend.performClick()
    }

    @Test
    fun aMessageGetsTheServersReplyShownAndStored() {
        val chat = openChat().get()
        chat.send("Hello there")
        val rows = chat.vb.rvMessages
        // Allows 20 seconds for the reply at list position 1, after the sent message at 0, and for
        // the send button to be enabled.
        assertTrue(waitUntil(20) {
            val last = rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_message)
            last?.text?.startsWith("You said \"Hello there\"") == true && chat.vb.btnSend.isEnabled
        })
        val stored = AppDatabase.getInstance(app).messageDao().getAllBySessionId(chat.sessionViewModel.session.value!!.id)
        assertEquals(listOf("user", "assistant"), stored.map { it.role })
    }

    @Test
    fun aCursorOnAnEmptyMessageDraws() {
        // No assertion: the test passes if laying out and drawing an empty view with the cursor on
        // throws nothing.
        val text = LoadingText(app, null).apply { showCursor = true; measure(200, 100); layout(0, 0, 200, 100) }
        text.draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun anEmptyMessageIsRefusedWithTheHint() {
        openChat().get().send("")
        assertEquals(app.getString(R.string.session_input_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pastTheQuotaTheRewardDialogAddsOneMessage() {
        // The count equals the maximum, so the next send opens the reward dialog.
        PrefsStore.talkMaxCount = 3
        PrefsStore.talkCount = 3
        val chat = openChat().get()
        chat.send("One more")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        waitUntil(10) { RewardAds.isAnyReady }
        dialog.findViewById<android.view.View>(R.id.btn_secondary).performClick()
        // The stub rewarded ad reports the reward right after it shows, which raises the maximum
        // from 3 to 4.
        assertTrue(waitUntil(10) { PrefsStore.talkMaxCount == 4 })
        assertEquals(app.getString(R.string.session_reward_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun spokenTextWithAWordHoldingABlockedFragmentIsSent() {
        val chat = openChat().get()
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Show me a photo"))
        // Hands a recognizer result straight to onActivityResult with request code 200; no speech
        // recognizer runs.
        shadowOf(chat).callOnActivityResult(200, Activity.RESULT_OK, result)
        assertTrue(waitUntil { chat.sessionViewModel.messages.value?.firstOrNull()?.content == "Show me a photo" })
    }

    @Test
    fun anEmptyChatIsDeletedOnExit() {
        val controller = openChat()
        val id = controller.get().sessionViewModel.session.value!!.id
        controller.pause().stop().destroy()
        assertTrue(waitUntil { AppDatabase.getInstance(app).sessionDao().getById(id) == null })
        assertNull(AppDatabase.getInstance(app).sessionDao().getById(id))
    }
}
