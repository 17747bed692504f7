/*
 * Holds a pack id, an alert flag and four nullable strings, written to a Parcel field by field.
 * CREATOR rebuilds the object by reading the same types in the same order, so reordering one side
 * alone shifts every later field.
 */
package com.vallenix.android.encyclopedia.data

import android.os.Parcel
import android.os.Parcelable

data class SaleCourseArgs(
    val packId: Long, val pageKey: String?, val alert: Boolean, val keyFrom: String?,
    val channelType: String?, val recommendId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(packId)
        parcel.writeString(pageKey)
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (alert) 1 else 0)
        parcel.writeString(keyFrom)
        parcel.writeString(channelType)
        parcel.writeString(recommendId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleCourseArgs> {
        override fun createFromParcel(parcel: Parcel): SaleCourseArgs {
            return SaleCourseArgs(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SaleCourseArgs?> {
            return arrayOfNulls(size)
        }
    }
}
