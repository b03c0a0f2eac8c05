package concurrency

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The one background executor shared by start-up, ads and billing work. */
object ExecutorProvider {
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun executor(): ExecutorService = executor
}
