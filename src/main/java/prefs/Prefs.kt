package prefs

import android.content.Context
import android.content.SharedPreferences
import com.welmetra.talking.App

/** A named SharedPreferences file of the app; a blank name takes the default file. */
class SharedPrefsHolder private constructor(val prefs: SharedPreferences) {
    companion object {
        @JvmStatic
        fun get(name: String): SharedPrefsHolder =
            SharedPrefsHolder(App.instance.getSharedPreferences(name.ifBlank { "spUtils" }, Context.MODE_PRIVATE))
    }
}

/** The start-up request parameters' own preferences file. */
class Prefs private constructor(val preferences: SharedPreferences) {
    companion object {
        @JvmStatic
        fun getInstance(): Prefs = Prefs(SharedPrefsHolder.get("request_params").prefs)
    }
}
