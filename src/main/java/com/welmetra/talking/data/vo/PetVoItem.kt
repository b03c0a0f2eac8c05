/*
 * Represents one pet entry as parsed from JSON with Gson. @SerializedName binds each camelCase
 * property to its snake_case JSON key. @Keep keeps the class and fields unrenamed so the
 * reflective mapping still matches after shrinking. Gson fills fields reflectively, so a missing
 * key can leave a non-null property null.
 */
package com.welmetra.talking.data.vo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PetVoItem(

    @SerializedName("created")
    var created: Long,

    @SerializedName("data_url")
    var dataUrl: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("is_vip")
    var isVip: Boolean,

    @SerializedName("list_icon")
    var listIcon: String,

    @SerializedName("lock")
    var lock: Boolean,

    @SerializedName("name")
    var name: String,

    @SerializedName("pet_id")
    var petId: Int,

    @SerializedName("thumb_url")
    var thumbUrl: String,
    @SerializedName("action")
    var action:String,

    @SerializedName("type")
    var type:String,

    @SerializedName("is_left")
    var isLeft:Boolean
)
