/*
 * Defines two Koin modules, joined in MODULES: one of data and network singletons, one of view
 * model factories. Each get() resolves by type among these definitions, so every DAO comes from
 * the one AppDatabase, both API interfaces from the one Retrofit, and repositories and view models
 * are built from those.
 */
package app.di

import api.AiChatApi
import api.PetApi
import app.alledor.AlleDorViewModel
import app.data.repository.ActivePetStore
import app.data.repository.AiRepository
import app.data.repository.DownloadRepository
import app.data.repository.PetRepository
import app.data.repository.SessionRepository
import app.interceptor.OkHttpClientProvider
import app.network.ServerConfig
import app.viewmodel2.ActivePetViewModel
import app.viewmodel2.DownloadViewModel
import app.viewmodel2.MainViewModel
import app.viewmodel2.PetViewModel
import app.viewmodel2.SessionViewModel
import com.welmetra.talking.data.local.AppDatabase
import network.NetWorkHandler
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import viewmodel.SplashViewModel

/** The app's Koin modules: database and DAOs, HTTP, repositories and every view model. */
object AppModules {
    private val data = module {
        // androidContext() throws unless Koin was started with an Android context.
        single { AppDatabase.getInstance(androidContext()) }
        single { get<AppDatabase>().sessionDao() }
        single { get<AppDatabase>().messageDao() }
        single { get<AppDatabase>().petDao() }
        single { get<AppDatabase>().activePetDao() }
        single { get<AppDatabase>().petMaxSizeDao() }
        single<OkHttpClient> { OkHttpClientProvider() }
        single {
            // ServerConfig.baseUrl is read once, when this single is first built, so later changes
            // to the system property do not reach this Retrofit.
            Retrofit.Builder().baseUrl(ServerConfig.baseUrl).client(get())
                .addConverterFactory(GsonConverterFactory.create()).build()
        }
        single { get<Retrofit>().create(AiChatApi::class.java) }
        single { get<Retrofit>().create(PetApi::class.java) }
        single { NetWorkHandler(androidContext()) }
        // Arguments are matched by parameter type, so each type must have a definition in the
        // started Koin context.
        single { AiRepository(get(), get(), get()) }
        single { PetRepository(get(), get(), get()) }
        single { ActivePetStore(get()) }
        single { SessionRepository(get()) }
        single { DownloadRepository(get()) }
    }

    private val viewModels = module {
        // Unlike the singles above, these give one instance per ViewModelStore owner.
        viewModel { SessionViewModel(get(), get()) }
        viewModel { MainViewModel(get(), get()) }
        viewModel { PetViewModel(get(), get()) }
        viewModel { ActivePetViewModel(get()) }
        viewModel { DownloadViewModel(get()) }
        viewModel { AlleDorViewModel(get()) }
        viewModel { SplashViewModel() }
    }

    /**
     * JvmField makes the list a static field for Java callers.
     */
    @JvmField
    val MODULES: List<Module> = listOf(data, viewModels)
}
