/*
 * Version-alert data that can be passed through a Parcel by hand. Nullable primitives are written
 * with a leading 0 or 1 presence flag. The strings are written directly, since Parcel strings can
 * hold null. AlertCreator must read fields in exactly the order writeToParcel writes them.
 */
package com.zebra.android.common.model

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class Alert(
    val alertInterval: Long?,
    val alertKey: String?,
    val alertText: String?,
    val alertType: String?,
    val forceUpdate: Boolean?
) : BaseData(), Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Alert> = AlertCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag tells the reader whether a long follows: for example, null writes only 0, while
        // 120 writes 1 then 120.
        if (alertInterval == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.alertInterval)
        }
        out.writeString(this.alertKey)
        out.writeString(this.alertText)
        out.writeString(this.alertType)
        // Boolean is encoded as two ints: null writes 0, true writes 1 and 1, false writes 1 and
        // 0.
        if (forceUpdate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.forceUpdate) 1 else 0)
        }
    }

    internal class AlertCreator : Parcelable.Creator<Alert> {
        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }

        /**
         * Arguments are evaluated in order, so each readInt flag is consumed before its optional
         * value, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Alert {
            return Alert(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }
    }
}
