/*
 * Holds one dialog sentence: its text, highlight ranges, image, avatar, audio, role name and
 * special indices. It implements Parcelable by hand. writeToParcel and
 * DialogMaterialSentenceCreator.createFromParcel walk the fields in the same order. Ranges travel
 * as flat int pairs behind a count.
 */
package com.vallenix.android.zebraenglish.episode.data

import android.os.Parcel
import android.os.Parcelable

import com.vallenix.android.zebraenglish.lesson.data.Range
import com.zensazo.android.common.data.BaseData

class DialogMaterialSentence : BaseData(), Parcelable {

    /**
     * Only code inside this class, such as the nested creator, can set the fields with private
     * setters; namedAvatarImageUrl and audioUrl stay publicly settable.
     */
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

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    // A marker value is written first, followed by the properties.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The creator reads this marker back and discards it without checking its value.
        parcel.writeInt(1)
        parcel.writeString(text)
        // Range is not parcelable: each is written as its start and end, after the count (-1: null).
        parcel.writeInt(ranges?.size ?: -1)
        // For ranges [Range(2,5), Range(7,9)] this writes 2, 2, 5, 7, 9; an empty list writes only
        // 0 and null writes only -1.
        ranges?.forEach { parcel.writeInt(it.start); parcel.writeInt(it.end) }
        parcel.writeString(imageUrl)
        parcel.writeString(namedAvatarImageUrl)
        parcel.writeString(audioUrl)
        parcel.writeString(roleName)
        // writeList accepts a null list, and readArrayList turns that back into null.
        parcel.writeList(specialIndices)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogMaterialSentence> = DialogMaterialSentenceCreator()
    }

    class DialogMaterialSentenceCreator : Parcelable.Creator<DialogMaterialSentence> {
        override fun createFromParcel(parcel: Parcel): DialogMaterialSentence {
            return DialogMaterialSentence().apply {
                // This reads back exactly what writeToParcel writes; any added write
                // needs a matching read in the same order.
                parcel.readInt()
                text = parcel.readString()
                val rangeCount = parcel.readInt()
                // A negative count restores null; otherwise each Range is rebuilt from two ints
                // read in the start-then-end order they were written.
                ranges = if (rangeCount < 0) null else List(rangeCount) { Range(parcel.readInt(), parcel.readInt()) }
                imageUrl = parcel.readString()
                namedAvatarImageUrl = parcel.readString()
                audioUrl = parcel.readString()
                roleName = parcel.readString()
                // readArrayList returns an untyped list, so the cast to List<Int> does not check
                // the element types.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                specialIndices = parcel.readArrayList(DialogMaterialSentence::class.java.classLoader) as List<Int>?
            }
        }

        override fun newArray(size: Int): Array<DialogMaterialSentence?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
