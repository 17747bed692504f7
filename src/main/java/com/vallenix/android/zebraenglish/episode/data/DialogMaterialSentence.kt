package com.vallenix.android.zebraenglish.episode.data

import android.os.Parcel
import android.os.Parcelable

import com.vallenix.android.zebraenglish.lesson.data.Range
import com.zensazo.android.common.data.BaseData

class DialogMaterialSentence : BaseData(), Parcelable {

    var text: String? = null
        private set
    var ranges: List<Range>? = null
        private set
    var imageUrl: String? = null
        private set
    var namedAvatarImageUrl: String? = null
    var audioUrl: String? = null
    var roleName: String? = null
        private set
    var specialIndices: List<Int>? = null
        private set

    override fun describeContents(): Int = 0

    // Only a marker value is written; the properties are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogMaterialSentence> = DialogMaterialSentenceCreator()
    }

    class DialogMaterialSentenceCreator : Parcelable.Creator<DialogMaterialSentence> {
        override fun createFromParcel(parcel: Parcel): DialogMaterialSentence {
            return DialogMaterialSentence().apply {
                // This reads back exactly the one int that writeToParcel writes; any added write
                // needs a matching read in the same order. Properties are not restored, so a
                // parcelled sentence comes back with all of them null.
                parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<DialogMaterialSentence?> {
            return arrayOfNulls(size)
        }
    }
}
