package com.zebra.android.login.block

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

/** Why an account is blocked (the server answers 451), and the service page to contact. */
data class AccountBlockConfig(
    val title: String? = null,
    val content: String? = null,
    val url: String? = null,
) : BaseData(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccountBlockConfig> {
        override fun createFromParcel(parcel: Parcel) =
            AccountBlockConfig(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AccountBlockConfig?> = arrayOfNulls(size)

        /** The last block the server reported. */
        @JvmStatic
        var config: AccountBlockConfig = AccountBlockConfig("账号异常", "账号存在异常，暂时无法登录，请联系客服", null)
    }
}
