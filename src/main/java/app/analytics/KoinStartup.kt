package app.analytics

import com.google.protobuf.e1_2
import com.welmetra.talking.App
import di.AppModule
import logging.LogLevel
import app.logging.KoinAndroidLogger
import app.di.AppModules
import startup.KoinApplication
import startup.LoadModulesTask
import app.util2.Analytics

class KoinStartup(val app: App) : (KoinApplication) -> Unit {
    override fun invoke(application: KoinApplication) {
        val container = application.container
        container.logger = KoinAndroidLogger()
        // The guard skips the message when the logger is below INFO.
        if (container.logger.isAt(LogLevel.INFO)) {
            container.logger.log("[init] declare Android Context", LogLevel.INFO)
        }
        // The context module is loaded before the app modules, with override passed as true.
        container.load(Analytics.singletonListOf(e1_2.v(AppModule(app))), true)
        val modules = AppModules.MODULES
        if (container.logger.isAt(LogLevel.INFO)) {
            // loads the modules while timing it
            val duration = e1_2.t(LoadModulesTask(application, modules))
            // The count is read after loading, so it covers the context module too.
            val count = (container.registry.definitions as Map<*, *>).size
            container.logger.log("loaded $count definitions - $duration ms", LogLevel.INFO)
        } else {
            // Untimed path, using the application's own override setting.
            container.load(modules, application.allowOverride)
        }
    }
}
