/*
 * Memoizes each KClass's Java class name in a shared concurrent map, filling it on first lookup.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val nameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.nameOf(): String {
    var name = nameCache[this]
    if (name == null) {
        name = java.name
        nameCache[this] = name
    }
    return name
}
