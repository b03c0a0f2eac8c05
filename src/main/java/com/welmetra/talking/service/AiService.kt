/*
 * Runs as a foreground service that keeps an ongoing notification up and drives the floating pet
 * overlays held in the shared OverlayManager object. onCreate builds the notification and its
 * channel, starts foreground, then gives OverlayManager its context, window manager and a
 * main-looper handler before setting the AiServiceController flags. onStartCommand maps each
 * intent action to a change of OverlayManager state (sleep, add, remove, pause, resume, resize)
 * and relies on those fields already being set by onCreate. onDestroy clears the flags, takes
 * every overlay window down and drops the context reference.
 */
package com.welmetra.talking.service

import app.util2.Analytics
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.WindowManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.welmetra.talking.App
import com.welmetra.talking.R
import com.welmetra.talking.data.local.AppDatabase
import com.welmetra.talking.ui.transfer.TransferActivity
import app.overlay.AiServiceController
import app.overlay.OverlayManager
import app.overlay.OverlayMessageHandler
import overlay.OverlayRefresher
import app.prefs.PrefsStore

class AiService : Service() {
    /**
     * Each PendingIntent gets its own request code from this counter. PendingIntent matching
     * ignores extras, so intents that differ only in extras would otherwise collapse into one. The
     * first bindClickActions call uses codes 1 to 4 and the second uses 5 to 8.
     */
    var requestCodeCounter = 0
    /**
     * The same id goes to startForeground, so the service's notification is always this one.
     */
    val notificationId = 2122

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the overlays, closes the popup if it is open and puts all pets to
        // sleep. Portrait reloads them. Any other orientation value leaves the state as it is.
        OverlayManager.let { overlay ->
            when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    overlay.hidden = true

                    val popup = overlay.talkingPopup.value
                    if (popup.visible) {
                        popup.toggle()
                    }
                    overlay.sleepAllPets()
                }

                Configuration.ORIENTATION_PORTRAIT -> {
                    overlay.hidden = false
                    overlay.reloadOverlays()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The very first service start uses the low-importance channel "ai_low", and every later
        // start uses "ai". A channel's importance can't be raised once it is created, so the two
        // levels need two channel ids.
        val isFirstNotiTime = PrefsStore.isFirstNotificationTimePref
        val channelId: String
        val importance: Int

        if (isFirstNotiTime) {
            PrefsStore.isFirstNotificationTimePref = false
            channelId = "ai_low"
            importance = NotificationManager.IMPORTANCE_LOW
        } else {
            channelId = "ai"
            importance = NotificationManager.IMPORTANCE_HIGH
        }

        // create notification channel
        val notificationBuilder: NotificationCompat.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val CHANNEL_ID: String
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationManager = App.instance.getSystemService(
                        NOTIFICATION_SERVICE
                    ) as NotificationManager
                    CHANNEL_ID = channelId
                    val name: CharSequence = "ai_notification"
                    // Creating a channel whose id already exists does not change its importance,
                    // so repeated onCreate calls keep each channel as it was first made.
                    val channel = NotificationChannel(CHANNEL_ID, name, importance)
                    channel.setShowBadge(false)
                    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    notificationManager.createNotificationChannel(channel)
                } else {
                    CHANNEL_ID = ""
                }

                NotificationCompat.Builder(
                    App.instance.applicationContext,
                    CHANNEL_ID
                )
            } else {
                // Before Android O there are no channels, so the builder takes no channel id.
                NotificationCompat.Builder(
                    App.instance.applicationContext
                )
            }

        // Both the collapsed and the expanded layouts get the same four click targets, so the
        // buttons work in either state.
        val smallNoti = RemoteViews(
            App.instance.packageName, R.layout.notification_status_layout
        )
        val bigNoti = RemoteViews(
            App.instance.packageName, R.layout.notification_status_layout_big
        )

        bindClickActions(smallNoti)
        bindClickActions(bigNoti)

        // The title and text are empty because the custom RemoteViews supply everything visible.
        // Setting ongoing keeps the user from swiping the notification away.
        val notification = notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC)
            .setCategory(NotificationCompat.CATEGORY_NAVIGATION)
            .setContentTitle("")
            .setContentText("")
            .setShowWhen(false)
            .setContent(smallNoti)
            .setUsesChronometer(false)
            .setCustomBigContentView(bigNoti)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_status)
            .setColor(Color.parseColor("#FFF9BE20"))
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_status))
            .build()

        startForeground(notificationId, notification)

        Analytics.logEvent("NotificationView")

        OverlayRefresher.refresh()

        // These OverlayManager fields must be set before any onStartCommand action runs, because
        // those actions read windowManager, handler and appContext through nullable calls and
        // would do nothing without them.
        OverlayManager.appContext = this
        OverlayManager.windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        OverlayManager.handler = Handler(Looper.getMainLooper(), OverlayMessageHandler())
        // The flags are flipped only after the overlay wiring above, so running becomes true only
        // once OverlayManager has been wired.
        AiServiceController.running.set(true)
        AiServiceController.starting.set(false)
    }

    /**
     * make pending intent for notification button
     */
    fun createPendingIntent(intent: Intent): PendingIntent {
        // The counter is incremented before use, so the first code handed out is 1.
        requestCodeCounter++
        return PendingIntent.getActivity(App.instance, requestCodeCounter, intent, PendingIntent.FLAG_MUTABLE)
    }

    /**
     * Connects four notification buttons to TransferActivity intents whose first int argument is
     * 0, 1, 2 or 3 and whose second is always 0. Each call makes four new PendingIntents through
     * createPendingIntent.
     */
    fun bindClickActions(views: RemoteViews) {
        val p1 = createPendingIntent(
            TransferActivity.Launcher.createIntent(
                this,
                0,
                0
            )
        )

        val p2 = createPendingIntent(
            TransferActivity.Launcher.createIntent(
                this,
                1,
                0
            )
        )

        views.setOnClickPendingIntent(R.id.ai_notification_wallpaper, p1)
        views.setOnClickPendingIntent(R.id.ai_notification_video, p2)

        val p3 = createPendingIntent(
            TransferActivity.Launcher.createIntent(
                this,
                2,
                0
            )
        )

        views.setOnClickPendingIntent(R.id.ai_notification_game, p3)

        val p4 = createPendingIntent(
            TransferActivity.Launcher.createIntent(
                this,
                3,
                0
            )
        )

        views.setOnClickPendingIntent(R.id.ai_notification_settings, p4)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both flags are cleared before teardown, so nothing reads running as true while the
        // windows are being removed.
        AiServiceController.starting.set(false)
        AiServiceController.running.set(false)

        // Takes the pet windows and the popup down and stops the frame loop, then drops the
        // reference so OverlayManager does not keep the destroyed service.
        OverlayManager.removeAllOverlays()
        // The popup is removed only if it was already created and is still attached to a window.
        // This avoids building it just to take it down and avoids removing a view that isn't
        // attached.
        OverlayManager.talkingPopup.takeIf { it.isInitialized() && it.value.parent != null }?.let {
            OverlayManager.windowManager?.removeViewImmediate(it.value)
            OverlayManager.talkingPopupShown = false
        }
        OverlayManager.appContext = null

        // Passing true also removes the ongoing notification.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart delivers a null intent, and in that case no action runs. A missing
        // "pet_id" extra reads as 0.
        intent?.let {
            val petId = it.getIntExtra("pet_id", 0)

            when (it.action) {
                "com.welmetra.talking.sleep" -> {
                    OverlayManager.apply {
                        // Inside apply, sleeping is OverlayManager's own flag. "sleep" toggles it:
                        // true sleeps all pets, false reloads them.
                        sleeping = !sleeping

                        if (sleeping) {
                            sleepAllPets()
                        } else {
                            reloadOverlays()
                        }
                    }
                }
                "com.welmetra.talking.remove" -> {
                    OverlayManager.apply {
                        // An id that is not in petOverlays is ignored. For a known id, the overlay
                        // and its animator are stopped before the views are detached, and then the
                        // id is dropped from both maps so a later "add" can create it again.
                        if (petOverlays.containsKey(petId)) {
                            val overlay = petOverlays[petId]!!
                            val bubble = petBubbles[petId]

                            overlay.active = false
                            overlay.animator.active = false
                            if (overlay.parent != null) windowManager?.removeViewImmediate(overlay)
                            if (bubble?.parent != null) windowManager?.removeViewImmediate(bubble)

                            petOverlays.remove(petId)
                            petBubbles.remove(petId)
                        }
                    }
                }
                "com.welmetra.talking.add" -> {
                    OverlayManager.apply {
                        // Message 1 is cancelled here and sent again at the end, so at most one
                        // such message is pending. It is sent again even when no pet was added.
                        handler?.removeMessages(1)

                        sleeping = false

                        // A pet is added only if it is not shown yet and its stored row has an id
                        // and a petID and is not hidden. A missing row adds nothing.
                        if (!petOverlays.containsKey(petId)) {
                            appContext?.let { c ->
                                val entity = AppDatabase.getInstance(c).activePetDao().getByPetId(petId)

                                entity?.let { e ->
                                    if (e.id != null && e.petID != null && !e.isHide) {
                                        addPetOverlay(e)
                                    }
                                }
                            }
                        }

                        handler?.sendEmptyMessage(1)
                    }
                }
                "com.welmetra.talking.start" -> {
                    OverlayManager.apply {
                        // Clears sleeping and rebuilds every overlay.
                        sleeping = false
                        reloadOverlays()
                    }
                }
                "com.welmetra.talking.pause" -> {
                    OverlayManager.apply {
                        // Pause stops message 1 and deactivates every pet but leaves sleeping
                        // unchanged, so a later "resume" can reactivate them.
                        handler?.removeMessages(1)

                        petOverlays.forEach {
                            it.value.active = false
                            it.value.animator.active = false
                        }
                    }
                }
                "com.welmetra.talking.resume" -> {
                    OverlayManager.apply {
                        // While pets sleep (sleeping true), resume does nothing.
                        if (sleeping) {
                            return Service.START_STICKY
                        }

                        // As in "add", pending message 1 is cleared before it is sent again, which
                        // keeps only one queued.
                        handler?.removeMessages(1)

                        petOverlays.forEach {
                            it.value.active = true
                            it.value.animator.active = true
                        }

                        handler?.sendEmptyMessage(1)
                    }
                }
                "com.welmetra.talking.refresh" -> {
                    OverlayRefresher.refresh()
                }
                "com.welmetra.talking.refresh.trigger" -> {
                }
                "com.welmetra.talking.half" -> {
                    OverlayManager.apply {
                        sleeping = false
                        // Each "half" intent flips the size mode and wakes the pets. For example,
                        // two "half" intents in a row return them to the original size.
                        halfSize = !halfSize
                        reloadOverlays()
                    }
                }
            }
        }

        // Sticky: if the system kills the service, it is restarted with a null intent, which is
        // handled above as a no-op.
        return START_STICKY
    }
}
