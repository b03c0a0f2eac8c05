/*
 * Base progress callback that receives byte counts and a percent; weight defaults to 1.
 */
package app.progress

abstract class ProgressListener<T> {
    open fun getWeight(): Float = 1F
    abstract fun onProgress(curBytes: Long, totalBytes: Long, percent: Float);
}
