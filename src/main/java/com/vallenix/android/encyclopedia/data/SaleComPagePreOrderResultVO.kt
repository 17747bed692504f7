/*
 * Holds a nullable success flag and a nullable toast text, and can be written to a Parcel. CREATOR
 * rebuilds the object by reading the values in the same order that writeToParcel wrote them, so
 * both sides must change together.
 */
package com.vallenix.android.encyclopedia.data

import android.os.Parcel
import android.os.Parcelable

import com.zensazo.android.common.data.BaseData

data class SaleComPagePreOrderResultVO(
        val success: Boolean?,
        val toast: String?) : BaseData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the value; null writes only the flag
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only reached when success is non-null, so the two ints here read back as the flag
            // and then the value.
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(toast)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleComPagePreOrderResultVO> {

        private fun Parcel.readNullableBoolean(): Boolean? {
            // When the presence int is 0, no second int is read, so the next read is the toast;
            // for example 1 then 0 gives false.
            return if (readInt() == 0) null else readInt() != 0
        }

        override fun createFromParcel(parcel: Parcel): SaleComPagePreOrderResultVO {
            return SaleComPagePreOrderResultVO(parcel.readNullableBoolean(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SaleComPagePreOrderResultVO?> {
            return arrayOfNulls(size)
        }
    }
}
