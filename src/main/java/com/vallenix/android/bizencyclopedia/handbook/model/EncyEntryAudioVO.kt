/*
 * Holds an audio URL and its display name, and implements Parcelable by hand. Both strings are
 * written in constructor order and read back in that same order. Any new field must be added to
 * writeToParcel and createFromParcel in the same position.
 */
package com.vallenix.android.bizencyclopedia.handbook.model

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class EncyEntryAudioVO(

        val audioUrl: String? = null,

        val audioName: String? = null,

) : BaseData(), Parcelable {

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioUrl)
        parcel.writeString(audioName)
    }

    class ParcelCreator : Parcelable.Creator<EncyEntryAudioVO> {

        override fun createFromParcel(parcel: Parcel): EncyEntryAudioVO = EncyEntryAudioVO(
                parcel.readString(),
                parcel.readString(),
        )

        override fun newArray(size: Int): Array<EncyEntryAudioVO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EncyEntryAudioVO> = ParcelCreator()
    }
}
