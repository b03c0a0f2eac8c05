package launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welmetra.talking.R
import com.welmetra.talking.ui.splash.SplashActivity
import onboarding.BaseGuideActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.Duration

/**
 * The host's part of the start command (README): starts the stub server, lets Robolectric create the App from the
 * manifest and launch the launcher activity, then follows the app's own flow, printing each screen that comes up
 * (activity and visible texts) and saving a PNG of it under target/screens; on a first run it taps through the guide. Not a test: surefire's default run skips
 * it by name; `mvn test -Dtest=StartLauncher` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("== started ${app.javaClass.name} against ${System.getProperty("welmetra.server")}")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var shown = 0
        report(activity, ++shown)
        val seconds = (System.getProperty("launcher.seconds") ?: "20").toInt()
        repeat(seconds * 2) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // On a first run the guide waits for its Next button: tap it as the user would.
            if (activity is BaseGuideActivity && !activity.isFinishing) activity.findViewById<View>(R.id.btn_next).performClick()
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            report(activity, ++shown)
        }
        println("== ${activity.javaClass.simpleName} is on screen")
    }

    private fun report(activity: Activity, n: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("== screen $n: ${activity.javaClass.name}")
        texts.forEach { println("   text: $it") }
        try {
            val width = root.width.takeIf { it > 0 } ?: 320
            val height = root.height.takeIf { it > 0 } ?: 470
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            val file = File(dir, "$n-${activity.javaClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: ${file.path}")
        } catch (e: Throwable) {
            println("   picture: not drawn here ($e)")
        }
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    companion object {
        private var server: HttpServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("welmetra.server", "http://localhost:${server!!.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop(0)
        }
    }
}
