/*
 * Configures a Koin application when invoked: it installs the Android logger, loads a module built
 * from the App, then loads AppModules.MODULES, timing and counting definitions only when INFO
 * logging is on.
 */
package app.analytics

import com.welmetra.talking.App
import di.AppModule
import app.logging.KoinAndroidLogger
import app.di.AppModules
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.time.measureDuration
import org.koin.dsl.module

@OptIn(KoinInternalApi::class)
class KoinStartup(val app: App) : (KoinApplication) -> Unit {
    override fun invoke(application: KoinApplication) {
        val container = application.koin
        container.setupLogger(KoinAndroidLogger())
        if (container.logger.isAt(Level.INFO)) {
            container.logger.info("[init] declare Android Context")
        }
        // Loaded directly on the container with the second argument true, before any module from
        // AppModules.
        container.loadModules(listOf(module(moduleDeclaration = AppModule(app))), true)
        val modules = AppModules.MODULES
        if (container.logger.isAt(Level.INFO)) {
            // loads the modules while timing it
            val duration = measureDuration { application.modules(modules) }
            // Counted after both loads, so the figure includes the App module's definitions as
            // well.
            val count = container.instanceRegistry.size()
            container.logger.info("loaded $count definitions - $duration ms")
        } else {
            application.modules(modules)
        }
    }
}
