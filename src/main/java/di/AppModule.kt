/*
 * Koin module setup that registers the App as a single Context, also bound to Application, so
 * either type can be injected.
 */
package di

import android.app.Application
import android.content.Context
import com.welmetra.talking.App
import org.koin.core.module.Module
import org.koin.dsl.bind

class AppModule(app: App) : Function1<Module, Unit> {
    val app: Context = app

    override fun invoke(module: Module) {
        module.single<Context> { this@AppModule.app } bind Application::class
    }
}
