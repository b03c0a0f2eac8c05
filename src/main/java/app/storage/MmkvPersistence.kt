/*
 * Saves and loads named values in the default MMKV instance, picking the typed put or get call
 * from the runtime type of the saved value or of the load default; every other type, null
 * included, is stored as a Persistence.Codec string.
 */
package app.storage

import com.tencent.mmkv.MMKV

class MmkvPersistence : Persistence {
    private val mmkv by lazy { MMKV.defaultMMKV() }

    override fun save(value: Any?, name: String) {
        val kv = mmkv!!
        when (value) {
            is String -> kv.putString(name, value)
            is Int -> kv.putInt(name, value)
            is Boolean -> kv.putBoolean(name, value)
            is Float -> kv.putFloat(name, value)
            is Long -> kv.putLong(name, value)
            else -> kv.putString(name, Persistence.Codec.serialize(value))
        }.commit()
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun load(default: Any?, name: String): Any? {
        val kv = mmkv!!
        return when (default) {
            is String -> kv.getString(name, default)
            is Int -> kv.getInt(name, default)
            is Boolean -> kv.getBoolean(name, default)
            is Float -> kv.getFloat(name, default)
            is Long -> kv.getLong(name, default)
            else -> {
                // The default itself is encoded as the fallback, so an absent key decodes to a
                // copy of the default.
                val str = kv.getString(name, Persistence.Codec.serialize(default))

                if (str != null) {
                    Persistence.Codec.deserialize(str)
                } else {
                    null
                }
            }
        }!!
    }
}
