/*
 * Carries nullable audio-mixing settings and writes them to and reads them from an Android Parcel
 * by hand; the creator must read fields in exactly the order writeToParcel writes them, and
 * CREATOR exposes it to the platform.
 */
package com.vallenix.android.zebraenglish.moment.data

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

/**
 * 混合音乐数据类
 */
data class MixAudioParam(
    var musicId: Long? = null,
    var inputAudioPath: String? = null,
    var inputAudioVolume: Float? = null,
    var inputVideoVolume: Float? = null,
    var mixTime: Long? = null
) : BaseData(), Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as an int marker, 0 for null, or 1 followed by the
        // value; musicId 7 writes 1 then 7L, while a null writes only 0.
        if (musicId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(musicId!!)
        }
        // Parcel.writeString accepts null itself, so the path needs no marker.
        parcel.writeString(inputAudioPath)
        if (inputAudioVolume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(inputAudioVolume!!)
        }
        if (inputVideoVolume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(inputVideoVolume!!)
        }
        if (mixTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(mixTime!!)
        }
    }

    class ParcelCreator : Parcelable.Creator<MixAudioParam> {
        /**
         * Arguments are evaluated in order, so each marker is read just before its value; swapping
         * two lines would misread every later field.
         */
        override fun createFromParcel(parcel: Parcel): MixAudioParam {
            return MixAudioParam(
                musicId = if (parcel.readInt() == 0) null else parcel.readLong(),
                inputAudioPath = parcel.readString(),
                inputAudioVolume = if (parcel.readInt() == 0) null else parcel.readFloat(),
                inputVideoVolume = if (parcel.readInt() == 0) null else parcel.readFloat(),
                mixTime = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MixAudioParam>(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MixAudioParam> = ParcelCreator()
    }
}
