package core

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object Globals {
    /** Hidden strings stay hidden: no decoder exists here, the input is returned as is. */
    @JvmStatic
    fun decode(s: String): String = s

    /** Koin's global context: its lock and its started container. */
    val lock: Any get() = GlobalContext
    val container: Koin? get() = GlobalContext.getOrNull()
}
