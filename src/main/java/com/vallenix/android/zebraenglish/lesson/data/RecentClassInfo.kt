/*
 * Carries a nullable operation URL and a nullable recent-class time description through an Android
 * Parcel. writeToParcel writes the two strings in order, and the creator reads them back in the
 * same order. The field order must stay identical on both sides.
 */
package com.vallenix.android.zebraenglish.lesson.data

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class RecentClassInfo(val operationURL: String?, val recentClassTimeDesc: String?) : BaseData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operationURL)
        dest.writeString(recentClassTimeDesc)
    }

    class RecentClassInfoCreator : Parcelable.Creator<RecentClassInfo> {
        override fun createFromParcel(source: Parcel): RecentClassInfo {
            return RecentClassInfo(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<RecentClassInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentClassInfo> = RecentClassInfoCreator()
    }
}
