/*
 * Wraps an IOException; lastException starts as that exception and can be replaced later.
 */
package connection

import java.io.IOException

class ConnectionException(val initialException: IOException) : RuntimeException(initialException) {

  var lastException: IOException = initialException
}
