/*
 * Carries an image URL, which may be null, through a Parcel: writeToParcel writes the single
 * string, and CREATOR reads it back into a new UrlImg.
 */
package com.vallenix.android.zebraenglish.dialog.data

import android.os.Parcel
import android.os.Parcelable

data class UrlImg(val url: String?) : ImgData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(url)

    companion object CREATOR : Parcelable.Creator<UrlImg> {
        override fun createFromParcel(parcel: Parcel) = UrlImg(parcel.readString())

        override fun newArray(size: Int): Array<UrlImg?> = arrayOfNulls(size)
    }
}
