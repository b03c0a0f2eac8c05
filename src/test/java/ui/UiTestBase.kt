package ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.ads3.ActivityTracker
import app.ads3.AdSdk
import app.network.ServerConfig
import com.sun.net.httpserver.HttpServer
import com.welmetra.talking.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Stub server on a free port, the App from the manifest, and helpers to wait and follow started screens. */
abstract class UiTestBase {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    companion object {
        lateinit var server: HttpServer

        /** Before the App is created, so its start-up requests (ad config) reach the stub server too. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty(ServerConfig.PROPERTY, "http://localhost:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
            System.clearProperty(ServerConfig.PROPERTY)
        }
    }

    /** App starts the ads once per process (AdInitFlag): give their foreground tracker this test's App. */
    @Before
    fun bindAdTracker() {
        AdSdk.activityTracker = ActivityTracker(app)
    }

    @After
    fun stopApp() = stopKoin()

    fun waitUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            // Lets the app's delayed work (typing, dots, ad timers) run as time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
        }
    }

    /** The next started activity of that class, skipping others (ads, offers); waits for ads to close. */
    fun started(cls: Class<out Activity>): Intent? {
        var found: Intent? = null
        waitUntil {
            while (found == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found
    }

    /** MainActivity on the given page, and that page's fragment. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> mainPage(page: Int): Pair<MainActivity, F> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.setCurrentPage(page)
        waitUntil { main.pagerAdapter.value.pages.value[page]?.view != null }
        return main to main.pagerAdapter.value.pages.value[page] as F
    }
}
