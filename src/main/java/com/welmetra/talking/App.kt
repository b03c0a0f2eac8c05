/*
 * Application subclass that runs the whole startup in onCreate. It stores itself and a background
 * tracker in the companion, picks MMKV or SharedPreferences storage, and starts the event helper,
 * Koin, the ad SDK, the purchase cache, lifecycle listeners and the attribution tracker. It then
 * starts or refreshes the AI service. Several steps are guarded by getAndSet or compareAndSet
 * flags so they run once per process. The service step returns early whenever it attempts a start,
 * which skips the refresh branch at the end.
 */
package com.welmetra.talking

import adinit.AdInitFlag
import app.ads3.AdConfig
import app.ads3.AdGate
import app.ads3.AdSdk
import app.ads3.ConfigValues
import app.ads3.ActivityTracker
import app.ads3.InitConfig
import app.analytics.EventLogger
import app.analytics.KoinStartup
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.multidex.MultiDex
import attribution.AttributionConfig
import attribution.AttributionErrors
import com.event.sdk.model.InitParams
import com.event.sdk.utils.EventHelper
import com.google.android.gms.ads.MobileAds
import com.welmetra.talking.common.utils.SwapManager
import com.tencent.mmkv.MMKV
import core.Globals
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException
import events.EventInit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.lifecycle.ActivityState
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import app.overlay.AiServiceController
import app.overlay.AttributionListener
import app.overlay.AttributionStore
import app.overlay.AttributionTimeoutTimer
import app.overlay.ForegroundServiceStarter
import app.overlay.ServiceStopTimer
import prefs.Prefs
import app.billing.PurchaseCache
import service.ServiceCheck
import app.storage.MmkvPersistence
import app.storage.Persistence
import app.storage.PersistedValue
import app.storage.SharedPrefsPersistence
import tasks.StartupTask
import trackerinit.TrackerInitFlag
import tracking.Tracker
import concurrency.ExecutorProvider
import kotlin.properties.Delegates

class App : Application() {

    override fun onCreate() {

        // This is set first because AdIdFetcher reads App.instance from the IO coroutine launched
        // below.
        instance = this

        // inBackMonitor is a separate ActivityTracker from the one given to AdSdk. The service
        // step later asks it whether the app is in the background.
        inBackMonitor = ActivityTracker(this)

        super.onCreate()

        // -------------------------------------------------
        // MMKV / Persistence Initialization
        // -------------------------------------------------

        val persistence: Persistence =

            try {

                // MMKV needs its native library. UnsatisfiedLinkError is an Error, not an
                // Exception, so it has its own catch. Either failure falls back to
                // SharedPreferences storage.
                MMKV.initialize(
                    this,
                    applicationInfo.dataDir
                )

                MmkvPersistence()

            } catch (e: UnsatisfiedLinkError) {

                e.printStackTrace()
                SharedPrefsPersistence()

            } catch (e: Exception) {

                e.printStackTrace()
                SharedPrefsPersistence()
            }

        // PersistedValue is global, so both fields must be set before any persisted value is read.
        PersistedValue.persistence = persistence
        PersistedValue.appContext = applicationContext

        // -------------------------------------------------
        // EventHelper Initialization
        // -------------------------------------------------

        val initParams =
            InitParams.Builder()
                .setBaseUrl(Globals.decode(""))
                .setSecretKey(Globals.decode(""))
                .setIsShowLog(false)
                .build()

        // getAndSet returns the previous value, so only the first caller that sees false
        // initialises EventHelper.
        if (!EventInit.started.getAndSet(true)) {
            EventHelper.init(initParams)
        }

        // The blocked flag is set on every onCreate, even when init was skipped.
        EventHelper.setBlocked(true)

        // Advertising ID lookup runs off the main thread
        GlobalScope.launch(Dispatchers.IO) {
            AdIdFetcher.fetch()
        }

        // build() falls back to the logcat log strategy
        Logger.addLogAdapter(AndroidLogAdapter(PrettyFormatStrategy.newBuilder().build()))

        MultiDex.install(this)

        val koinStartup =
            KoinStartup(this)

        // Holding Globals.lock keeps the container check and startKoin together as one step for
        // all code that uses the same lock.
        synchronized(Globals.lock) {

            val diApplication =
                KoinApplication.init()

            if (Globals.container != null) {
                // This throws out of onCreate, so nothing after this point runs when a container
                // already exists.
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }

            GlobalContext.startKoin(diApplication)

            // Modules are applied to the application only after startKoin has registered it.
            koinStartup.invoke(diApplication)
        }

        // -------------------------------------------------
        // Ads Initialization
        // -------------------------------------------------

        val configBuilder =
            InitConfig.InitConfigBuilder()

        configBuilder.appKey = Globals.decode("")
        configBuilder.appSecret = Globals.decode("")
        configBuilder.keyA = ""
        configBuilder.keyB = ""
        configBuilder.testMode = false
        configBuilder.extra = Globals.decode("")

        val initConfig =
            InitConfig(configBuilder)

        val eventLogger =
            EventLogger()

        // This block runs once per process. It sets the AdSdk globals before the submitted task,
        // MobileAds and setup use them.
        if (!AdInitFlag.started.getAndSet(true)) {

            AdSdk.application = this
            AdSdk.config = initConfig
            AdSdk.activityTracker = ActivityTracker(this)
            AdSdk.eventLogger = eventLogger

            // The task runs on the ExecutorProvider pool, so it may still be running while
            // MobileAds.initialize and setup proceed here.
            ExecutorProvider.executor().submit(
                androidx.activity.DispatchRunnable(AdSdk.application, 1)
            )

            MobileAds.initialize(AdSdk.application)

            try {

                val extra = AdSdk.config.extra

                // Default config is applied only on the first start
                if (!AdSdk.getPrefs().getBoolean("default_config", false)) {
                    AdConfig.applyDefaults(extra)
                    AdSdk.getPrefs().edit().putBoolean("default_config", true).apply()
                }

                AdSdk.setup(AdSdk.application, null)
                AdSdk.addCallback(StartupTask(AdSdk.application, 1))

            } catch (e: Exception) {

                // Setup failures are logged and swallowed, so the rest of startup still runs.
                e.printStackTrace()
            }
        }

        val loadingTimeout =

            try {

                // ad_loading falls back to 2500 both when the key is missing and when reading the
                // config throws.
                ConfigValues
                    .getConfigObject()
                    .optLong("ad_loading", 2500)

            } catch (e: Exception) {

                e.printStackTrace()
                2500L
            }

        // These gate values are assigned on every start, outside the once-only ad block.
        AdGate.showInterval = 0
        AdGate.showCount = 2000
        AdGate.clickInterval = 0
        ConfigValues.adLoadingTimeout = loadingTimeout
        ConfigValues.showLoad = true

        // A failure while creating or submitting the purchase task is logged and does not stop
        // startup.
        try {

            val purchaseCallback =
                com.applovin.exoplayer2.a0_2(16)

            // PurchaseCache.application is set before the task is submitted, so the task can read
            // it.
            PurchaseCache.application = this

            ExecutorProvider.executor().submit(
                androidx.activity.DispatchRunnable(purchaseCallback, 2)
            )

        } catch (e: Exception) {

            e.printStackTrace()
        }

        // -------------------------------------------------
        // Listeners
        // -------------------------------------------------

        if (ActivityState.initialized.compareAndSet(false, true)) {
            // compareAndSet lets only the first caller register this tracker, while SwapManager
            // below is registered on every call.
            registerActivityLifecycleCallbacks(
                app.lifecycle.ActivityTracker()
            )
        }

        registerActivityLifecycleCallbacks(
            SwapManager
        )

        val attributionBuilder =
            AttributionConfig.Builder()

        attributionBuilder.primary = Globals.decode("")
        attributionBuilder.secondary = Globals.decode("")
        // enabled is false here, yet Tracker.start is still called below.
        attributionBuilder.enabled = false

        val attributionConfig =
            AttributionConfig(attributionBuilder)

        val attributionListener =
            AttributionListener()

        if (!TrackerInitFlag.started.getAndSet(true)) {

            try {

                Tracker.application = this
                Tracker.config = attributionConfig
                Tracker.listener = attributionListener

                // First start time is stored only once
                if (Prefs.getInstance().preferences.getLong("pref_request_params_fi", -1L) == -1L) {
                    // -1 marks a missing value, so the first-start time is written once and then
                    // kept across launches.
                    Prefs.getInstance().preferences.edit()
                        .putLong("pref_request_params_fi", System.currentTimeMillis()).apply()
                }

                Tracker.start()

            } catch (e: Exception) {

                e.printStackTrace()
                // A start failure is reported to the listener as a default error instead of
                // propagating out of onCreate.
                Tracker.listener?.onFailure(AttributionErrors.defaultError())
            }
        }

        // A new timeout timer is started on every onCreate, whether or not Tracker started.
        AttributionStore.timer = AttributionTimeoutTimer().start()

        // The start path runs only when ServiceCheck does not disable it and no start is already
        // in progress.
        if (!ServiceCheck.isDisabled()) {

            if (!AiServiceController.starting.get()) {

                try {

                    val intent = AiServiceController.createIntent()
                    intent.action = "com.welmetra.talking.start"

                    // starting is set before the actual start. A later caller sees it and falls
                    // through to the refresh check instead.
                    AiServiceController.starting.set(true)

                    // The stop timer is created once and then reused.
                    if (AiServiceController.stopTimer == null) {
                        AiServiceController.stopTimer = ServiceStopTimer().start()
                    }

                    // From API 26 onward this branch uses startForegroundService, while older
                    // versions reach startService below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        try {

                            // In background the service start is delayed
                            if (inBackMonitor.isInBackground()) {

                                // In the background, the start is posted to the main looper with a
                                // 1000 ms delay instead of running immediately.
                                val starter =
                                    ForegroundServiceStarter(this, intent)

                                Handler(Looper.getMainLooper())
                                    .postDelayed(androidx.activity.DispatchRunnable(starter, 7), 1000L)

                                // Every start path returns, so the refresh step at the end runs
                                // only when this block was skipped.
                                return
                            }

                            startForegroundService(intent)
                            return

                        } catch (e: Exception) {

                            e.printStackTrace()
                            // On failure, onCreate ends with starting still true.
                            return
                        }
                    }

                    startService(intent)
                    return

                } catch (e: Exception) {

                    e.printStackTrace()
                    return
                }
            }
        }

        // This is reached when the service is disabled or a start is already in progress. A
        // running service receives a refresh action instead of a new start.
        if (AiServiceController.running.get()) {

            val intent = AiServiceController.createIntent()
            intent.action = "com.welmetra.talking.refresh.trigger"

            AiServiceController.sendCommand(intent)
        }
    }

    // -------------------------------------------------
    // Static Application Instance
    // -------------------------------------------------

    companion object {

        /**
         * Delegates.notNull throws if this is read before onCreate sets it, and only App can
         * assign it.
         */
        var instance: App by Delegates.notNull()
            private set

        var inBackMonitor: ActivityTracker by Delegates.notNull()
            private set
    }
}
