/*
 * Holds a video URL and its cover image URL, and implements Parcelable by hand. Both strings are
 * written and read back in constructor order, so adding a field means changing writeToParcel and
 * createFromParcel together.
 */
package com.vallenix.android.bizencyclopedia.handbook.model

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class CardVideo(

        val videoUrl: String? = null,

        val videoCoverImgUrl: String? = null,

) : BaseData(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(videoCoverImgUrl)
    }

    class ParcelCreator : Parcelable.Creator<CardVideo> {

        override fun createFromParcel(parcel: Parcel) = CardVideo(
                parcel.readString(),
                parcel.readString(),
        )

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill in.
         */
        override fun newArray(i: Int) = arrayOfNulls<CardVideo>(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardVideo> = ParcelCreator()
    }
}
