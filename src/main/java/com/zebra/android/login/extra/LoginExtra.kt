/*
 * Carries a login type and channel id as a parcelable value, so it can be passed between Android
 * components in a bundle or intent.
 */
package com.zebra.android.login.extra

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class LoginExtra(
    val loginType: Int, val loginChannelId: Int
) : BaseData(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Both ints are written in declaration order, and createFromParcel reads them back in that
     * same order; swapping either side would silently swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(loginType)
            writeInt(loginChannelId)
        }
    }

    class LoginExtraCreator : Parcelable.Creator<LoginExtra> {

        override fun createFromParcel(parcel: Parcel): LoginExtra {
            val loginType = parcel.readInt()
            val loginChannelId = parcel.readInt()
            return LoginExtra(loginType, loginChannelId)
        }

        override fun newArray(size: Int): Array<LoginExtra?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = LoginExtraCreator()
    }
}
