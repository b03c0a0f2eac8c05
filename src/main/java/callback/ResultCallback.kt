package callback

/** The outcome of a load: a value (possibly null), or an error. */
interface ResultCallback<T> {
    fun onResult(t: T?)
    fun onError()
}
