/*
 * Pairs a CountryRegionData with a selected flag and makes the pair Parcelable. This lets lists of
 * it travel in a Bundle, which is how CountryCodeDialog reads them.
 */
package com.vallenix.android.zebraenglish.login.phone.country.code

import android.os.Parcel
import android.os.Parcelable
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import com.zensazo.android.common.data.BaseData

data class CountryRegionVo(val countryRegionData: CountryRegionData,
                           val selected: Boolean = false): BaseData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here must match createFromParcel: region data first, then selected
        // written as 1 or 0.
        parcel.writeParcelable(countryRegionData, flags)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryRegionVo> {
        override fun createFromParcel(parcel: Parcel): CountryRegionVo {
            // Reads the region with this class's loader, and a null region makes the !! throw. Any
            // nonzero int counts as selected.
            return CountryRegionVo(
                parcel.readParcelable(CountryRegionVo::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CountryRegionVo?> {
            return arrayOfNulls(size)
        }
    }

}
