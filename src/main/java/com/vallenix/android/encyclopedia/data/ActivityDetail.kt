/*
 * Parcelable discount details for an activity. Each of the eight nullable Int fields travels as a
 * presence flag, followed by its value only when present. writeToParcel and createFromParcel must
 * handle the fields in the same constructor order, or later values are read into the wrong fields.
 */
package com.vallenix.android.encyclopedia.data

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class ActivityDetail(
    val actionId: Int?,
    val ruleId: Int?,
    val activityId: Int?,
    val discount: Int?,
    val configId: Int?,
    val discountType: Int?,
    val discountValue: Int?,
    var substractedPrice: Int?,
) : BaseData(), Parcelable {
    /**
     * Named CREATOR so that Kotlin exposes it as the static CREATOR field the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<ActivityDetail> {
        override fun createFromParcel(parcel: Parcel): ActivityDetail {
            // A flag of 0 gives null without reading further. Any other flag reads the next Int as
            // the value, so the arguments map to the constructor by position.
            return ActivityDetail(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() })
        }

        override fun newArray(size: Int): Array<ActivityDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, an actionId of 5 and a null ruleId write 1, 5, 0, and writing then moves on to
     * activityId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            actionId.let {
                if (it == null) writeInt(0) else writeInt(
                    1
                ); it?.let { writeInt(it) };
            }
            ruleId.let { if (it == null) writeInt(0) else writeInt(1); it?.let { writeInt(it) }; }
            activityId.let { if (it == null) writeInt(0) else writeInt(1); it?.let { writeInt(it) }; }
            discount.let { if (it == null) writeInt(0) else writeInt(1); it?.let { writeInt(it) }; }
            configId.let { if (it == null) writeInt(0) else writeInt(1); it?.let { writeInt(it) }; }
            discountType.let { if (it == null) writeInt(0) else writeInt(1); it?.let { writeInt(it) }; }
            discountValue.let { if (it == null) writeInt(0) else writeInt(1); it?.let { writeInt(it) }; }
            substractedPrice.let { if (it == null) writeInt(0) else writeInt(1); it?.let { writeInt(it) }; }
        }
    }
}
