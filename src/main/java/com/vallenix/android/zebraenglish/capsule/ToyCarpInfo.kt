/*
 * Describes a capsule toy with the semester, term, stage, week and subject it belongs to. It
 * writes those six values to a Parcel in declaration order so that CREATOR can rebuild them in the
 * same order.
 */
package com.vallenix.android.zebraenglish.capsule

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class ToyCarpInfo(
    var capsuleToyId: String = "",
    var semesterId: Int = 0,//学期id
    val termId: Int = -1,
    val stageId: Long = -1,
    val week: Int = -1,//周数id
    var subject: Int = 0,

) : BaseData(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel. stageId is the only long, so
     * moving it would misread every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(capsuleToyId)
        parcel.writeInt(semesterId)
        parcel.writeInt(termId)
        parcel.writeLong(stageId)
        parcel.writeInt(week)
        parcel.writeInt(subject)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToyCarpInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ToyCarpInfo> {
        override fun createFromParcel(parcel: Parcel): ToyCarpInfo {
            return ToyCarpInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ToyCarpInfo?> {
            return arrayOfNulls(size)
        }
    }
}
