/*
 * Holds background image URLs and gradient colour strings, and implements Parcelable by hand. The
 * parcel stores only the four strings in sequence, so writeToParcel and createFromParcel must keep
 * the same field order.
 */
package com.vallenix.android.bizencyclopedia.handbook.model

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class BackgroundResourceVO(

        val bgImageUrl: String? = null,

        val hdBgImageUrl: String? = null,

        val bgStartColor: String? = null,

        val bgEndColor: String? = null,

) : BaseData(), Parcelable {

    override fun describeContents() = 0

    /**
     * Null fields are written as well, and readString returns them as null, so defaults survive a
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgImageUrl)
        parcel.writeString(hdBgImageUrl)
        parcel.writeString(bgStartColor)
        parcel.writeString(bgEndColor)
    }

    class ParcelCreator : Parcelable.Creator<BackgroundResourceVO> {

        override fun createFromParcel(parcel: Parcel) = BackgroundResourceVO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
        )

        override fun newArray(i: Int) = arrayOfNulls<BackgroundResourceVO>(i)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundResourceVO> = ParcelCreator()
    }
}
