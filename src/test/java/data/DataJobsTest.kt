/*
 * Exercises chat, offline failure and pet catalogue sync through objects taken from Koin's global
 * context, which the Application that Robolectric creates from the manifest has already started.
 * Each test gets a fresh local HTTP server, whose URL reaches the data layer through the
 * ServerConfig system property. tearDown stops the server, clears the property and stops Koin, so
 * the next test's Application can start Koin again.
 */
package data

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.repository.AiRepository
import app.data.repository.PetRepository
import app.network.ServerConfig
import app.viewmodel2.SessionViewModel
import com.sun.net.httpserver.HttpServer
import com.welmetra.talking.data.dto.MessageDTO
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.data.local.AppDatabase
import failure.Failure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The data layer as the App (from the manifest) wires it through Koin, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    private lateinit var server: HttpServer
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(ServerConfig.PROPERTY, "http://localhost:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty(ServerConfig.PROPERTY)
        stopKoin()
    }

    @Test
    fun chatReplyFromTheServerIsStoredAsAMessage() {
        val vm = GlobalContext.get().get<SessionViewModel>()
        // Passing null and idling the main looper lets the view model set up its session before
        // any content is sent; vm.session is read later for the stored session id.
        vm.setSessionDetail(null)
        shadowOf(Looper.getMainLooper()).idle()
        vm.sendContent("Hello\nstub")
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds, idling the looper, until the last message in the LiveData has
        // non-empty content; on timeout the assertions below report what was there.
        while (vm.messages.value?.lastOrNull()?.content.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val reply = vm.messages.value!!.last()
        // The reply content doubles as the failure message; the reply must come from the assistant
        // and start by quoting the sent text, line break included.
        assertTrue(reply.content, reply.role == "assistant" && reply.content.startsWith("You said \"Hello\nstub\""))
        val stored = AppDatabase.getInstance(context).messageDao().getAllBySessionId(vm.session.value!!.id)
        assertEquals(listOf("user" to "Hello\nstub", "assistant" to reply.content), stored.map { it.role to it.content })
    }

    @Test
    fun offlineChatFailsWithNetworkConnection() {
        // A null active network makes the app see no connection, so fetchMessage must return a
        // failed Result holding the Failure.NetworkConnection object itself, which assertSame
        // checks by identity.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val result = runBlocking {
            GlobalContext.get().get<AiRepository>().fetchMessage(arrayListOf(MessageDTO("user", "hi")))
        }
        assertSame(Failure.NetworkConnection, result.exceptionOrNull())
    }

    @Test
    fun syncPetsInsertsAndUpdatesFromTheCatalogue() {
        val repository = GlobalContext.get().get<PetRepository>()
        // Pet 4 exists beforehand with an old name and zip URL, so the sync has to update it,
        // while pets 3 and 5 are inserted new.
        repository.petDao.insert(Pet(4, "Old name", null, "", "http://old/4.zip", false, false, "", "", 0L, action = null, type = "app"))
        repository.syncPets(repository.loadPetData().getOrThrow())

        assertEquals(listOf("Mochi", "Pip", "Bolt"), repository.petDao.getNonDiy().filter { it.id in 3..5 }.map { it.name })
        val updated = repository.petDao.getById(4)!!
        // The updated row must have its zip-update flag set, point at the catalogue's archive and
        // carry action JSON containing a bounce entry.
        assertTrue(updated.isUpdateZipUrl)
        assertTrue(updated.dataUrl.endsWith("/pets/4.zip"))
        assertTrue(repository.petDao.getJsonById(4)!!.contains("\"bounce\""))
    }
}
