/*
 * Builds a new Handler on each call, bound to the calling thread's Looper, with a PetMoveCallback
 * for the layout.
 */
package app.pet.state

import android.os.Handler
import com.applovin.exoplayer2.l.PetMoveCallback
import com.welmetra.talking.widget.pet.PetLayout

class HandlerFactory(val layout: PetLayout) : () -> Handler {
    override fun invoke(): Handler {
        return Handler(PetMoveCallback(layout, 1))
    }
}
