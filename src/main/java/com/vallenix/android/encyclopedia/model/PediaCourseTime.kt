/*
 * Holds a timestamp and a usage time as an immutable value that can travel in a Parcel;
 * writeToParcel and the nested creator must match field for field.
 */
package com.vallenix.android.encyclopedia.model

import android.os.Parcel
import android.os.Parcelable

import com.zensazo.android.common.data.BaseData

data class PediaCourseTime(
    val timeStamp: Long,
    val useTime: Int,
) : BaseData(), Parcelable {

    override fun describeContents(): Int = 0


    /**
     * Writes the long and then the int; createFromParcel reads them in the same order, so changing
     * the order on either side corrupts both values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(timeStamp)
            writeInt(useTime)
        }
    }


    class PediaCourseTimeCreator : Parcelable.Creator<PediaCourseTime> {
        override fun createFromParcel(parcel: Parcel): PediaCourseTime {
            return parcel.run {
                PediaCourseTime(readLong(), readInt())
            }
        }

        override fun newArray(size: Int): Array<PediaCourseTime?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PediaCourseTime> = PediaCourseTimeCreator()
    }
}
