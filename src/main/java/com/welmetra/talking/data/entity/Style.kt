/*
 * Style is a value type for one style entry: two ids, a name, a thumbnail, an initial prompt and a
 * premium flag. It implements Parcelable by hand so it can travel in Android Intents and Bundles.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order and
 * types.
 */
package com.welmetra.talking.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Style(
    val id: Int = 0,
    val style_id: Int = 0,
    val style_name: String = "",
    val style_thumb: String = "",
    val init_prompt: String = "",
    val isPremium: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Style> = Creator()
    }

    class Creator : Parcelable.Creator<Style> {
        override fun createFromParcel(parcel: Parcel): Style {
            // Fields are read back in write order. The readString()!! calls rely on writeToParcel
            // always writing the non-null String properties.
            return Style(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Style?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(style_id)
        out.writeString(style_name)
        out.writeString(style_thumb)
        out.writeString(init_prompt)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0 and decoded with !=
        // 0.
        out.writeInt(if (isPremium) 1 else 0)
    }
}
