/*
 * Saves and loads named values in the shared preferences from SharedPrefsHolder, choosing the
 * typed call from the runtime type of the value or of the load default; other types, null
 * included, are stored as Persistence.Codec strings.
 */
package app.storage

import prefs.SharedPrefsHolder

class SharedPrefsPersistence : Persistence {

    override fun save(value: Any?, name: String) {
        val sp = SharedPrefsHolder.get("").prefs
        // Each branch applies its own editor, which queues the write to disk asynchronously.
        when (value) {
            is String -> sp.edit().putString(name, value).apply()
            is Int -> sp.edit().putInt(name, value).apply()
            is Boolean -> sp.edit().putBoolean(name, value).apply()
            is Float -> sp.edit().putFloat(name, value).apply()
            is Long -> sp.edit().putLong(name, value).apply()
            else -> sp.edit().putString(name, Persistence.Codec.serialize(value)).apply()
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun load(default: Any?, name: String): Any? {
        val sp = SharedPrefsHolder.get("").prefs
        return when (default) {
            is String -> sp.getString(name, default)
            is Int -> sp.getInt(name, default)
            is Boolean -> sp.getBoolean(name, default)
            is Float -> sp.getFloat(name, default)
            is Long -> sp.getLong(name, default)
            else -> {
                // The default is encoded as the fallback, so an absent key decodes to a copy of
                // the default.
                val str = sp.getString(name, Persistence.Codec.serialize(default))
                if (str != null) {
                    Persistence.Codec.deserialize(str)
                } else {
                    null
                }
            }
        } ?: ""
    }
}
