/*
 * Holds a default container resource zip and an optional per-subject map, and moves both through a
 * Parcel. writeToParcel and createFromParcel must agree on the layout: the default string, then a
 * 0/1 null marker, then the map size, then each key followed by its value.
 */
package com.vallenix.android.zebraenglish.capsule

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class CapsuleWebAppInfo(
    val defaultContainerResourceZip: String?,
    val subject2ContainerResourceZip: Map<String, String>?
) : BaseData(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultContainerResourceZip)
        // The 0 marker lets the reader restore null rather than an empty map.
        if (subject2ContainerResourceZip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subject2ContainerResourceZip.size)
            subject2ContainerResourceZip.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapsuleWebAppInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CapsuleWebAppInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CapsuleWebAppInfo {
            val defaultContainerResourceZip = parcel.readString()
            val subject2ContainerResourceZip = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the written entry order; for example, size 2 reads four
                // strings as key1, value1, key2, value2.
                LinkedHashMap<String?, String?>(size).apply {
                    repeat(size) {
                        this[parcel.readString()] = parcel.readString()
                    }
                }
            }
            // The cast only changes the static type, and the entries are not checked for null.
            return CapsuleWebAppInfo(
                defaultContainerResourceZip, subject2ContainerResourceZip as Map<String, String>?
            )
        }

        override fun newArray(size: Int): Array<CapsuleWebAppInfo?> {
            return arrayOfNulls(size)
        }
    }
}
