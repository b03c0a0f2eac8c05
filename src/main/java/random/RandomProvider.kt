/*
 * Supplies the current thread's ThreadLocalRandom as the RandomBase random source.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randombase.RandomBase

class RandomProvider : RandomBase() {

    override fun getRandom(): Random = ThreadLocalRandom.current()
}
