/*
 * Sealed result state: Success holds data, Failure holds an optional DownloadState and Loading
 * holds neither. toString names the case with its payload.
 */
package app.result

import app.download.DownloadState

sealed class Result<out T> private constructor(
    val data: T? = null,
    val exception: DownloadState? = null
) {
    class Success<out T>(data: T) : Result<T>(data = data)
    class Loading<out T> : Result<T>()
    class Failure<out T>(exception: DownloadState?) : Result<T>(exception = exception)

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=${data}]"
            is Failure<*> -> "Failure[exception=$exception]"
            is Loading<*> -> "Loading"
        }
    }
}
