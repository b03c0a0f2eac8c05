package app.config

/** Hidden-string lookup; the decoder is not part of this tree, so a value comes back as given. */
object Logger2 {
    @JvmStatic
    fun getString(value: String): String = value
}
