package prefs

import android.content.Context
import android.content.SharedPreferences
import com.welmetra.talking.App

/** A named SharedPreferences file of the app; a blank name takes the default file. */
class SharedPrefsHolder private constructor(val prefs: SharedPreferences) {
    companion object {
        private val holders = HashMap<String, SharedPrefsHolder>()

        @JvmStatic
        @Synchronized
        fun get(name: String): SharedPrefsHolder = holders.getOrPut(name) {
            SharedPrefsHolder(App.instance.getSharedPreferences(name.ifBlank { "spUtils" }, Context.MODE_PRIVATE))
        }
    }
}

/** The start-up request parameters' own preferences file. */
class Prefs private constructor(val preferences: SharedPreferences) {
    companion object {
        private val shared by lazy { Prefs(SharedPrefsHolder.get("request_params").prefs) }

        @JvmStatic
        fun getInstance(): Prefs = shared
    }
}
