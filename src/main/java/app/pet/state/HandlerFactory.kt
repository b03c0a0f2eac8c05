package app.pet.state

import android.os.Handler
import com.applovin.exoplayer2.l.b0_2
import com.welmetra.talking.widget.pet.PetLayout

class HandlerFactory(val layout: PetLayout) : () -> Handler {
    override fun invoke(): Handler {
        // Binds to the calling thread's Looper, so call invoke only on a thread that has one.
        return Handler(b0_2(layout, 1))
    }
}
