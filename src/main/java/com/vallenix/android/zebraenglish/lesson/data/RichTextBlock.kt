/*
 * Wraps an optional list of RichTextContent and parcels it as a presence flag, a count, and for
 * each item a flag followed by that item's fields. The creator mirrors this sequence and hands
 * each present item to RichTextContent's creator. Both sides must change together or later reads
 * go out of step.
 */
package com.vallenix.android.zebraenglish.lesson.data

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class RichTextBlock(val contents: List<RichTextContent>?): BaseData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag lets a null list come back as null rather than as an empty list.
        if (contents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contents.size)
            for (value in contents) {
                // Per-item flag: 0 for a null entry, 1 before the content's fields, which are
                // written inline with no class name.
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    value.writeToParcel(dest, flags)
                }
            }
        }
    }

    class RichTextBlockCreator : Parcelable.Creator<RichTextBlock> {
        override fun createFromParcel(source: Parcel): RichTextBlock {
            return RichTextBlock(
                    if (source.readInt() == 0)
                        null
                    else {
                        val size = source.readInt()
                        // Sized from the count just read; items whose flag is 0 are stored as
                        // null.
                        val list = ArrayList<RichTextContent?>(size)
                        repeat(size) {
                            list.add(
                                    if (source.readInt() == 0)
                                        null
                                    else
                                        RichTextContent.CREATOR.createFromParcel(source))
                        }
                        list as List<RichTextContent>
                    })
        }

        override fun newArray(size: Int): Array<RichTextBlock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichTextBlock> = RichTextBlockCreator()
    }
}
