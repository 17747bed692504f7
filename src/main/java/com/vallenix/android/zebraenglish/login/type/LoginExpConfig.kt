/*
 * Carries an optional image URL and sends it across Android Parcels as a single string, so the
 * write in writeToParcel and the read in CREATOR must stay in the same order.
 */
package com.vallenix.android.zebraenglish.login.type

import android.os.Parcel
import android.os.Parcelable

import com.zensazo.android.common.data.BaseData

data class LoginExpConfig(
    val imgUrl: String? = null
) : BaseData(), Parcelable {

    override fun isValid(): Boolean {
        // Valid only when the URL is present and has at least one character, so an empty string
        // counts as invalid.
        return imgUrl != null && imgUrl.isNotEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginExpConfig> {
        override fun createFromParcel(parcel: Parcel): LoginExpConfig {
            return LoginExpConfig(parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginExpConfig?> {
            return arrayOfNulls(size)
        }
    }
}
