/*
 * Holds four Int values and implements Parcelable by hand so a Character can be written to and
 * rebuilt from a Parcel.
 */
package com.welmetra.talking.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Character(
    val id: Int,
    val res: Int,
    val name: Int,
    val form: Int
) : Parcelable {

    /**
     * createFromParcel reads the values back in this same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(res)
        out.writeInt(name)
        out.writeInt(form)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<Character> {
        override fun createFromParcel(parcel: Parcel): Character {
            return Character(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Character?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Character> = Creator()
    }
}
