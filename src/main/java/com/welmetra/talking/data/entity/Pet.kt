/*
 * Describes one pet as a Room row in table pet that can also be written to a Parcel and rebuilt
 * from it. writeToParcel and Creator.createFromParcel must handle fields in the same order, so
 * adding or moving a property means changing both together. The thumb property turns thumbUrl into
 * either an asset URI or a file path under BitmapLoader.basePath, built from the pet id.
 */
package com.welmetra.talking.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import app.overlay.BitmapLoader

/**
 * When they are not passed in, specialLock and special2Lock start true and haveSeenAd,
 * isUpdateZipUrl and isLeft start false; only isLeft also declares a column default.
 */
@Entity(tableName = "pet")
data class Pet(
    @PrimaryKey
    var id: Int,
    var name: String,
    @ColumnInfo(name = "local_name")
    var localName: String?,
    var description: String,
    @ColumnInfo(name = "data_url")
    var dataUrl: String,
    @ColumnInfo(name = "is_lock")
    var isLock: Boolean,
    @ColumnInfo(name = "is_vip")
    var isVip: Boolean,
    @ColumnInfo(name = "list_icon")
    var listIcon: String,
    @ColumnInfo(name = "thumb_url")
    var thumbUrl: String,
    var created: Long,
    @ColumnInfo(name = "special_lock")
    var specialLock: Boolean = true,
    @ColumnInfo(name = "special2_lock")
    var special2Lock: Boolean = true,
    @ColumnInfo(name = "have_seen_ad")
    var haveSeenAd: Boolean = false,
    @ColumnInfo(name = "is_update_zip_url")
    var isUpdateZipUrl: Boolean =false,
    @ColumnInfo(name = "action")
    var action: String?,
    @ColumnInfo(name = "is_left", defaultValue = "false")
    var isLeft:Boolean =false,
    @ColumnInfo(name = "type")
    var type: String?
): Parcelable{
    // "local_sit" thumbnails come from the pet's local folder, all others from the bundled assets
    val thumb
        get() = if (thumbUrl != "local_sit") "file:///android_asset/${thumbUrl}" else "${BitmapLoader.basePath}${File.separator}${id}${File.separator}sit${File.separator}1.png"

    /**
     * Writes the fields in constructor order, with each Boolean stored as 1 or 0; the nullable
     * localName, action and type may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(localName)
        parcel.writeString(description)
        parcel.writeString(dataUrl)
        parcel.writeInt(if(isLock) 1 else 0)
        parcel.writeInt(if(isVip) 1 else 0)
        parcel.writeString(listIcon)
        parcel.writeString(thumbUrl)
        parcel.writeLong(created)
        parcel.writeInt(if(specialLock) 1 else 0)
        parcel.writeInt(if(special2Lock) 1 else 0)
        parcel.writeInt(if(haveSeenAd) 1 else 0)
        parcel.writeInt(if(isUpdateZipUrl) 1 else 0)
        parcel.writeString(action)
        parcel.writeInt(if(isLeft) 1 else 0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Pet> {
        override fun createFromParcel(parcel: Parcel): Pet {
            // Reads the values back in the order writeToParcel wrote them. Any nonzero int counts
            // as true, and !! throws if one of the non-null strings comes back as null.
            return Pet(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readString(),
                parcel.readInt()!=0,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Pet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pet> = Creator()
    }
}
