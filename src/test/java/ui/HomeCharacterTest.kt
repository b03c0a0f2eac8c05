/*
 * Covers the home page (page 0) and the character page (page 2) of the main screen through
 * UiTestBase. The tests cover tapping a recommended prompt, listing saved chats, the shortcut
 * cards, the menu and back key, and the character list. clickRow waits for a row's view holder,
 * then clicks either the row itself or, when given a view id, a child inside it. The history test
 * inserts sessions and messages straight into AppDatabase, then calls onResume on the activity by
 * hand before reading the list.
 */
package ui

import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.home.HomeFragment
import app.home.SessionAdapter
import com.welmetra.talking.R
import com.welmetra.talking.data.entity.Message
import com.welmetra.talking.data.entity.Session
import com.welmetra.talking.data.local.AppDatabase
import com.welmetra.talking.ui.pet.list.BuddyListActivity
import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.ui.set.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.character.CharacterFragment

@RunWith(RobolectricTestRunner::class)
class HomeCharacterTest : UiTestBase() {

    /**
     * An id of 0 means the whole row is clicked rather than a child view.
     */
    private fun RecyclerView.clickRow(position: Int, id: Int = 0) {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById<android.view.View>(id)).performClick()
    }

    @Test
    fun recommendedPromptOpensAChatWithIt() {
        val (_, home) = mainPage<HomeFragment>(0)
        home.binding.rvRecommend.clickRow(0)
        val intent = started(SessionActivity::class.java)!!
        // The prompt text is passed as the message_content extra.
        assertEquals(app.getString(R.string.intimate_deep_meaningful_companionship), intent.getStringExtra("message_content"))
    }

    @Test
    fun historyRowShowsTheChatAndOpensIt() {
        val (main, home) = mainPage<HomeFragment>(0)
        // A chat made meanwhile is listed when the main screen returns
        val db = AppDatabase.getInstance(app)
        // lastSessionTime one minute ahead sorts this chat first, ahead of the greeting chat 30 s
        // ahead and of any older ones.
        val id = db.sessionDao().insert(Session(title = "", lastSessionTime = System.currentTimeMillis() + 60_000, characterId = 1)).toInt()
        db.messageDao().insert(Message(role = "user", content = "How are you?", sessionId = id))
        db.messageDao().insert(Message(role = "assistant", content = "Fine, thanks.", sessionId = id))
        // A chat holding only a greeting is listed with no question
        val greeted = db.sessionDao().insert(Session(title = "", lastSessionTime = System.currentTimeMillis() + 30_000, characterId = 1)).toInt()
        db.messageDao().insert(Message(role = "assistant", content = "Hi!", sessionId = greeted))
        // onResume is called directly in place of returning to the main screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
        val rv = home.binding.rvHistory
        // The test waits until the new chat heads the adapter data and its row has been laid out.
        assertTrue(waitUntil { (rv.adapter as SessionAdapter).data.firstOrNull()?.session?.id == id && rv.findViewHolderForAdapterPosition(0) != null })
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // characterId 1 shows as the ninja name, and the answer field shows the assistant's reply,
        // not the user's question.
        assertEquals(app.getString(R.string.ninja), row.findViewById<android.widget.TextView>(R.id.name_text).text.toString())
        assertEquals("Fine, thanks.", row.findViewById<android.widget.TextView>(R.id.answer_text).text.toString())
        // Row 1 is the greeting chat, and its answer field holds the greeting.
        assertTrue(waitUntil { rv.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<android.widget.TextView>(R.id.answer_text)?.text?.toString() == "Hi!" })
        row.performClick()
        assertEquals(id, started(SessionActivity::class.java)!!.getIntExtra("session_id", -1))
    }

    @Test
    fun cardsOpenTheArtPageThePetListAndAnEmptyChat() {
        val (main, home) = mainPage<HomeFragment>(0)
        home.binding.clStudio.performClick()
        // The studio card switches the pager to page 1.
        assertEquals(1, main.vb.viewPager.currentItem)
        home.binding.clBuddy.performClick()
        assertNotNull(started(BuddyListActivity::class.java))
        home.binding.clChat.performClick()
        // The chat card opens a session with an empty message_content.
        assertEquals("", started(SessionActivity::class.java)!!.getStringExtra("message_content"))
    }

    @Test
    fun mainMenuOpensSettingsAndBackIsSwallowed() {
        val (main, _) = mainPage<HomeFragment>(0)
        main.vb.ivMenu.performClick()
        assertNotNull(started(SettingActivity::class.java))
        // A down event then an up event, as in a real key press; because main is not finishing,
        // the back press was consumed.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(main.isFinishing)
    }

    @Test
    fun characterPageListsEightAndOpensAChatWithOne() {
        val (_, page) = mainPage<CharacterFragment>(2)
        val rv = page.binding.recyclerView
        // The character page lists eight entries. Clicking tv_talk on row 2 sends character_id 2,
        // equal to the row's position.
        assertEquals(8, rv.adapter!!.itemCount)
        rv.clickRow(2, R.id.tv_talk)
        assertEquals(2, started(SessionActivity::class.java)!!.getIntExtra("character_id", -1))
    }
}
