/*
 * Pairs a result code with an optional LoginExpConfig and parcels both, writing a presence flag
 * before the nested config so the reader knows whether to decode it.
 */
package com.vallenix.android.zebraenglish.login.type

import android.os.Parcel
import android.os.Parcelable

import com.zensazo.android.common.data.BaseData

data class LoginTypeBean(
    val resultCode: Int,
    val expResult: LoginExpConfig? = null,
) : BaseData(), Parcelable {

    override fun toString(): String {
        return "LoginTypeBean(resultCode=$resultCode, expResult=$expResult)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resultCode)
        // A 0 flag means null and a 1 means the config's string follows; for example, resultCode 5
        // with no config writes 5 and then 0.
        if (expResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expResult.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginTypeBean> {
        /**
         * Reads back in write order: the code, then the flag, which decides whether
         * LoginExpConfig's creator reads the next string.
         */
        override fun createFromParcel(parcel: Parcel): LoginTypeBean {
            return LoginTypeBean(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else LoginExpConfig.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<LoginTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
