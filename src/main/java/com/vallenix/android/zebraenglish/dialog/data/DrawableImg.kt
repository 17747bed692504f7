/*
 * Carries a drawable resource id through a Parcel: writeToParcel writes the single int, and
 * CREATOR reads it back into a new DrawableImg.
 */
package com.vallenix.android.zebraenglish.dialog.data

import android.os.Parcel
import android.os.Parcelable

data class DrawableImg(val resId: Int) : ImgData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(resId)

    companion object CREATOR : Parcelable.Creator<DrawableImg> {
        override fun createFromParcel(parcel: Parcel) = DrawableImg(parcel.readInt())

        override fun newArray(size: Int): Array<DrawableImg?> = arrayOfNulls(size)
    }
}
