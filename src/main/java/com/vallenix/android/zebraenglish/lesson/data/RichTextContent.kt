/*
 * Pairs optional group ids with optional text and parcels them as a presence flag, a count, the
 * ids as longs, and then the text. markIndex is declared in the class body rather than the
 * constructor, so it is left out of the parcel and out of the data class's equals, hashCode, copy
 * and toString.
 */
package com.vallenix.android.zebraenglish.lesson.data

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class RichTextContent(val groupIds: List<Long>?, val text: String?) : BaseData(), Parcelable {

    /** runtime variable no need to serialize  */
    var markIndex: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (groupIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupIds.size)
            // Ids are written bare with no per-item flag because the list holds non-null Longs.
            for (value in groupIds) {
                dest.writeLong(value)
            }
        }
        dest.writeString(text)
    }

    class RichTextContentCreator : Parcelable.Creator<RichTextContent> {
        override fun createFromParcel(source: Parcel): RichTextContent {
            return RichTextContent(
                    if (source.readInt() == 0)
                        null
                    else {
                        // A written empty list reads back as an empty list; only a 0 presence flag
                        // gives null.
                        val size = source.readInt()
                        val list = ArrayList<Long>(size)
                        repeat(size) {
                            list.add(source.readLong())
                        }
                        list
                    },
                    source.readString())
        }

        override fun newArray(size: Int): Array<RichTextContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichTextContent> = RichTextContentCreator()
    }
}
