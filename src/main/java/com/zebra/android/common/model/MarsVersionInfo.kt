/*
 * Version info carrying an optional Alert, an optional current Version and an audit version string
 * through a Parcel. Each nested object is preceded by a 0 or 1 presence flag and written inline
 * with its own writeToParcel. It is read back with that type's CREATOR, so the nested formats must
 * stay in step with this one.
 */
package com.zebra.android.common.model

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class MarsVersionInfo(
    val alert: Alert?,
    val currentVersion: Version?,
    val auditVersion: String?
) : BaseData(), Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MarsVersionInfo> = MarsVersionInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is flag, optional alert, flag, optional version, then the string. For example, a
     * null alert with a present version writes 0, then 1 and the version fields, then the string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (alert == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.alert.writeToParcel(out, flags)
        }
        if (currentVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.currentVersion.writeToParcel(out, flags)
        }
        out.writeString(this.auditVersion)
    }

    internal class MarsVersionInfoCreator : Parcelable.Creator<MarsVersionInfo> {
        override fun newArray(size: Int): Array<MarsVersionInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * The reader must take each flag in the same sequence before delegating; otherwise the
         * nested readers start at the wrong position.
         */
        override fun createFromParcel(parcel: Parcel): MarsVersionInfo {
            return MarsVersionInfo(
                if (parcel.readInt() == 0) null else Alert.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Version.CREATOR.createFromParcel(parcel),
                parcel.readString(),
            )
        }
    }
}
