/*
 * Exposes app settings as typed properties, each delegated to PersistedValue with a storage key
 * and an initial value. Reads and writes go through that delegate, so callers such as the adopt
 * listener set a flag by plain assignment.
 */
package app.prefs

import android.annotation.SuppressLint
import app.storage.PersistedValue

@SuppressLint("StaticFieldLeak")
object PrefsStore {
    var talkCount: Int by PersistedValue("talk_count", 0)
    var talkMaxCount: Int by PersistedValue("talk_max_count", 3)
    var isRequestGaid: Boolean by PersistedValue("config_is_request_gaid", false)
    var isFirstNotificationTimePref: Boolean by PersistedValue("is_first_noti", true)
    var firstLaunchPref: Boolean by PersistedValue("is_first_launch", true)
    var firstExitSession: Boolean by PersistedValue("is_first_exit_session", true)
    var firstArtPref: Boolean by PersistedValue("is_first_art", true)
    var iapPromptCount: Int by PersistedValue("times_enter_info", 0)
    var hasAdoptedDIY: Boolean by PersistedValue("has_adopted_diy", false)
    var addedBuddy: Boolean by PersistedValue("is_added_buddy", false)
}
