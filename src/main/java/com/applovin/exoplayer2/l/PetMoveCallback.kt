package com.applovin.exoplayer2.l

import android.os.Handler
import android.os.Message
import com.welmetra.talking.widget.pet.PetLayout

class PetMoveCallback(val target: Any, val kind: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        // The app's pet move handler (the library's kind-0 branch is not kept).
        return (target as PetLayout).handleMoveMessage(message)
    }
}
