/*
 * Stores one maxSize per pet id in table pet_max_size and parcels it as two ints.
 */
package com.welmetra.talking.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pet_max_size")
data class PetMaxSize(
    @PrimaryKey
    var id: Int,
    @ColumnInfo(name = "max_size")
    var maxSize: Int
):Parcelable{

    /**
     * id is written first and maxSize second. createFromParcel relies on this order, so swapping
     * these writes would swap the two values when they are read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(maxSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PetMaxSize> {
        override fun createFromParcel(parcel: Parcel): PetMaxSize {
            return PetMaxSize(
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<PetMaxSize?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetMaxSize> = Creator()
    }

}
