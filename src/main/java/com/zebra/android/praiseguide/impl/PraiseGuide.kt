/*
 * Holds praise-guide state and parcels it by hand: an optional five-star flag, a not-evaluated
 * count and a timestamp. createFromParcel must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.zebra.android.praiseguide.impl

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class PraiseGuide(
    var fiveStarPraise: Boolean? = null,
    var notEvaluationCount: Int = 0,
    var lastNotEvaluationTimeStamp: Long = 0,
) : BaseData(), Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PraiseGuide> = object : Parcelable.Creator<PraiseGuide> {

            override fun createFromParcel(parcel: Parcel): PraiseGuide {
                // Mirrors writeToParcel: reads a presence int, reads the flag int only if presence
                // is non-zero, then reads count and timestamp.
                return PraiseGuide(
                    if (parcel.readInt() == 0) null
                    else parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<PraiseGuide?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nullable flag takes one int (0) when null, else two ints (1, then 1 or 0); for
        // example, false writes 1, 0.
        when (fiveStarPraise) {
            null -> {
                out.writeInt(0)
            }
            else -> {
                out.writeInt(1)
                out.writeInt(if (fiveStarPraise == true) 1 else 0)
            }
        }
        out.writeInt(notEvaluationCount)
        out.writeLong(lastNotEvaluationTimeStamp)
    }
}
