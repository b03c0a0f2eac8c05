/*
 * Cleanup task for the connection pool. It scans all connections, counts in-use and idle ones, and
 * tracks the idle connection with the longest idle time. That connection is evicted when it has
 * passed keep-alive or when there are too many idle connections. The return value is the delay in
 * nanoseconds before the next run, or -1 to stop.
 */
package connection

import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.Task

class ConnectionCleaner(val pool: OverlayPermission, name: String) :
    Task(name, true) {
  override fun runOnce(): Long {
    val now = System.nanoTime()
    var inUseConnectionCount = 0
    var idleConnectionCount = 0
    var longestIdleConnection: Connection? = null
    // Starts at the minimum so the first idle connection always becomes the longest one.
    var longestIdleDurationNs = Long.MIN_VALUE

    for (connection in pool.connections) {
      synchronized(connection) {
        if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
          inUseConnectionCount++
        } else {
          idleConnectionCount++
          val idleDurationNs = now - connection.idleAtNanos
          if (idleDurationNs > longestIdleDurationNs) {
            longestIdleDurationNs = idleDurationNs
            longestIdleConnection = connection
          }
        }
      }
    }

    val keepAliveDurationNs = pool.keepAliveDurationNs
    val waitNanos: Long
    when {
      // Either condition depends on at least one idle connection having been found, which the !!
      // below relies on.
      longestIdleDurationNs >= keepAliveDurationNs ||
          idleConnectionCount > pool.maxIdleConnections -> {
        val connection = longestIdleConnection!!
        synchronized(connection) {
          if (connection.allocations.isNotEmpty()) return 0L
          // The sum equals now only if the connection has not been used and released since the
          // scan; otherwise the task returns 0 and runs again at once.
          if (connection.idleAtNanos + longestIdleDurationNs != now) return 0L
          connection.noNewExchanges = true
          pool.connections.remove(connection)
        }

        // The socket is closed outside the lock.
        connection.socket!!.closeQuietly()

        if (pool.connections.isEmpty()) {
          pool.taskQueue.cancelAll()
        }
        waitNanos = 0
      }
      idleConnectionCount > 0 -> {
        // For example, with a 5-minute keep-alive and a longest idle time of 2 minutes, the next
        // run comes in 3 minutes.
        waitNanos = keepAliveDurationNs - longestIdleDurationNs
      }
      inUseConnectionCount > 0 -> {
        waitNanos = keepAliveDurationNs
      }
      else -> {
        // No connections at all, so the task does not reschedule.
        waitNanos = -1
      }
    }

    return waitNanos
  }
}
