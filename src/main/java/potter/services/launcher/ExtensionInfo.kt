/*
 * Carries a name, a byte payload and a label across a Parcel. The constructor reads the three
 * fields in the same order that writeToParcel writes them, and CREATOR lets the platform rebuild
 * instances.
 */
package potter.services.launcher

import android.os.Parcel
import android.os.Parcelable
import unnamed.DownloadMethodMarker

@DownloadMethodMarker
class ExtensionInfo(parcel: Parcel) : Parcelable {
    @JvmField
    val name: String

    @JvmField
    val payload: ByteArray

    @JvmField
    val label: String

    init {
        val nameValue = parcel.readString()
        val payloadValue = parcel.createByteArray()
        val labelValue = parcel.readString()
        // Null reads become an empty string or an empty array, so the non-null fields hold even
        // for a parcel written with nulls.
        name = nameValue ?: ""
        payload = payloadValue ?: ByteArray(0)
        label = labelValue ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeByteArray(payload)
        dest.writeString(label)
    }

    class Creator : Parcelable.Creator<ExtensionInfo> {
        override fun createFromParcel(parcel: Parcel): ExtensionInfo {
            return ExtensionInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExtensionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
