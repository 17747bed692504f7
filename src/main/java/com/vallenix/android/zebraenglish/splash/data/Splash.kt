/*
 * Holds one splash resource from the server and decides whether it can be shown. isValid accepts
 * only video (1) or image (2) items that have a media URL, and reports any other item as an error.
 * isActive also requires the server time to lie within the start and end bounds. The class is
 * Parcelable, written and read by hand, so the two field orders must stay aligned.
 */
package com.vallenix.android.zebraenglish.splash.data

import android.os.Parcel
import android.os.Parcelable
import com.vallenix.android.network.storage.NetworkStore
import com.vallenix.android.zebraenglish.errorreport.ErrorLevel
import com.vallenix.android.zebraenglish.errorreport.ErrorType
import com.vallenix.android.zebraenglish.errorreport.Scene
import com.zensazo.android.common.data.BaseData
import com.zebra.service.error.report.ErrorReportServiceApi

data class Splash(
    val id: Long = 0L,
    val materialType: Int = 0,
    val mediaUrl: String? = null,
    val url: String? = null,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val trackId: String? = null
) : BaseData(), Parcelable {

    // materialType 2 is an image
    val isImage: Boolean
        get() = materialType == 2

    // materialType 1 is a video
    val isVideo: Boolean
        get() = materialType == 1

    /**
     * Runs isValid first, so checking activity on bad data also files an error report; the window
     * is inclusive, e.g. start 100 and end 200 count a server time of 200 as active.
     */
    fun isActive(): Boolean {
        if (!isValid()) {
            return false
        }
        val currentTime = NetworkStore.getInstance().serverTime
        return startTime <= currentTime && currentTime <= endTime
    }

    override fun isValid(): Boolean {
        val result = (materialType == 1 || materialType == 2)
                && !mediaUrl.isNullOrEmpty()
        if (!result) {
            // A null mediaUrl is reported as an empty string so the pair still holds a String.
            val info = arrayOf("materialType" to materialType.toString(), "mediaUrl" to (mediaUrl ?: ""))
            ErrorReportServiceApi.errorReporter.reportError(Scene.SplashDataError, ErrorType.InvalidServerData, ErrorLevel.LEVEL_3,
                    "type" to "inValidSplashError", *info)
        }
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, since a Parcel is read back by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(materialType)
        parcel.writeString(mediaUrl)
        parcel.writeString(url)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(trackId)
    }

    class SplashCreator : Parcelable.Creator<Splash> {
        override fun createFromParcel(parcel: Parcel): Splash {
            return Splash(
                id = parcel.readLong(),
                materialType = parcel.readInt(),
                mediaUrl = parcel.readString(),
                url = parcel.readString(),
                startTime = parcel.readLong(),
                endTime = parcel.readLong(),
                trackId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Splash?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Splash> = SplashCreator()
    }
}
