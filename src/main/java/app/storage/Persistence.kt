/*
 * Defines the save and load pair that storage backends implement, plus a codec that turns any
 * serializable object into text so it fits a string slot.
 */
package app.storage

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

interface Persistence {
    fun save(value: Any?, name: String)

    fun load(default: Any?, name: String): Any?

    // Java-serializes objects into URL-encoded ISO-8859-1 strings and back
    object Codec {
        fun serialize(obj: Any?): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(obj)
            // ISO-8859-1 maps each byte to exactly one char, so the bytes survive the trip into a
            // String; byte 0xE9 becomes 'é', which URL encoding then writes as %C3%A9.
            val str = byteArrayOutputStream.toString("ISO-8859-1")
            objectOutputStream.close()
            byteArrayOutputStream.close()
            return URLEncoder.encode(str, "UTF-8")
        }

        fun deserialize(str: String): Any? {
            val serialString = URLDecoder.decode(str, "UTF-8")
            // Encoding with ISO-8859-1 reverses the byte-to-char mapping used by serialize.
            val byteArrayInputStream = ByteArrayInputStream(serialString.toByteArray(Charset.forName("ISO-8859-1")))
            val objectInputStream = ObjectInputStream(byteArrayInputStream)
            val obj = objectInputStream.readObject()
            objectInputStream.close()
            byteArrayInputStream.close()
            return obj
        }
    }
}
