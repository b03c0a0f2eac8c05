package reflect

/**
 * A property readable as a one-argument function, plus a setter hook.
 */
interface KMutableProperty<T, V : Any?> : kotlin.reflect.KProperty<V>, Function1<T, V> {
    fun setter()
}
