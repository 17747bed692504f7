/*
 * Holds the display values of a VIP guide and passes them between Android components by writing
 * them to a Parcel and reading them back. writeToParcel and CREATOR must handle the fields in the
 * same order. The nullable Boolean is written as a presence flag, and its value follows only when
 * it is present.
 */
package com.zebra.pedia.course.data

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class VipGuideInfoVO(
    val backgroundImageUrl: String? = null,
    val buttonText: String? = null,
    val buttonTag: String? = null,
    val showButtonTag: Boolean? = null,
    val clickJumpUrl: String? = null,
    val vipUserGuideUrl: String? = null
) : BaseData(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundImageUrl)
        out.writeString(buttonText)
        out.writeString(buttonTag)
        out.writeInt(if (showButtonTag == null) 0 else 1)
        showButtonTag?.let {
            out.writeInt(if (it) 1 else 0)
        }
        out.writeString(clickJumpUrl)
        out.writeString(vipUserGuideUrl)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<VipGuideInfoVO> {

            override fun createFromParcel(parcel: Parcel): VipGuideInfoVO {
                return VipGuideInfoVO(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let {
                        it != 0
                    },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VipGuideInfoVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
