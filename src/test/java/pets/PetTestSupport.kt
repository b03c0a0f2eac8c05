package pets

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.ServerConfig
import app.overlay.BitmapLoader
import com.sun.net.httpserver.HttpServer
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.data.local.AppDatabase
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/** The stub server on a free port as the app's one server setting, and small waits on the main looper. */
open class PetTestSupport {
    val context: Context get() = ApplicationProvider.getApplicationContext()
    var server: HttpServer? = null
    val db get() = AppDatabase.getInstance(context)

    fun startServer(): String {
        server = StubServer.start(0)
        val base = "http://localhost:${server!!.address.port}/"
        System.setProperty(ServerConfig.PROPERTY, base)
        return base
    }

    fun stop() {
        server?.stop(0)
        System.clearProperty(ServerConfig.PROPERTY)
        stopKoin()
    }

    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    fun pet(id: Int, dataUrl: String = "") =
        Pet(id, "Mochi", null, "A calm cat", dataUrl, false, false, "", "local_sit", 0L, action = null, type = "app")

    /** A downloaded pet: its row, and its frames unpacked under the pets root as the archive holds them. */
    fun installPet(id: Int): Pet {
        val pet = pet(id)
        db.petDao().insert(pet)
        File("stubs/pets").copyRecursively(File(BitmapLoader.basePath, id.toString()), overwrite = true)
        return pet
    }

    private val services = mutableListOf<Intent>()

    /** Every service intent the app has started so far. */
    fun startedServices(): List<Intent> {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        services += generateSequence { app.nextStartedService }
        return services
    }
}
