package com.applovin.exoplayer2.l

import android.os.Handler
import android.os.Message
import com.welmetra.talking.widget.pet.PetLayout

class b0_2(val d: Any, val c: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        // A c of 0 routes messages to p_2.c, and any other value goes to PetLayout.
        return when (c) {
            0 -> p_2.c(d as p_2, message)
            else -> PetLayout.handleMoveMessage(d as PetLayout, message)
        }
    }
}
