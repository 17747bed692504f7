/*
 * Holds a nullable image url and parcels it as one string, so CREATOR reads back exactly one
 * string.
 */
package com.vallenix.android.encyclopedia.data

import android.os.Parcel
import android.os.Parcelable

import com.zensazo.android.common.data.BaseData

data class SaleCourseCoupon(val imageUrl: String?) : BaseData(), Parcelable {
    companion object CREATOR : Parcelable.Creator<SaleCourseCoupon> {
        override fun createFromParcel(parcel: Parcel): SaleCourseCoupon {
            return SaleCourseCoupon(parcel.readString())
        }

        override fun newArray(size: Int): Array<SaleCourseCoupon?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null url is written as a null string and reads back as null.
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
