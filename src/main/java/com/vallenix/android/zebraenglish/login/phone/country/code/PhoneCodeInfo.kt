/*
 * Holds a numeric country code with a phone string and makes them Parcelable, writing and reading
 * the int before the string.
 */
package com.vallenix.android.zebraenglish.login.phone.country.code

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class PhoneCodeInfo(val countryCode: Int, val phone: String): BaseData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countryCode)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneCodeInfo> {
        override fun createFromParcel(parcel: Parcel): PhoneCodeInfo {
            // The phone field is non-null, so readString returns what was written. A parcel
            // holding null here would make the !! throw.
            return PhoneCodeInfo(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneCodeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
