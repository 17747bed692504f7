/*
 * Lists the reasons an account was kicked out, and parcels each constant by its name.
 */
package com.zebra.android.logout

import android.os.Parcel
import android.os.Parcelable

enum class AccountKickOutType : Parcelable {

    MULTI_DEVICE_KICK_OUT,

    /*设备被删除导致的Kick Out*/
    DEVICE_REMOVED,

    /*风险用户kick out*/
    RISK_ACCOUNT,

    /*未知类型kick out*/
    UNKNOWN;

    override fun describeContents(): Int = 0

    /**
     * Only the constant's name is written, so renaming a constant changes what gets parcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class AccountKickOutTypeCreator : Parcelable.Creator<AccountKickOutType> {
        override fun createFromParcel(parcel: Parcel): AccountKickOutType {
            // The string read back must be non-null and must match an existing constant. Otherwise
            // !! throws on null, and valueOf throws IllegalArgumentException on an unknown name.
            return AccountKickOutType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccountKickOutType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = AccountKickOutTypeCreator()
    }
}
