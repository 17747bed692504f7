/*
 * Holds one phone-number country or region entry and makes it Parcelable by hand. writeToParcel
 * and createFromParcel must stay in step field by field.
 */
package com.vallenix.android.zebraenglish.login.country.data

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

/**
 *  手机号码所在国家或地区.
 */
data class CountryRegionData(
    val sc: String? = null,
    val tc: String? = null,
    val en: String? = null,
    val code:Int = 0,
    val pinyin:String?= null,
    val locale:String?= null,
    val flag:String?= null,
) : BaseData(), Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order. createFromParcel reads them back in exactly this
     * order, so adding or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sc)
        out.writeString(tc)
        out.writeString(en)
        out.writeInt(code)
        out.writeString(pinyin)
        out.writeString(locale)
        out.writeString(flag)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CountryRegionData> {
        override fun createFromParcel(parcel: Parcel): CountryRegionData {
            // Arguments are positional and must match the constructor order: sc, tc, en, code,
            // pinyin, locale, flag.
            return CountryRegionData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CountryRegionData?> {
            return arrayOfNulls(size)
        }
    }
}
