/*
 * Carries one device flag through a Parcel, writing the boolean as an int that CREATOR reads back.
 */
package com.vallenix.android.zebraenglish.capsule

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class CapsuleDeviceInfo(
    val oldDevice: Boolean = false
) : BaseData(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0.
        parcel.writeInt(if (oldDevice) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapsuleDeviceInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CapsuleDeviceInfo> {
        /**
         * Any non-zero int reads back as true, so only a written 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): CapsuleDeviceInfo {
            return CapsuleDeviceInfo(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CapsuleDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
