/*
 * Holds one Frog event and turns it into a FrogProto.Entry for encoding; it also travels between
 * processes as a Parcelable. The constructor values come from the caller, the other fields are set
 * afterwards, and toProto merges both into one string map. Parcelling writes the whole object as
 * Gson JSON in a single string and reads it back by reflection, so every field crosses, not only
 * the constructor ones.
 */
package com.bramenia.android.frog.model

import android.os.Parcel
import android.os.Parcelable
import com.bramenia.android.frog.proto.FrogProto
import com.google.gson.Gson

/**
 * One Frog event: the product and app version that sent it, its url (category/page/action), its
 * params and time. Frog fills in the device, app and session fields before it is stored. It
 * crosses processes as its JSON text.
 */
class FrogData(
    @JvmField var productId: Int,
    @JvmField var versionName: String?,
    @JvmField var url: String,
    @JvmField var time: Long,
    @JvmField var params: Map<String, String>
) : Parcelable {
    /**
     * These are not constructor parameters, so they start null and appear in toProto only once
     * set.
     */
    @JvmField var category: String? = null
    @JvmField var page: String? = null
    @JvmField var action: String? = null
    /**
     * timestamp and seqId become the Entry's own fields rather than entries in the string map.
     */
    var timestamp: Long = 0
    var seqId: Long = 0
    var platformType: Int = 0
    var platformCode: Int = 0
    var versionCode: Int = 0
    var clientType: Int = 0
    var clientVersion: String? = null
    var userId: String? = null
    var channel: String? = null
    var deviceModel: String? = null
    var osVersion: String? = null
    var networkType: Int = 0
    var carrier: String? = null
    var networkName: String? = null
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var screenDensity: Float = 0f
    var appVersionCode: Int = 0
    var sessionId: String? = null
    var deviceId: String? = null
    var androidId: String? = null
    var manufacturer: String? = null
    var brand: String? = null

    /** The event as sent: the event's params first, then the filled-in fields that are set. */
    fun toProto(): FrogProto.Entry {
        // The copy keeps the params' order and leaves params unchanged; a param whose key matches
        // a field below is overwritten by that field.
        val fields = LinkedHashMap(params)
        val values = listOf(
            "productId" to productId, "versionName" to versionName, "category" to category, "page" to page,
            "action" to action, "time" to time, "platformType" to platformType, "platformCode" to platformCode,
            "versionCode" to versionCode, "clientType" to clientType, "clientVersion" to clientVersion,
            "userId" to userId, "channel" to channel, "deviceModel" to deviceModel, "osVersion" to osVersion,
            "networkType" to networkType, "carrier" to carrier, "networkName" to networkName,
            "screenWidth" to screenWidth, "screenHeight" to screenHeight, "screenDensity" to screenDensity,
            "appVersionCode" to appVersionCode, "sessionId" to sessionId, "deviceId" to deviceId,
            "androidId" to androidId, "manufacturer" to manufacturer, "brand" to brand
        )
        for ((key, value) in values) {
            // Null strings are skipped, but numbers are always written, so an unset int goes out
            // as "0" and screenDensity prints as a float, e.g. "2.0".
            if (value != null) fields[key] = value.toString()
        }
        return FrogProto.Entry(timestamp, seqId, url, fields)
    }

    override fun toString(): String = "FrogData(url=$url, params=$params)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Gson is given the whole object, so the parcel holds one string whatever the flags.
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FrogData> {
            override fun createFromParcel(source: Parcel): FrogData = Gson().fromJson(source.readString(), FrogData::class.java)

            override fun newArray(size: Int): Array<FrogData?> = arrayOfNulls(size)
        }
    }
}
